/*
 * Binds a sectioned list of packages. Header rows show a text title, set rows show a package name
 * with a clickable button, and blank rows inflate a placeholder with nothing bound. Each
 * PackageSetItem supplies the row type and the payload, which the adapter casts to a String or a
 * ComboSimpleDTO.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.ComboSimpleDTO;

import java.util.List;

public class PackageSetAdapter extends BaseMultiItemQuickAdapter<PackageSetItem, BaseViewHolder> {
	
	/**
	 * Overwritten on each set-row bind, so it holds only the package bound last.
	 */
	private ComboSimpleDTO mComboSimpleDTO;
	
	public PackageSetAdapter(List<PackageSetItem> mDatas) {
		super(mDatas);
		
		addItemType(PackageSetItem.TYPE_HEADER, R.layout.item_ego_org_package_header_layout);
		addItemType(PackageSetItem.TYPE_SET, R.layout.item_ego_org_package_set_layout);
		addItemType(PackageSetItem.TYPE_BLANK, R.layout.empty_take_place_view);
	}

	@Override
	protected void convert(BaseViewHolder helper, PackageSetItem item) {
		switch (item.getItemType()) {
		case PackageSetItem.TYPE_SET:
			// For TYPE_SET items mData must be a ComboSimpleDTO, or this cast throws
			// ClassCastException.
			mComboSimpleDTO = (ComboSimpleDTO) item.mData;
			
			// Registers the button with the adapter's child-click mechanism, so taps on it go to
			// an item-child click listener set on the adapter.
			helper.addOnClickListener(R.id.m_package_set_btn);
			helper.setText(R.id.m_set_name, mComboSimpleDTO.name);
			break;
			
		case PackageSetItem.TYPE_HEADER:
			helper.setText(R.id.m_title, (String)item.mData);
			break;

		default:
			break;
		}
	}
	
}
