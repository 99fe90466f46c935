/*
 * Request body listing mobile numbers; the list starts as an empty ArrayList, so callers can add
 * to it without creating one first.
 */
package com.norrotia.app.wenwen.data.dto.phonebook;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QueryWenWenContactDTO implements Serializable{
    public List<String> mobileList = new ArrayList<>();
}
