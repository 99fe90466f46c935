/*
 * Serializable album record holding a database key, an album ID, a name, a word count, a selection
 * flag and a token, with getters and setters for each. Equality and hashing use only the album ID.
 * Two records with the same ID but different names, counts or flags are therefore equal, and a
 * hash set or map keyed on them keeps only one.
 */
package com.norrotia.app.wenwen.data.dto.ego.walkman;

import com.norrotia.app.wenwen.library.util.common.StringUtils;

import java.io.Serializable;

/**
 * WalkmanAlbumDTO
 *
 */
public class WalkmanAlbumDTO implements Serializable {
    /**
     * A fixed serial version lets serialized instances still be read after edits, as long as this
     * value stays the same.
     */
    private static final long serialVersionUID = -2142881094656445205L;
    //主键ID
    public Long uuid;
    //专辑ID
    public String id;
    // 专辑名称
    public String name;
    // 专辑总单词数量
    public int wordNum;
    //是否选择当前专辑开始播放
    public boolean selected;

    public String mToken;

    public WalkmanAlbumDTO() {
    }

    public WalkmanAlbumDTO(String name) {
        this.name = name;
    }

    public WalkmanAlbumDTO(String id, String name, int wordNum, boolean selected) {
        this.id = id;
        this.name = name;
        this.wordNum = wordNum;
        this.selected = selected;
    }

    /**
     * The only constructor that sets uuid and mToken; the others leave them null.
     */
    public WalkmanAlbumDTO(Long uuid, String id, String name, int wordNum, boolean selected, String mToken) {
        this.uuid = uuid;
        this.id = id;
        this.name = name;
        this.wordNum = wordNum;
        this.selected = selected;
        this.mToken = mToken;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares IDs through StringUtils.equals, so the outcome for two null IDs depends on that
        // helper; any other type of object is never equal.
        if (obj instanceof WalkmanAlbumDTO) {
            return StringUtils.equals(((WalkmanAlbumDTO) obj).getId(), this.getId());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A null ID hashes to 0, and the hash uses the same ID as equals, so equal records share a
        // hash.
        return id == null ? 0 : id.hashCode();
    }

    public Long getUuid() {
        return uuid;
    }

    public void setUuid(Long uuid) {
        this.uuid = uuid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWordNum() {
        return wordNum;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    /**
     * Named getSelected rather than isSelected even though the field is a boolean.
     */
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getMToken() {
        return mToken;
    }

    public void setMToken(String mToken) {
        this.mToken = mToken;
    }


}
