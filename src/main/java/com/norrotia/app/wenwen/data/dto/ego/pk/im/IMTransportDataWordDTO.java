/*
 * Word payload subtype that adds no fields to the base.
 */
package com.norrotia.app.wenwen.data.dto.ego.pk.im;

public class IMTransportDataWordDTO extends IMTransportDataBaseDTO {

    private static final long serialVersionUID = -4398949740680454674L;

}
