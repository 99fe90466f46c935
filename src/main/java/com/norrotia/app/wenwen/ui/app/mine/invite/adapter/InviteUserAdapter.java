/*
 * Binds each invite record to one list row. The constructor registers a single layout for the
 * normal row type, and convert fills that row's avatar, name, time, reward amount and reward kind
 * from the item's DTO.
 */
package com.norrotia.app.wenwen.ui.app.mine.invite.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;

import java.util.List;

public class InviteUserAdapter extends BaseMultiItemQuickAdapter<InviteUserItem, BaseViewHolder> {

    /**
     * mContext is stored because convert uses it for the Glide request. The list passed in is
     * handed to the base adapter as its data.
     */
    public InviteUserAdapter(Context mContext, List<InviteUserItem> mDatas) {
        super(mDatas);
        this.mContext = mContext;
        addItemType(InviteUserItem.TYPE_NORMAL, R.layout.item_invite_user_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final InviteUserItem item) {
        switch (helper.getItemViewType()) {
            case InviteUserItem.TYPE_NORMAL:

                // The avatar URL is a fixed download address with the photo code appended. If
                // loading fails, the default avatar mipmap is shown, and DiskCacheStrategy.ALL
                // keeps both the source and the transformed image on disk.
                Glide
                        .with(mContext)
                        .load("https://attach.app.example/consumer-attachment/action/attachment/downLoad?code=" + item.mInviteUserDTO.inviteUserPhoto)
                        .centerCrop()
                        .error(R.mipmap.img_default_avatar)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((ImageView) helper.getView(R.id.m_avatar_img));

                // Appending "" turns each field into a String, so a null name shows as the text
                // null instead of failing.
                helper.setText(R.id.m_nick_name, item.mInviteUserDTO.inviteUserName + "");

                helper.setText(R.id.m_invite_time, item.mInviteUserDTO.inviteTime + "");

                helper.setText(R.id.m_value, item.mInviteUserDTO.rewardNum + "");

                // A true rewardBean labels the amount as points, and false labels it as a red
                // packet.
                helper.setText(R.id.m_value_type, item.mInviteUserDTO.rewardBean ? "积分" : "红包");

                break;
        }
    }
}
