/*
 * greenDAO entity holding one helper word fragment per row, keyed by an autoincrement id.
 */
package com.norrotia.app.wenwen.data.dto.ego.word;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 英文助选词组，由 assets/word_fragment.json 导入（见 WordHelperUtil），JSON: [{"name":"..."}]
 */
@Entity(nameInDb = "T_WORD_FRAGMENT_DTO")
public class WordFragmentDTO {

    //数据库主键id
    @Id(autoincrement = true)
    private Long id;

    private String name;

    /**
     * All-field constructor, the form greenDAO uses when building entities from rows.
     */
    public WordFragmentDTO(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Leave id null when inserting so the database assigns the next key.
     */
    public WordFragmentDTO() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
