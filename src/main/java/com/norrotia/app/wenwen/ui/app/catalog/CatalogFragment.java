/*
 * Shows a two-pane catalog for one school stage: subjects on the left and the selected subject's
 * units on the right, with the stage chosen in a dialog. initData restores the stage from
 * preferences, sets up both lists, reloads the JSON caches and calls getSubjectList.
 * getSubjectList either passes a cached subject list to getSubjectListSuccess or asks MainActivity
 * for one, and getSubjectListSuccess selects the first subject and calls getSubjectUnitList, which
 * likewise uses the unit cache or asks MainActivity. stageId and subjectId are shared state that
 * pick the cache keys, so they must be set before each lookup, and each success writes its cache
 * back to preferences.
 */
package com.norrotia.app.wenwen.ui.app.catalog;

import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.fragment.BaseFragment;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.data.entity.subcourse.catalog.SubjectListBean;
import com.norrotia.app.wenwen.data.entity.subcourse.catalog.UnitDataResult;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.app.wenwen.ui.app.adapter.main.adapter.AdapterUtil;
import com.norrotia.app.wenwen.ui.app.catalog.adapter.GradeEntity;
import com.norrotia.app.wenwen.ui.app.catalog.adapter.SubjectAdapter;
import com.norrotia.app.wenwen.ui.app.catalog.adapter.UnitRecylerViewAdapter;
import com.norrotia.app.wenwen.ui.app.main.MainActivity;
import com.norrotia.app.wenwen.ui.app.sysset.adapter.ChooseItemAdapter;
import com.norrotia.app.wenwen.ui.app.sysset.adapter.ChooseItemItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 目录视图
 */

public class CatalogFragment extends BaseFragment {

    @BindView(R.id.m_list_view)
    ListView mListView;
    @BindView(R.id.m_recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.m_bottomsheet)
    BottomSheetLayout mBottomSheetLayout;
    @BindView(R.id.m_grade_name)
    TextView mGradeName;
    @BindView(R.id.m_choose_grade)
    CardView mChooseGrade;
    @BindView(R.id.m_search_bar)
    CardView mSearchBar;
    /*当前选择年级的item*/
    private GradeEntity mCurGrade;
    /*当前选择item的下标*/
    private int mLatestChoosenIndex=0;
    /*知识目录数据列表结合*/
    private List<SubjectListBean> mListViewDatas=new ArrayList<>();
    /*知识目录数据适配器*/
    private SubjectAdapter mListViewAdapter;
    /*知识模块数据实体类*/
    private SubjectListBean mListViewEntity;
    /*知识模块数据列表集合*/
    private List<UnitDataResult> mRecylerDatas=new ArrayList<>();
    /*知识模块recyclerview适配器*/
    private UnitRecylerViewAdapter mCatalogRecylerViewAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Position of the highlighted subject in mListViewDatas; reset to 0 whenever a new subject
     * list is shown.
     */
    private int curListViewIndex=0;
    /**
     * Shared request parameters; each subject request puts the current stageId into it before
     * handing it to MainActivity.
     */
    public ArrayMap<String, Object> paraMap=new ArrayMap<>();
    /**
     * Grade dialog; recreated on every choose-grade click and dismissed by its own buttons.
     */
    private AppCompatDialog mDialog;
    /**
     * Rows of the grade dialog, cleared and rebuilt from mGradeData each time the dialog view is
     * made.
     */
    private List<ChooseItemItem> mDatas = new ArrayList<>();

    /*年级ID*/
    private String stageId="";
    /*学科ID*/
    private String subjectId="";
    /*单元数据缓存*/
    private Map<String,List<UnitDataResult>> unitCacheMap=new HashMap<>();
    /**
     * Subject lists keyed by stageId, e.g. "2"; only non-empty lists are stored.
     */
    private Map<String,List<SubjectListBean>> subjectCacheMap=new HashMap<>();
    /*各年级数据(内部数据)*/
    private List<GradeEntity> mGradeData=new ArrayList<>();

    /**
     * Preference keys for the chosen stage id and for the JSON of the subject and unit caches.
     */
    public static final String SP_KEY_CATALOG_STAGE = "SP_KEY_CATALOG_STAGE";
    public static final String SP_KEY_CATALOG_SUBJECT = "SP_KEY_CATALOG_SUBJECT";
    public static final String SP_KEY_CATALOG_UNIT = "SP_KEY_CATALOG_UNIT";

