package com.norrotia.app.wenwen.data.entity.subcourse.school;

import com.norrotia.app.wenwen.data.query.Page;

/**
 * 机构
 */

public class SchoolDataResult extends Page<SchoolBean> {
}
