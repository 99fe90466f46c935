/*
 * Serializable answer record: a word and a Boolean right flag that may be null.
 */
package com.norrotia.library.homework.entity;

import java.io.Serializable;

public class UserWordResultDTO implements Serializable{
    public String word;
    public Boolean right;
}
