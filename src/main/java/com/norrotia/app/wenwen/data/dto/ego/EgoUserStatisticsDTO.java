package com.norrotia.app.wenwen.data.dto.ego;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

import java.io.Serializable;

@Entity
public class EgoUserStatisticsDTO implements Serializable, Parcelable {

    private static final long serialVersionUID = 1851603464505757963L;
    /**
     * uuid : ????????
     * id : 4028888160b368c90160b368cb310000
     * winNum : 0
     * loseNum : 0
     * wordNumSection : 0
     * wordNumMemory : 0
     * wordNum : 0
     * walkmanNum : 0
     * gameNum : 0
     * bookName : 7st
     * bookId : 8a80b6d161f285160161f28634e6001f
     * albumName : u1
     * curSection : 1
     * totalSection : 24
     * curMemoryNum : 1
     * totalMemoryNum : 25
     */
    @Id(autoincrement = true)
    public Long uuid;

    public String id;

    @Property(nameInDb = "winNum")
    public int winNum;

    @Property(nameInDb = "loseNum")
    public int loseNum;

    @Property(nameInDb = "wordNumSection")
    public int wordNumSection;

    @Property(nameInDb = "wordNumMemory")
    public int wordNumMemory;

    @Property(nameInDb = "wordNum")
    private int wordNum;

    @Property(nameInDb = "walkmanNum")
    public int walkmanNum;

    @Property(nameInDb = "gameNum")
    public int gameNum;

    @Property(nameInDb = "bookName")
    public String bookName;

    @Property(nameInDb = "albumName")
    private String albumName;

    @Property(nameInDb = "curSection")
    public int curSection;

    @Property(nameInDb = "totalSection")
    public int totalSection;

    @Property(nameInDb = "curMemoryNum")
    public int curMemoryNum;

    @Property(nameInDb = "totalMemoryNum")
    public int totalMemoryNum;

    public String bookId;

    /**
     * 获取当前单词数量统计数量
     *
     * @return 当前单词量
     */
    public int getWordNum() {
        return wordNumSection + wordNumMemory;
    }

    /**
     * 获取当前单词数量统计文字
     *
     * @return 当前单词描述
     */
    public String getWordNumDesc() {
        return "词汇量: " + getWordNum();
    }

    /**
     * 获取当前播放的数据
     *
     * @return 当前播放数据
     */
    public String getAlbumNameDesc() {
        return "当前播放: " + albumName;
    }

    public EgoUserStatisticsDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.winNum);
        dest.writeInt(this.loseNum);
        dest.writeInt(this.wordNumSection);
        dest.writeInt(this.wordNumMemory);
        dest.writeInt(this.wordNum);
        dest.writeInt(this.walkmanNum);
        dest.writeInt(this.gameNum);
        dest.writeString(this.bookName);
        dest.writeString(this.albumName);
        dest.writeInt(this.curSection);
        dest.writeInt(this.totalSection);
        dest.writeInt(this.curMemoryNum);
        dest.writeInt(this.totalMemoryNum);
        dest.writeString(this.bookId);
    }

    public Long getUuid() {
        return this.uuid;
    }

    public void setUuid(Long uuid) {
        this.uuid = uuid;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getWinNum() {
        return this.winNum;
    }

    public void setWinNum(int winNum) {
        this.winNum = winNum;
    }

    public int getLoseNum() {
        return this.loseNum;
    }

    public void setLoseNum(int loseNum) {
        this.loseNum = loseNum;
    }

    public int getWordNumSection() {
        return this.wordNumSection;
    }

    public void setWordNumSection(int wordNumSection) {
        this.wordNumSection = wordNumSection;
    }

    public int getWordNumMemory() {
        return this.wordNumMemory;
    }

    public void setWordNumMemory(int wordNumMemory) {
        this.wordNumMemory = wordNumMemory;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    public int getWalkmanNum() {
        return this.walkmanNum;
    }

    public void setWalkmanNum(int walkmanNum) {
        this.walkmanNum = walkmanNum;
    }

    public int getGameNum() {
        return this.gameNum;
    }

    public void setGameNum(int gameNum) {
        this.gameNum = gameNum;
    }

    public String getBookName() {
        return this.bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getAlbumName() {
        return this.albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public int getCurSection() {
        return this.curSection;
    }

    public void setCurSection(int curSection) {
        this.curSection = curSection;
    }

    public int getTotalSection() {
        return this.totalSection;
    }

    public void setTotalSection(int totalSection) {
        this.totalSection = totalSection;
    }

    public int getCurMemoryNum() {
        return this.curMemoryNum;
    }

    public void setCurMemoryNum(int curMemoryNum) {
        this.curMemoryNum = curMemoryNum;
    }

    public int getTotalMemoryNum() {
        return this.totalMemoryNum;
    }

    public void setTotalMemoryNum(int totalMemoryNum) {
        this.totalMemoryNum = totalMemoryNum;
    }

    public String getBookId() {
        return this.bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public static final Creator<EgoUserStatisticsDTO> CREATOR = new Creator<EgoUserStatisticsDTO>() {
        @Override
        public EgoUserStatisticsDTO createFromParcel(Parcel source) {
            return new EgoUserStatisticsDTO(source);
        }

        @Override
        public EgoUserStatisticsDTO[] newArray(int size) {
            return new EgoUserStatisticsDTO[size];
        }
    };

    protected EgoUserStatisticsDTO(Parcel in) {
        this.id = in.readString();
        this.winNum = in.readInt();
        this.loseNum = in.readInt();
        this.wordNumSection = in.readInt();
        this.wordNumMemory = in.readInt();
        this.wordNum = in.readInt();
        this.walkmanNum = in.readInt();
        this.gameNum = in.readInt();
        this.bookName = in.readString();
        this.albumName = in.readString();
        this.curSection = in.readInt();
        this.totalSection = in.readInt();
        this.curMemoryNum = in.readInt();
        this.totalMemoryNum = in.readInt();
        this.bookId = in.readString();
    }

    @Generated(hash = 1545476988)
    public EgoUserStatisticsDTO(Long uuid, String id, int winNum, int loseNum,
            int wordNumSection, int wordNumMemory, int wordNum, int walkmanNum,
            int gameNum, String bookName, String bookId, String albumName,
            int curSection, int totalSection, int curMemoryNum,
            int totalMemoryNum) {
        this.uuid = uuid;
        this.id = id;
        this.winNum = winNum;
        this.loseNum = loseNum;
        this.wordNumSection = wordNumSection;
        this.wordNumMemory = wordNumMemory;
        this.wordNum = wordNum;
        this.walkmanNum = walkmanNum;
        this.gameNum = gameNum;
        this.bookName = bookName;
        this.bookId = bookId;
        this.albumName = albumName;
        this.curSection = curSection;
        this.totalSection = totalSection;
        this.curMemoryNum = curMemoryNum;
        this.totalMemoryNum = totalMemoryNum;
    }


}
