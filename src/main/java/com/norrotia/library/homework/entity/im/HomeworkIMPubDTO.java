/*
 * Adds homework publication details, including the publication time, to the shared homework IM
 * base.
 */
package com.norrotia.library.homework.entity.im;

public class HomeworkIMPubDTO extends HomeworkIMDataBaseDTO{
    private static final long serialVersionUID = -6200832060058317008L;

    public String homeworkId;
    public String homeworkName;
    public String cardName;
    public long pubTime;
    public String groupName;
}
