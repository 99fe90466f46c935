/*
 * Common parent for homework IM payloads, adding no members to the transport base it extends.
 */
package com.norrotia.library.homework.entity.im;

import com.norrotia.app.wenwen.library.entity.im.IMTransportDataBaseDTO;

public class HomeworkIMDataBaseDTO extends IMTransportDataBaseDTO{

}
