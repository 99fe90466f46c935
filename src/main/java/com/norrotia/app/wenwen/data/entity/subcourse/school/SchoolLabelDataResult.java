/*
 * School label result holding rtn, id and the list of picker labels.
 */
package com.norrotia.app.wenwen.data.entity.subcourse.school;

import java.util.List;

public class SchoolLabelDataResult {

    public String rtn;
    public String id;
    public List<LabelListBean> labelList;
}
