/*
 * Shows PK invites with a countdown and an enter button in one layout type. convert records each
 * holder it binds, and notifyCountDownTextView walks those holders to refresh their time text and
 * button state without a full rebind. clearCountDownTextView drops the recorded holders.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.mine.fragment.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoPkInviteDTO;
import com.norrotia.app.wenwen.library.view.widget.statebutton.StateButton;

import java.util.ArrayList;
import java.util.List;

public class PkInviteItemAdapter extends BaseMultiItemQuickAdapter<PkInviteItem, BaseViewHolder> {

    /**
     * Holders seen by convert; the contains check keeps one entry per holder even when a recycled
     * holder is bound again.
     */
    private List<BaseViewHolder> mHelperDatas;

    public PkInviteItemAdapter(List<PkInviteItem> data) {
        super(data);
        mHelperDatas = new ArrayList<>();
        addItemType(PkInviteItem.TYPE_NORMAL, R.layout.item_ego_pk_mine_invite_join);
    }

    @Override
    protected void convert(BaseViewHolder helper, PkInviteItem item) {
        switch (helper.getItemViewType()) {
            case PkInviteItem.TYPE_NORMAL:

                if (!mHelperDatas.contains(helper)) {
                    mHelperDatas.add(helper);
                }
                // Clicks on the enter button go to the adapter's item child click listener.
                helper.addOnClickListener(R.id.m_enter_pk_btn);
                helper.setText(R.id.m_pk_mode_name, item.mPkInviteDTO.getPkTypeNameStr());

                break;

        }
    }

    /**
     * 释放资源
     */
    public void clearCountDownTextView() {
        mHelperDatas.clear();
    }

    /**
     * 通知
     */
    public void notifyCountDownTextView(){
        // Each stored holder is updated with the data item at its current adapter position.
        // Holders not bound to an item are skipped.
        for(int i = 0; i < mHelperDatas.size(); i++){
            BaseViewHolder helper = mHelperDatas.get(i);
            // Subtracts header rows to turn an adapter position into a data index: with one
            // header, adapter position 3 maps to item 2.
            int position = helper.getAdapterPosition() - getHeaderLayoutCount();
            if(position < 0 || getData().size()<=position){
                continue;
            }
            PkInviteItem item = getData().get(position);

            StateButton mStateButton = helper.getView(R.id.m_enter_pk_btn);
            EgoPkInviteDTO mPkInviteDTO = item.mPkInviteDTO;

            helper.setText(R.id.m_pk_time, mPkInviteDTO.getCountTimeStr());
            // A remaining time of zero or less closes the invite and disables the button.
            if (mPkInviteDTO.getRemainingTime() <= 0) {
                mStateButton.setText("已关闭");
                mStateButton.setEnabled(false);
            } else {
                mStateButton.setText("进入");
                mStateButton.setEnabled(true);
            }
        }
    }

}
