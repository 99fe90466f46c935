/*
 * Friend record whose getters derive display values: the nickname falls back to the mobile number,
 * the identifier joins role type and mobile, and equality rests on id alone.
 */
package com.norrotia.app.wenwen.data.dto.ego.pk;

import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.ui.app.phonebook.roletype.PHONEBOOK_ROLE_TYPE;

import java.io.Serializable;

public class EgoFriendDTO implements Serializable {

    public String mobile;

    public String id;

    public String photo;

    public String roletype;

    private String nickname;

    public String getNickname() {
        return StringUtils.isEmpty(nickname) ? mobile : nickname;
    }

    public String getIdentifier(){
        // No separator is inserted, so roletype "A" with mobile "100" gives "A100".
        return roletype + mobile;
    }

    public String getRoletypeName() {
        return PHONEBOOK_ROLE_TYPE.getRoleTypeByCode(roletype).describe;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (this == o) result = true;
        else{
            if (o != null && getClass() == o.getClass()){
                EgoFriendDTO that = (EgoFriendDTO) o;
                // Two instances with the same id are equal whatever their other fields hold.
                result = id.equals(that.id);
            }
        }
        return result;
    }
}