    @Override
    public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_main_home_catalog, container, false);
    }

    /**
     * Built lazily by makeGson and reused for every cache write.
     */
    private Gson mGson=null;

    //构建Gson实例，排除isActived字段
    private Gson makeGson()
    {
        if(mGson==null)
        {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder
                    .setExclusionStrategies(
                            new ExclusionStrategy()
                            {

                                @Override
                                public boolean shouldSkipField(FieldAttributes f)
                                {
                                    // Matches a field named isActived in any letter case and in
                                    // every serialized class, so the highlight flag is left out of
                                    // the persisted JSON.
                                    return (f.getName().equalsIgnoreCase("isActived"));
                                }

                                @Override
                                public boolean shouldSkipClass(Class<?> incomingClass)
                                {
                                    return false;
                                }
                            });

            mGson = gsonBuilder.create();
        }
        return mGson;
    }

    @Override
    public void initData() {
        // Stage ids "1" to "4" are the values stored under SP_KEY_CATALOG_STAGE and sent as
        // stageId.
        mGradeData.add(new GradeEntity("1","小学"));
        mGradeData.add(new GradeEntity("2","初中"));
        mGradeData.add(new GradeEntity("3","高中"));
        mGradeData.add(new GradeEntity("4","大学"));

        stageId=mGradeData.get(0).getId();

        mCurGrade=mGradeData.get(0);

        // Defaults to the first stage id, so with nothing stored the stage stays "1" and the
        // search below is skipped.
        String catalogStageStr = (String) SPUtil.get(SP_KEY_CATALOG_STAGE,mGradeData.get(0).getId());

        if(!StringUtils.equals(catalogStageStr,mGradeData.get(0).getId()))
        {
            // Finds the stored id, e.g. "3" selects the third entry; an id with no match leaves
            // the first stage selected.
            for(GradeEntity item:mGradeData)
            {
                if(StringUtils.equals(catalogStageStr,item.getId()))
                {
                    mCurGrade=item;
                    mGradeName.setText(item.name);
                    stageId=item.getId();
                    SPUtil.put(SP_KEY_CATALOG_STAGE,item.getId());
                    break;
                }
            }
        }
        mGradeName.setText(mCurGrade.getName());

        // Both adapters must exist before getSubjectList runs, because a cache hit fills them at
        // once.
        initListViewData();
        initRecyclerViewData();



        String subjectCacheJsonStr = (String) SPUtil.get(SP_KEY_CATALOG_SUBJECT,"");
        String unitCacheJsonStr = (String) SPUtil.get(SP_KEY_CATALOG_UNIT,"");

        // A parse failure is only logged and leaves an empty map, so that data is fetched again.
        if (!StringUtils.isEmpty(subjectCacheJsonStr)) {
            subjectCacheMap = new HashMap<>();

            try{
                subjectCacheMap = AdapterUtil.gson.fromJson(subjectCacheJsonStr,
                        new TypeToken<Map<String,List<SubjectListBean>>>(){}.getType());
            }catch (Exception e){e.printStackTrace();}
        }

        if (!StringUtils.isEmpty(unitCacheJsonStr))
        {
            unitCacheMap =new HashMap<>();

            try{
                unitCacheMap = AdapterUtil.gson.fromJson(unitCacheJsonStr,
                        new TypeToken<Map<String,List<UnitDataResult>>>(){}.getType());
            }catch (Exception e){e.printStackTrace();}
        }

        // Runs after the caches are restored, so a stage loaded in an earlier session is served
        // from subjectCacheMap.
        getSubjectList(paraMap);
    }

    /**
     *  初始化左侧listview
     *  学科初始化
     */
    private void initListViewData() {
        mListView.setDividerHeight(0);
        mListViewAdapter=new SubjectAdapter(mListViewDatas);
        // Ignores a click on the highlighted row, or any click when the current or the tapped row
        // is a blank placeholder; otherwise it moves the isActived flag, repaints and loads the
        // tapped subject's units.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            mListViewEntity=mListViewDatas.get(curListViewIndex);
            if(curListViewIndex==position||mListViewEntity.itemType==SubjectListBean.ITEM_TYPE_BLANK||mListViewDatas.get(position).itemType==SubjectListBean.ITEM_TYPE_BLANK)
            {
                return;
            }
            mListViewEntity.isActived = false;
            mListViewDatas.set(curListViewIndex, mListViewEntity);
            mListViewEntity=mListViewDatas.get(position);
            mListViewEntity.isActived=true;
            mListViewDatas.set(position, mListViewEntity);
            mListViewAdapter.notifyDataSetChanged();
            curListViewIndex=position;
            // subjectId must be updated before getSubjectUnitList, since getSubjectUnitListSuccess
            // builds its cache key from this field, not from an argument.
            subjectId=mListViewEntity.id;
            getSubjectUnitList(subjectId);
        });
        mListView.setAdapter(mListViewAdapter);
    }

    public void getSubjectListSuccess(List<SubjectListBean> result) {

        // A null result is treated as an empty list, which shows the placeholder.
        if (result == null) {
            result = new ArrayList<>();
        }

        // The cache holds the same list instance that is displayed, so later isActived changes
        // reach the cached beans too. An empty list is not cached.
        if (!CollectionUtils.isEmpty(result)) {
            subjectCacheMap.put(stageId,result);
        }
        mListViewDatas=result;
        // Only the first subject is highlighted, e.g. three beans end up true, false, false; this
        // also restores flags that were left out when the cache was persisted.
        for (int i = 0; i < result.size(); i++) {
            result.get(i).isActived = (i == 0);
        }
        mListViewAdapter.setmData(mListViewDatas);
        curListViewIndex=0;
        if (!CollectionUtils.isEmpty(result))
        {
            SubjectListBean bean = result.get(0);
            subjectId = bean.id;
            getSubjectUnitList(subjectId);
        }else
        {
            // With no subjects, a placeholder row is added and the right pane shows only the cover
            // picture; subjectId keeps its previous value.
            mListViewDatas.add(new SubjectListBean("","",1,false,null));
            // A new list, as the shown one may be a cached subject's units.
            mRecylerDatas = new ArrayList<>();
            UnitDataResult subjectResult=
                    new UnitDataResult(UnitDataResult.DATALISTITEM_TYPE_PICTURE,"http://imgsize.ph.126.net/?enlarge=true&imgurl=http://img2.ph.126.net/gqYv-gld-JiGRivgrJQC8g==/6631562545934580545.jpg_450x250x1x95.jpg");
            mRecylerDatas.add(0,subjectResult);
            mCatalogRecylerViewAdapter.setNewData(mRecylerDatas);
        }

        // The whole subject cache is persisted on every call, including cache hits.
        String json = makeGson().toJson(subjectCacheMap);
        handleCache("SP_KEY_CATALOG_SUBJECT",json);

        hideLoadingLayout();
    }

    public void getSubjectList(Map<String,Object> paraMap) {

        // A null lookup means the stage has not been loaded; empty lists are never stored, so they
        // cannot hit.
        List<SubjectListBean> subjectDataResult = subjectCacheMap.get(stageId);

        if(subjectDataResult!=null)
        {
            getSubjectListSuccess(subjectDataResult);
        }else
        {
            // Outside MainActivity nothing is requested and the loading layout is not hidden.
            if(getActivity() instanceof MainActivity) {
                paraMap.put("stageId",stageId);
                ((MainActivity) getActivity()).getSubjectList(paraMap);
            }
        }
    }


    /**
     * 初始化右侧知识目录
     */
    private void initRecyclerViewData() {
        // mRecylerDatas is only the initial list; later results replace it through setNewData.
        mLinearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        mRecycleView.setLayoutManager(mLinearLayoutManager);
        mCatalogRecylerViewAdapter = new UnitRecylerViewAdapter(getActivity(),mRecylerDatas);
        mRecycleView.setAdapter(mCatalogRecylerViewAdapter);
    }

    private void getSubjectUnitList(String subjectId) {

        // The key combines subject and stage, e.g. subject "7" at stage "2" gives "7_2"; an empty
        // cached list counts as a miss and is fetched again.
        List<UnitDataResult> unitDataResults = unitCacheMap.get(subjectId + "_" + stageId);
        if(!CollectionUtils.isEmpty(unitDataResults))
        {
            getSubjectUnitListSuccess(unitDataResults,false);

        }else
        {
            Map<String,Object> paraMap=new HashMap<>();
            paraMap.put("subject_id",subjectId);
            if(getActivity() instanceof MainActivity) {
                // The progress dialog is shown only for a request; a cache hit shows none.
                ProcessDialogUtil.show(getActivity());
                paraMap.put("limitSecondLevel",true);
                paraMap.put("range","down");
                paraMap.put("stage_id",stageId);
                ((MainActivity) getActivity()).getSubjectUnitList(paraMap);
            }
        }
    }

    public void getSubjectUnitListSuccess(List<UnitDataResult> result,boolean addCover) {

        // The given list becomes both the displayed list and the cached one, so the cover added
        // below is stored with it.
        mRecylerDatas=result;

        // addCover is true for fresh results and false for cache hits, whose stored list already
        // starts with the cover; a null result gets no cover and is still cached under its key.
        if(result!=null&addCover){
            UnitDataResult subjectResult=new UnitDataResult(UnitDataResult.DATALISTITEM_TYPE_PICTURE,"http://imgsize.ph.126.net/?enlarge=true&imgurl=http://img2.ph.126.net/gqYv-gld-JiGRivgrJQC8g==/6631562545934580545.jpg_450x250x1x95.jpg");
            mRecylerDatas.add(0,subjectResult);
        }

        mCatalogRecylerViewAdapter.setNewData(mRecylerDatas);

        // Keyed by the subjectId field, which the caller set before the request.
        unitCacheMap.put(subjectId + "_" + stageId,result);

        String json = makeGson().toJson(unitCacheMap);
        handleCache("SP_KEY_CATALOG_UNIT",json);
    }

    public void getSubjectUnitListSuccess(List<UnitDataResult> result) {

        // Entry point for freshly fetched units, which get the cover item unless the list is null.
        getSubjectUnitListSuccess(result,true);

    }

    @OnClick({R.id.m_choose_grade, R.id.m_search_bar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_choose_grade:
                // A new dialog with a freshly built view is made on each click; touching outside
                // does not close it.
                mDialog = new AppCompatDialog(getActivity());
                mDialog.setContentView(getGradeChooseRootView());
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.show();
                break;
            default:
                break;
        }

    }

    public View getGradeChooseRootView() {
        View mGradeRootView = LayoutInflater.from(getActivity()).
                inflate(R.layout.dialog_catalog_grade_set, null);
        Button mCancelBtn = (Button) mGradeRootView.findViewById(R.id.m_cancel_btn);
        Button mCommitBtn = (Button) mGradeRootView.findViewById(R.id.m_commit_btn);
        TextView mTitleView = (TextView) mGradeRootView.findViewById(R.id.m_title);
        RecyclerView mRecyclerView = (RecyclerView) mGradeRootView.findViewById(R.id.m_recycler_view);


        mTitleView.setText("请选择");
        mDatas.clear();
        boolean isChoosen = false;
        // Marks the current grade by name and records its index, so the dialog opens on the
        // committed choice even after an earlier cancel moved the check.
        for(int i=0;i<mGradeData.size();i++) {
            isChoosen = StringUtils.equals(mCurGrade.getName(), mGradeData.get(i).getName()) ;
            if (isChoosen) {
                mLatestChoosenIndex = i;
            }
            // Row type 1 is used for the current grade and 2 for the others; the id is passed as
            // text.
            mDatas.add(new ChooseItemItem(isChoosen ? 1 : 2,
                    mGradeData.get(i).getName(),""+mGradeData.get(i).getId()));
        }
        ChooseItemAdapter mAdapter = new ChooseItemAdapter(mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(UIUtils.getColor(R.color.divider_gray))
                        .sizeResId(R.dimen.divider_1px).build());
        mRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the check from the previous row to the tapped one; tapping the checked row
                // changes nothing.
                if (position != mLatestChoosenIndex) {
                    mDatas.get(position).itemType = ChooseItemItem.ITEM_TYPE_CHECK_ON;
                    mAdapter.notifyItemChanged(position);
                    mDatas.get(mLatestChoosenIndex).itemType = ChooseItemItem.ITEM_TYPE_CHECK_OFF;
                    mAdapter.notifyItemChanged(mLatestChoosenIndex);
                    mLatestChoosenIndex = position;
                }

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

        });

        // Cancel discards the pending choice; mLatestChoosenIndex is recomputed the next time the
        // dialog is built.
        mCancelBtn.setOnClickListener(view -> {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        });

        mCommitBtn.setOnClickListener(view -> {
            // Commit applies the last tapped row, saves its id and reloads subjects, which come
            // from the cache if that stage was loaded before.
            mCurGrade = mGradeData.get(mLatestChoosenIndex);
            mGradeName.setText(mCurGrade.getName());
            stageId=mCurGrade.getId();
            SPUtil.put(SP_KEY_CATALOG_STAGE,stageId);

            paraMap.put("stageId",stageId);
            getSubjectList(paraMap);

            mDialog.dismiss();

        });

        return mGradeRootView;
    }

    private void handleCache(String key, String json) {
        // Both cache writes come through here, with key strings equal to SP_KEY_CATALOG_SUBJECT
        // and SP_KEY_CATALOG_UNIT.
        SPUtil.put(key,json);
    }

    /*手动点击刷新按钮*/
    @Override
    public void onRetryBtnClick() {
        super.onRetryBtnClick();
        // Only the in-memory caches are cleared, which forces new requests; the persisted JSON is
        // overwritten by the next success.
        subjectCacheMap.clear();
        unitCacheMap.clear();
        getSubjectList(paraMap);
    };

    public void getSubjectListError() {
        // Shown when a subject request fails; no cached state is changed.
        showErrorLayout();
    }

    @Override
    public void onDestroy() {
        // Removing both persisted caches means a newly created fragment fetches everything again;
        // only the stage choice survives.
        subjectCacheMap.clear();
        unitCacheMap.clear();

        SPUtil.remove(SP_KEY_CATALOG_UNIT);
        SPUtil.remove(SP_KEY_CATALOG_SUBJECT);

        super.onDestroy();
    }
}
