/*
 * Builds a catalog of units for a RecyclerView: list-type entries show the unit name with its
 * children as a tag flow, and picture-type entries show an image loaded from a URL. Tapping a unit
 * name or one of its child tags builds an ActionBean for the course-list route, carrying the
 * tapped id as unitId, and passes it to SectionConst.handleClickEvent. The tag layout, tag
 * adapter, click parameters and ActionBean are fields overwritten on each bind or click, so they
 * only reflect the most recent one.
 */
package com.norrotia.app.wenwen.ui.app.catalog.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.data.entity.main.ActionBean;
import com.norrotia.app.wenwen.data.entity.subcourse.catalog.ChildrenBean;
import com.norrotia.app.wenwen.data.entity.subcourse.catalog.UnitDataResult;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.flowtaglayout.FlowTagLayout;
import com.norrotia.app.wenwen.library.view.widget.smartimageview.SmartImageView;
import com.norrotia.app.wenwen.ui.app.adapter.main.adapter.SectionConst;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnitRecylerViewAdapter extends BaseMultiItemQuickAdapter<UnitDataResult,BaseViewHolder>{

    private List<ChildrenBean> mTagDatas;               //标签数据
    FlowTagLayout mFlowTagLayout;                       //标签流体布局
    private UnitChildAdapter<ChildrenBean> mTagAdapter;
    private ChildrenBean mTagEntity;
    Map<String ,String> param;
    ActionBean actionBean;

    public UnitRecylerViewAdapter(Context mContext, List<UnitDataResult> data) {
        super(data);
        // mContext is the base adapter's field; it is set here because convert and the click
        // handlers pass it on to UnitChildAdapter and SectionConst.
        this.mContext = mContext;
        //显示单元标题的条目
        addItemType(UnitDataResult.DATALISTITEM_TYPE_LIST, R.layout.item_catalog_data_list);
        //显示图片的条目
        addItemType(UnitDataResult.DATALISTITEM_TYPE_PICTURE, R.layout.item_catalog_data_picture_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UnitDataResult item) {
        switch (helper.getItemViewType()){
            case UnitDataResult.DATALISTITEM_TYPE_LIST:
                mFlowTagLayout = helper.getView(R.id.m_flow_tag_layout);
                mTagDatas = item.children;
                // Each bind creates a new tag adapter for this row's children, so a recycled row
                // does not keep the previous unit's tags.
                mTagAdapter = new UnitChildAdapter<>(mContext);
                //设置标签布局
                mFlowTagLayout.setAdapter(mTagAdapter);
                //设置标签数据
                mTagAdapter.setmDataList(mTagDatas);
                mTagAdapter.notifyDataSetChanged();
                //设置单元名称
                helper.setText(R.id.m_title,item.name);
                //给单元名称设置点击事件
                helper.getView(R.id.m_title).setOnClickListener(v -> {
                    param = new HashMap<>();
                    // The id is turned into a string by concatenation, for example id 12 becomes
                    // "12", because the parameter map holds strings.
                    param.put("unitId",item.id+"");
                    actionBean = new ActionBean(ROUTER_CODE.ACTION_TYPE.NATIVE.code, ROUTER_CODE.COURSE_LIST.code, param);
                    //点击单元事件
                    SectionConst.handleClickEvent(mContext,actionBean);

                });
                //流线布局标签被点击的监听器
                mFlowTagLayout.setOnTagClickListener((parent, view, position) -> {
                    //判断有没有子item
                    if (!CollectionUtils.isEmpty(item.children) && position < item.children.size()){
                        //根据索引，获取该组标签下的子标签数据
                        mTagEntity = item.children.get(position);
                        // The guard above ignores taps when children is null or empty or the
                        // position lies past its end; for example, position 3 with two children
                        // opens nothing.
                        param = new HashMap<>();
                        param.put("unitId",mTagEntity.id+"");
                        actionBean = new ActionBean(ROUTER_CODE.ACTION_TYPE.NATIVE.code, ROUTER_CODE.COURSE_LIST.code, param);
                        //点击单元事件
                        SectionConst.handleClickEvent(mContext,actionBean);
                    }
                });
                break;
            // An empty or missing imageUrl skips setImageUrl, leaving the image view as it was.
            case UnitDataResult.DATALISTITEM_TYPE_PICTURE:
                //设置图片
                if (!StringUtils.isEmpty(item.imageUrl)){
                    ((SmartImageView)helper.getView(R.id.m_image_view)).setImageUrl(item.imageUrl);
                }
                break;
            default:
                break;
        }
    }
}
