package com.norrotia.app.wenwen.data.dto.system;

import com.norrotia.app.wenwen.library.update.UpdateInfo;

import java.io.Serializable;

/**
 * 更新信息
 */
public class UpdateInfoDTO extends UpdateInfo implements Serializable {

}
