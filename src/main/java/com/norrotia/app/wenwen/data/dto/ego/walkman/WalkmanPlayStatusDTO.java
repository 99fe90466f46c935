/*
 * Serializable snapshot of walkman playback: a record key, play and shuffle flags, the current
 * word index, the total word count, and the album ID and name. The derived views
 * getCurIndexTotalStringDesc, isLastOne and getProgress all go through getCurWordIndex. That
 * method pulls an out-of-range index back into range and writes the corrected value into
 * mCurWordIndex, so reading them can change the stored index. getMCurWordIndex returns the stored
 * index without that correction.
 */
package com.norrotia.app.wenwen.data.dto.ego.walkman;

import java.io.Serializable;

/**
 * WalkmanPlayStatusDTO 随身听播放状态保存数据结构
 *
 */

public class WalkmanPlayStatusDTO implements Serializable {
    private static final long serialVersionUID = -3880923245388125745L;
    public Long id;
    public boolean isPlaying;
    public int mCurWordIndex;
    public int mTotalWordNum;
    public boolean isShufflePlayMode;
    public String mAlbumId;
    public String mAlbumName;

    /**
     * Shows a one-based position over the total, e.g. index 2 of 5 gives "3/5"; the int addition
     * runs before the string join because + evaluates left to right.
     */
    public String getCurIndexTotalStringDesc() {
        return getCurWordIndex() + 1 + "/" + mTotalWordNum;
    }

    /**
     * Pulls the stored index into range and saves it. With 5 words, any negative index becomes 4
     * and any index of 5 or more becomes 0. With 0 words the index is forced to 0, and the last
     * check keeps it 0 because 0 is greater than -1.
     */
    public int getCurWordIndex() {
        if (mTotalWordNum == 0) {
            mCurWordIndex = 0;
        }

        if (mCurWordIndex < 0) {
            mCurWordIndex = mTotalWordNum -1;
        }

        if (mCurWordIndex > mTotalWordNum -1 ) {
            mCurWordIndex = 0;
        }

        return mCurWordIndex;
    }

    /**
     * True when the corrected index is the final position, e.g. index 4 of 5; with 0 words it is
     * false because 0 + 1 never equals 0.
     */
    public boolean isLastOne() {
        return getCurWordIndex() + 1 == mTotalWordNum;
    }

    /**
     * Gives a percentage of the one-based position, so index 2 of 5 gives 300 / 5 = 60.0. It
     * returns 0 before dividing when there are no words.
     */
    public float getProgress() {
        if (mTotalWordNum == 0) {
            return 0;
        }
        return Float.parseFloat((getCurWordIndex() + 1) * 100 + "") / Float.parseFloat(mTotalWordNum + "");
    }

    public WalkmanPlayStatusDTO(Long id, boolean isPlaying, int mCurWordIndex, int mTotalWordNum, boolean isShufflePlayMode, String albumId, String mAlbumName) {
        this.id = id;
        this.isPlaying = isPlaying;
        this.mCurWordIndex = mCurWordIndex;
        this.mTotalWordNum = mTotalWordNum;
        this.isShufflePlayMode = isShufflePlayMode;
        this.mAlbumId = albumId;
        this.mAlbumName = mAlbumName;
    }

    public WalkmanPlayStatusDTO() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getIsPlaying() {
        return isPlaying;
    }

    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public boolean getIsShufflePlayMode() {
        return isShufflePlayMode;
    }

    public void setIsShufflePlayMode(boolean shufflePlayMode) {
        isShufflePlayMode = shufflePlayMode;
    }

    /**
     * Returns the field as stored; unlike getCurWordIndex it neither corrects nor saves the index.
     */
    public int getMCurWordIndex() {
        return mCurWordIndex;
    }

    public void setMCurWordIndex(int mCurWordIndex) {
        this.mCurWordIndex = mCurWordIndex;
    }

    public int getMTotalWordNum() {
        return mTotalWordNum;
    }

    public void setMTotalWordNum(int mTotalWordNum) {
        this.mTotalWordNum = mTotalWordNum;
    }

    public String getMAlbumId() {
        return mAlbumId;
    }

    public void setMAlbumId(String mAlbumId) {
        this.mAlbumId = mAlbumId;
    }

    /**
     * Leaves out mAlbumName.
     */
    @Override
    public String toString() {
        return "WalkmanPlayStatusDTO{" +
                "id=" + id +
                ", isPlaying=" + isPlaying +
                ", mCurWordIndex=" + mCurWordIndex +
                ", mTotalWordNum=" + mTotalWordNum +
                ", isShufflePlayMode=" + isShufflePlayMode +
                ", albumId='" + mAlbumId + '\'' +
                '}';
    }

    public String getMAlbumName() {
        return mAlbumName;
    }

    public void setMAlbumName(String mAlbumName) {
        this.mAlbumName = mAlbumName;
    }
}
