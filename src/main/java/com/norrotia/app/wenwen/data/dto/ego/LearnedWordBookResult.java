/*
 * Response with the current word book and a list of the others.
 */
package com.norrotia.app.wenwen.data.dto.ego;

import java.util.List;

/**
 * 功能：已学习的单词书
 */
public class LearnedWordBookResult {

    public WordBookDTO currentBook;

    public List<WordBookDTO> otherBookList;

}
