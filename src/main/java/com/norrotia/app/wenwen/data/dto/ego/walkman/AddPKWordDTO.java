/*
 * Serializable request payload pairing one album ID with a list of word book IDs; both fields
 * start non-null.
 */
package com.norrotia.app.wenwen.data.dto.ego.walkman;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * AddPKWordDTO
 *
 */
public class AddPKWordDTO implements Serializable{

    public String albumId = "";

    public List<String> wordBookIdList = new ArrayList<>();

}
