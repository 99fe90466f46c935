/*
 * Renders phone-book list rows, picking one of four layouts from each item's type. convert fills
 * the name, nickname and avatar views each layout has. It registers a clickable child only on
 * non-friend rows (add-friend button) and not-in-system rows (SMS button). mTextView and
 * mImageView are scratch fields overwritten within each convert call and carry nothing between
 * rows.
 */
package com.norrotia.app.wenwen.ui.app.phonebook.list.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.circleimageview.CircleImageView;

import java.util.List;

public class PhoneBookAdapter extends BaseMultiItemQuickAdapter<PhoneBookItem, BaseViewHolder> {

  private TextView mTextView;
  private CircleImageView mImageView;

  public PhoneBookAdapter(List<PhoneBookItem> mDatas){
    super(mDatas);
    // Every type an item can hold must be registered here; convert has cases only for these four.
    this.addItemType(PhoneBookItem.TYPE_FRIEND, R.layout.item_phone_book_friend);
    this.addItemType(PhoneBookItem.TYPE_NOT_FRIEND, R.layout.item_phone_book_not_friend);
    this.addItemType(PhoneBookItem.TYPE_NOT_IN_SYSTEM, R.layout.item_phone_book_not_in_system);
    this.addItemType(PhoneBookItem.TYPE_SELF, R.layout.item_phone_book_self);
  }

  @Override
  protected void convert(BaseViewHolder helper, PhoneBookItem item) {
    switch (item.getItemType()) {
      case PhoneBookItem.TYPE_FRIEND:
        mTextView = helper.getView(R.id.m_nick_name);
        // The null checks let a layout omit any of these views without failing.
        if(mTextView != null) {
          mTextView.setText(item.mContactDTO.getNickname());
        }
        mTextView = helper.getView(R.id.m_name);
        if(mTextView != null) {
          mTextView.setText(item.mContactDTO.getName());
        }
        mImageView = helper.getView(R.id.m_avatar_img);
        if(mImageView != null) {
          mImageView.setImageUrl(item.mContactDTO.photo);
        }
        break;

      case PhoneBookItem.TYPE_NOT_FRIEND:
        mTextView = helper.getView(R.id.m_nick_name);
        if(mTextView != null) {
          mTextView.setText(item.mContactDTO.getNickname());
        }
        mTextView = helper.getView(R.id.m_name);
        if(mTextView != null) {
          mTextView.setText(item.mContactDTO.getName());
        }
        mImageView = helper.getView(R.id.m_avatar_img);
        if(mImageView != null) {
          mImageView.setImageUrl(item.mContactDTO.photo);
        }
        // This exposes the add-friend button to the adapter's child-click listener, so the screen
        // can react to taps on it.
        helper.addOnClickListener(R.id.m_add_friend_btn);
        break;

      // Contacts outside the system show no nickname, only name and avatar, plus a clickable SMS
      // button.
      case PhoneBookItem.TYPE_NOT_IN_SYSTEM:
        mTextView = helper.getView(R.id.m_name);
        if(mTextView != null) {
          mTextView.setText(item.mContactDTO.getName());
        }
        mImageView = helper.getView(R.id.m_avatar_img);
        if(mImageView != null) {
          mImageView.setImageUrl(item.mContactDTO.photo);
        }
        helper.addOnClickListener(R.id.m_send_sms);
        break;

      // The self row fills the same fields as a friend row and registers no clickable child.
      case PhoneBookItem.TYPE_SELF:
        mTextView = helper.getView(R.id.m_nick_name);
        if(mTextView != null) {
          mTextView.setText(item.mContactDTO.getNickname());
        }
        mTextView = helper.getView(R.id.m_name);
        if(mTextView != null) {
          mTextView.setText(item.mContactDTO.getName());
        }
        mImageView = helper.getView(R.id.m_avatar_img);
        if(mImageView != null) {
          mImageView.setImageUrl(item.mContactDTO.photo);
        }
        break;
    }
  }
}
