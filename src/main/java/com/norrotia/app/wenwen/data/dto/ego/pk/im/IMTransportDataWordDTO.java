package com.norrotia.app.wenwen.data.dto.ego.pk.im;

public class IMTransportDataWordDTO extends IMTransportDataBaseDTO {

    private static final long serialVersionUID = -4398949740680454674L;

    /**
     * Both fields hide the base fields of the same names.
     */
    public String wordId;

    public Boolean isRight;

}
