/*
 * One past PK entry, mapping its accept flag, numeric type and win flag to icons, labels and a
 * list item type.
 */
package com.norrotia.app.wenwen.data.dto.ego.pk;

import android.support.annotation.DrawableRes;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.ui.app.ego.pk.main.PK_TYPE_ENUM;

import java.io.Serializable;

public class EgoPkHistoryDTO implements Serializable {

    public boolean accept;

    private String createTime;

    public String id;

    public int type;

    public boolean win;

    @DrawableRes
    public int acceptResId(){
        return accept ? R.drawable.ic_ego_pk_type_accept : R.drawable.ic_ego_pk_type_invite;
    }

    @DrawableRes
    public int pkTypeResId(){
        // The int type is turned into a string so it can be matched against the enum's string
        // code; any type other than random gets the other icon.
        return StringUtils.equals("" + type, PK_TYPE_ENUM.TYPE_RANDOM.code) ? R.mipmap.ic_ego_pk_type_random : R.mipmap.ic_ego_pk_type_yiduiyi;
    }

    public String pkTypeName(){
        // Checked in the order friend, random, third code; any other type, unknown ones included,
        // falls through to the last label.
        return StringUtils.equals("" + type, PK_TYPE_ENUM.TYPE_FRIEND.code) ? "闻友PK" :
                StringUtils.equals("" + type, PK_TYPE_ENUM.TYPE_RANDOM.code) ? "随机PK" :
                        StringUtils.equals("" + type, PK_TYPE_ENUM.TYPE_QQ.code) ? "QQ好友PK" : "微信好友PK";
    }

    public String acceptName(){
        return accept ? "应战" : "挑战";
    }

    public String getCreateTimeStr() {
        return createTime;
    }

    public int getItemType() {
        // Wins map to item type 1 and every non-win to 2.
        return win ? 1 : 2;
    }
}
