/*
 * Adds homework submission details to the shared homework IM base and builds an alert title from
 * them.
 */
package com.norrotia.library.homework.entity.im;

public class HomeworkIMCommitDTO extends HomeworkIMDataBaseDTO{
    private static final long serialVersionUID = -6200832060058317008L;

    public String homeworkId;
    public String homeworkName;
    public String cardName;
    public String tidentifier;
    public long commitTime;
    public String groupName;

    public String getCommitAlertTitle() {
        // For card "A" and homework "B" this gives "A提交了作业 \tB"; a null field prints as "null".
        return cardName + "提交了作业" + " \t" + homeworkName;
    }
}
