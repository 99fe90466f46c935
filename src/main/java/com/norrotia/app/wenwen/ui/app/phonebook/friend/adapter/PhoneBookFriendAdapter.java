/*
 * This adapter binds PhoneBookFriendItem rows into one shared layout. Each row shows the friend's
 * nickname, role name and avatar. The item type only decides whether the choose button is drawn
 * checked.
 */
package com.norrotia.app.wenwen.ui.app.phonebook.friend.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.circleimageview.CircleImageView;

import java.util.List;

public class PhoneBookFriendAdapter extends BaseMultiItemQuickAdapter<PhoneBookFriendItem, BaseViewHolder>{
	/**
	 * Each convert call overwrites this field, so it only ever holds the avatar view of the row
	 * bound most recently.
	 */
	private CircleImageView mImageView;

	public PhoneBookFriendAdapter(List<PhoneBookFriendItem> mDatas) {
		super(mDatas);
		// Both types are registered against the same layout, so every row has the same views. Only
		// the check state set in convert differs.
		addItemType(PhoneBookFriendItem.TYPE_NORMAL,R.layout.item_ego_pk_mine_friend);
		addItemType(PhoneBookFriendItem.TYPE_CHECKED,R.layout.item_ego_pk_mine_friend);
	}

	@Override
	protected void convert(BaseViewHolder helper, PhoneBookFriendItem item) {
		// Any type other than these two falls through without binding.
		switch (item.getItemType()){
			case PhoneBookFriendItem.TYPE_NORMAL:
				helper.setText(R.id.m_nick_name,item.mEgoFriendDTO.getNickname());
				helper.setText(R.id.m_role_name,item.mEgoFriendDTO.getRoletypeName());
				helper.setChecked(R.id.m_choose_btn,false);
				mImageView = helper.getView(R.id.m_avatar_img);
			 	mImageView.setImageUrl(item.mEgoFriendDTO.photo);
				break;
			case PhoneBookFriendItem.TYPE_CHECKED:
				helper.setText(R.id.m_nick_name,item.mEgoFriendDTO.getNickname());
				helper.setText(R.id.m_role_name,item.mEgoFriendDTO.getRoletypeName());
				helper.setChecked(R.id.m_choose_btn,true);
				mImageView = helper.getView(R.id.m_avatar_img);
				mImageView.setImageUrl(item.mEgoFriendDTO.photo);
				break;
		}
	}
}
