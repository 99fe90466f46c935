/*
 * Contact entry whose getType maps the numeric status to a view type code.
 */
package com.norrotia.app.wenwen.data.dto.phonebook;

import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.ui.app.phonebook.list.adapter.CONTACT_STATUS;

import java.io.Serializable;

public class WenWenContactDTO implements Serializable {
    public int status;
    public String mobile;
    public String nickname;
    public String photo;

    /**
     * Compares status as text against the CONTACT_STATUS codes. FRIEND gives 2; NOT_FRIEND gives 1
     * when mobile equals the current user's mobile and 3 otherwise; any other status gives 4.
     */
    public int getType(){
        if(StringUtils.equals("" + status, CONTACT_STATUS.FRIEND.code)){
            return 2;  //  朋友  type = 2
        }else if(StringUtils.equals("" + status, CONTACT_STATUS.NOT_FRIEND.code)){
            return  StringUtils.equals(mobile, WenWenApplication.currentUser().getMobile()) ? 1 : 3; // 非朋友状态
        } else {
            return 4;
        }
    }
}
