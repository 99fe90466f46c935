/*
 * Parcelable carrier for a notification code, a route path, a pk info object and a group message.
 * writeToParcel and the Parcel constructor must handle these four fields in one shared order,
 * because a parcel is read back strictly in sequence. CREATOR is the entry point the framework
 * uses to rebuild an instance on the receiving side.
 */
package com.norrotia.app.wenwen.data.dto.system;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrotia.app.wenwen.data.dto.ego.pk.PkInfoDTO;
import com.norrotia.library.group.entity.GroupMsgDTO;

public class RouterNotifyDTO implements Parcelable {

    public String code;
    public String routerUrl; //  路由表路径
    public PkInfoDTO pkInfo; // pk dto
    public GroupMsgDTO mGroupMsgDTO;

    public RouterNotifyDTO() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.routerUrl);
        // pkInfo goes in through Java serialization, so PkInfoDTO has to be Serializable for this
        // call to compile.
        dest.writeSerializable(this.pkInfo);
        dest.writeParcelable(this.mGroupMsgDTO, flags);
    }

    protected RouterNotifyDTO(Parcel in) {
        this.code = in.readString();
        this.routerUrl = in.readString();
        // The cast restores the type that readSerializable returns only as Serializable.
        this.pkInfo = (PkInfoDTO) in.readSerializable();
        // The GroupMsgDTO class loader is passed so the nested parcelable's own CREATOR can be
        // located when it is read back.
        this.mGroupMsgDTO = in.readParcelable(GroupMsgDTO.class.getClassLoader());
    }

    public static final Parcelable.Creator<RouterNotifyDTO> CREATOR = new Parcelable.Creator<RouterNotifyDTO>() {
        @Override
        public RouterNotifyDTO createFromParcel(Parcel source) {
            return new RouterNotifyDTO(source);
        }

        @Override
        public RouterNotifyDTO[] newArray(int size) {
            return new RouterNotifyDTO[size];
        }
    };
}
