/*
 * Envelope pairing a message type string with a payload; toString shows both, delegating to the
 * payload's own toString.
 */
package com.norrotia.app.wenwen.data.dto.ego.pk.im;

import java.io.Serializable;

public class IMTransportDTO implements Serializable {

    private static final long serialVersionUID = -1864853092549899252L;

    public String type;

    /**
     * Declared as the base type so any payload subclass fits.
     */
    public IMTransportDataBaseDTO data;

    public IMTransportDTO(String type, IMTransportDataBaseDTO data){
        this.type = type;
        this.data = data;
    }

    @Override
    public String toString() {
        return "IMTransportDTO{" +
                "type='" + type + '\'' +
                ", data=" + data +
                '}';
    }
}
