/*
 * Exit payload whose toString prints only its own chatRoomId.
 */
package com.norrotia.app.wenwen.data.dto.ego.pk.im;

public class IMTransportDataExitDTO extends IMTransportDataBaseDTO {

    private static final long serialVersionUID = -2807821464032923075L;

    /**
     * Hides the base field of the same name; transient keeps it out of Java serialization.
     */
    public transient String chatRoomId;

    @Override
    public String toString() {
        return "IMTransportDataExitDTO{" +
                "chatRoomId='" + chatRoomId + '\'' +
                '}';
    }
}
