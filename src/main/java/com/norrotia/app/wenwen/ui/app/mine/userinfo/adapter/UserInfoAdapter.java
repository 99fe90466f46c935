/*
 * Fills a RecyclerView with UserInfoItem rows using two layouts: an avatar row for the header
 * type, and one shared title/value row for the text and read-only types. The constructor registers
 * each type's layout with the multi-item adapter base. The base then calls convert for every row,
 * and convert switches on the row's view type to set the title, value, avatar and the visibility
 * of the blank and more-icon views.
 */
package com.norrotia.app.wenwen.ui.app.mine.userinfo.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.circleimageview.CircleImageView;

import java.util.List;

public class UserInfoAdapter extends BaseMultiItemQuickAdapter<UserInfoItem, BaseViewHolder> {

    public UserInfoAdapter(List<UserInfoItem> mDatas) {
        super(mDatas);
        addItemType(UserInfoItem.TYPE_HEADER, R.layout.item_user_info_avatar_layout);
        // TYPE_TEXT and TYPE_READ_ONLY inflate the same layout, so convert tells them apart only
        // by which views it shows or hides.
        addItemType(UserInfoItem.TYPE_TEXT, R.layout.item_user_info_list_item_layout);
        addItemType(UserInfoItem.TYPE_READ_ONLY, R.layout.item_user_info_list_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoItem item) {
        switch (helper.getItemViewType()) {
            case UserInfoItem.TYPE_HEADER:
                helper.setText(R.id.m_title, item.mTitle);
                // A null or empty mValue falls back to the bundled default avatar; any other value
                // is passed to the image view as a URL.
                if (StringUtils.isEmpty(item.mValue)) {
                    ((CircleImageView) helper.getView(R.id.m_img)).setImageResource(R.mipmap.img_default_avatar);
                } else {
                    ((CircleImageView) helper.getView(R.id.m_img)).setImageUrl(item.mValue);
                }
                break;
            case UserInfoItem.TYPE_TEXT:
                helper.setText(R.id.m_title, item.mTitle);
                if (StringUtils.isEmpty(item.mValue)) {
                    helper.setGone(R.id.m_blank, true);
                    // The value text is cleared explicitly because holders are reused, and an old
                    // value would otherwise stay on screen.
                    helper.setText(R.id.m_value, "");
                } else {
                    helper.setText(R.id.m_value, item.mValue);
                    helper.setGone(R.id.m_blank, false);
                }
                break;
            case UserInfoItem.TYPE_READ_ONLY:
                helper.setText(R.id.m_title, item.mTitle);
                // Read-only rows set the same fixed view states whatever mValue holds: true is
                // passed to setGone for the value, and false for the blank and the more icon.
                helper.setText(R.id.m_value, item.mValue);
                helper.setGone(R.id.m_value, true);
                helper.setGone(R.id.m_blank, false);
                helper.setGone(R.id.m_more_icon, false);
                break;
        }
    }
}
