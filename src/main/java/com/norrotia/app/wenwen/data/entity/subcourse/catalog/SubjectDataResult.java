/*
 * Wraps the list of subject entries in one response object.
 */
package com.norrotia.app.wenwen.data.entity.subcourse.catalog;

import java.util.List;

/**
 * 学科的Items
 */

public class SubjectDataResult {

    public List<SubjectListBean> subjectList;
}
