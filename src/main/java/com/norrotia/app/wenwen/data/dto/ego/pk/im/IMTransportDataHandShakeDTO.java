/*
 * Handshake payload adding a handShakeTimes value separate from the base times field.
 */
package com.norrotia.app.wenwen.data.dto.ego.pk.im;

public class IMTransportDataHandShakeDTO extends IMTransportDataBaseDTO {

    private static final long serialVersionUID = -8756693469754805676L;

    public String handShakeTimes;

    @Override
    public String toString() {
        // chatRoomId here is the base field, and handShakeTimes is printed under the label times.
        return "IMTransportDataHandShakeDTO{" +
                "chatRoomId='" + chatRoomId + '\'' +
                ", times=" + handShakeTimes +
                '}';
    }

}
