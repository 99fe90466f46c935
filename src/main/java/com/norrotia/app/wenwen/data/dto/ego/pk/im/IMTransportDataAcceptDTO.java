/*
 * Payload type for accepting a PK.
 */
package com.norrotia.app.wenwen.data.dto.ego.pk.im;

public class IMTransportDataAcceptDTO extends IMTransportDataBaseDTO {

    private static final long serialVersionUID = -6200832060058317008L;

    /**
     * Hides the base chatRoomId; this transient copy is left out of Java serialization.
     */
    public transient String chatRoomId;

}
