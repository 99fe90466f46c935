/*
 * Shared payload for module screens, holding a version string, an update flag and the sections to
 * show.
 */
package com.norrotia.app.wenwen.data.dto.course;

import com.norrotia.app.wenwen.data.entity.main.SectionsBean;

import java.io.Serializable;
import java.util.List;

public class AppModuleBaseDTO implements Serializable {
    public boolean needUpdate;
    public List<SectionsBean> sections;
    public String version;
}
