/*
 * Serializable publisher record holding a numeric type plus a string id and name.
 */
package com.norrotia.app.wenwen.library.entity.wordbook;

import java.io.Serializable;

/**
 * 出版社
 */
public class WordPublisherDTO implements Serializable{

    public int type;

    public String id;

    public String name;

}
