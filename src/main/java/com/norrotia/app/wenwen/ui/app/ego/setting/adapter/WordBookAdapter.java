/*
 * Binds a word-book list built from WordBookItem rows: section headers, the user's own books (two
 * types that share one layout), books from the full catalogue, and a footer whose layout has
 * nothing bound. Every book row goes through onBindData for its title, word count and cover, then
 * adds parts for its type. The user's books get a combo name. Catalogue books get a price, an
 * exchange flag, a price colour that differs for free books and a purchased label.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.data.dto.ego.WordBookDTO;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.labelview.LabelView;

import java.util.List;

public class WordBookAdapter extends BaseMultiItemQuickAdapter<WordBookItem, BaseViewHolder> {

	/**
	 * Reassigned on every book-row bind, so it holds only the book bound most recently.
	 */
	private WordBookDTO mWordBookDTO;

	public WordBookAdapter(List<WordBookItem> mDatas) {
		super(mDatas);
		
		addItemType(WordBookItem.TYPE_HEADER, R.layout.item_ego_word_book_header_view);
		addItemType(WordBookItem.TYPE_BOOK_UESR, R.layout.item_ego_word_book_user);
		addItemType(WordBookItem.TYPE_BOOK_UESR_STUDYING, R.layout.item_ego_word_book_user);
		addItemType(WordBookItem.TYPE_BOOK_ALL, R.layout.item_ego_word_book_all);
		addItemType(WordBookItem.TYPE_BOOK_FOOTER, R.layout.item_ego_word_book_footer_view);
	}

	@Override
	protected void convert(BaseViewHolder helper, WordBookItem item) {
		switch (helper.getItemViewType()) {
		case WordBookItem.TYPE_HEADER:
			helper.setText(R.id.m_title, (String)item.mData);
			break;
			
		case WordBookItem.TYPE_BOOK_UESR:
			mWordBookDTO = (WordBookDTO) item.mData;
			onBindData(helper, mWordBookDTO);
			
			// With no combo name the combo block is removed from the layout; otherwise its name is
			// filled in and the block is shown.
			if (StringUtils.isEmpty(mWordBookDTO.comboName)) {
				helper.setGone(R.id.m_combo_layout, false);
			} else {
				helper.setText(R.id.m_combo_name, mWordBookDTO.comboName);
				helper.setGone(R.id.m_combo_layout, true);
			}
			break;
			
		case WordBookItem.TYPE_BOOK_UESR_STUDYING:
			mWordBookDTO = (WordBookDTO) item.mData;
			onBindData(helper, mWordBookDTO);
			
			if (StringUtils.isEmpty(mWordBookDTO.comboName)) {
				helper.setGone(R.id.m_combo_layout, false);
			} else {
				helper.setText(R.id.m_combo_name, mWordBookDTO.comboName);
				helper.setGone(R.id.m_combo_layout, true);
			}
			break;
			
		case WordBookItem.TYPE_BOOK_ALL:
			mWordBookDTO = (WordBookDTO) item.mData;
			onBindData(helper, mWordBookDTO);
			
			helper.setText(R.id.m_price_info, mWordBookDTO.getPriceInfo());
			helper.setText(R.id.m_vip_price_info, mWordBookDTO.getVipBeanNum());
			
			// In effect the flag is shown when exchange is true and set to GONE when it is false.
			if (mWordBookDTO.exchange) {
				helper.setVisible(R.id.duihuan_coiling_flag, mWordBookDTO.exchange);
			} else {
				helper.setGone(R.id.duihuan_coiling_flag, mWordBookDTO.exchange);
			}
			
			if (mWordBookDTO.isFree()) {
				helper.setTextColor(R.id.m_price_info, UIUtils.getColor(R.color.color_cookie_msg_bg_info));
			} else {
				helper.setTextColor(R.id.m_price_info, UIUtils.getColor(R.color.color_cookie_msg_bg));
			}
			
			// The label is set on both branches so a recycled row does not keep the label of an
			// earlier bought book.
			LabelView mLabelView = helper.getView(R.id.m_label_view);
			if (mWordBookDTO.buyed) {
				mLabelView.setVisibility(View.VISIBLE);
				mLabelView.setBgColor(UIUtils.getColor(R.color.labelGreenColor));
			} else {
				mLabelView.setVisibility(View.GONE);
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * Fills the views that every book layout shares, then loads the cover by appending the book's
	 * photo code to a fixed download address. Glide centre-crops the image, caches both source and
	 * result on disk, and shows the default cover if loading fails.
	 */
	private void onBindData(BaseViewHolder helper, WordBookDTO wordBookDTO) {
		helper.setText(R.id.m_title, wordBookDTO.getBookName());
		helper.setText(R.id.m_word_num_info, wordBookDTO.getWordNumInfo());
		
		Glide.with(mContext)
		.load("https://attach.example/consumer-attachment/action/attachment/downLoad?code="+wordBookDTO.photo)
		.centerCrop()
		.error(R.mipmap.img_default_cover)
		.diskCacheStrategy(DiskCacheStrategy.ALL)
		.into((ImageView) helper.getView(R.id.m_cover));
	}

}
