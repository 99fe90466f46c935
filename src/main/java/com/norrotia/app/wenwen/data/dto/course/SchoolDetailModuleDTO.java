/*
 * Module payload that adds the school to the inherited version, update flag and sections.
 */
package com.norrotia.app.wenwen.data.dto.course;

import com.norrotia.app.wenwen.data.entity.subcourse.school.SchoolBean;

import java.io.Serializable;

public class SchoolDetailModuleDTO extends AppModuleBaseDTO implements Serializable {
    public SchoolBean school;
}
