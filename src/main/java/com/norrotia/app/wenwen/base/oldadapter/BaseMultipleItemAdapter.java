/*
 * Adapts a list for RecyclerView and lets one adapter show a full empty-content view or a
 * network-error view in place of the rows. getItemViewType asks getStateType, which turns the
 * adapter-wide stateType and the list into a view type: 204 or 500 for the built-in state views,
 * or whatever the subclass returns from getChildrenItemViewType. onCreateViewHolder and
 * onBindViewHolder build and bind the state views here and hand every other view type to the
 * subclass's abstract hooks. The two state views read their click listeners from adapter fields at
 * click time, so those listeners can be set before or after the views exist.
 */
package com.norrotia.app.wenwen.base.oldadapter;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 可以处理网络请求没有加载数据，没有网络的情况
 */
public abstract class BaseMultipleItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Serializable {
    private final static String TAG = "BaseMultipleItemAdapter";

    /**
     * Each code doubles as a RecyclerView view type; onCreateViewHolder never matches 200, so only
     * 204 and 500 select built-in layouts.
     */
    public enum STATE_TYPE {
        STATE_TYPE_NORMAL(200, "正常状态有数据"),
        STATE_TYPE_EMPTY(204, "数据为空"),
        STATE_TYPE_NET_ERROR(500, "网络错误");

        private int code;
        private String describe;

        STATE_TYPE(int code, String describe) {
            this.code = code;
            this.describe = describe;
        }

        public int getCode() {
            return code;
        }

        /**
         * This changes the shared enum constant, and so the view type that picks the state layout,
         * for every adapter at once.
         */
        public void setCode(int code) {
            this.code = code;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }
    }

    protected List<T> mData;

    protected final Context mContext;
    protected final LayoutInflater mLayoutInflater;

    protected String title;
    @DrawableRes
    protected int resId;

    protected int emptyLayoutFlag = 0;

    public void setmOndelete(Ondelete mOndelete) {
        this.mOndelete = mOndelete;
    }

    protected Ondelete mOndelete;

    public interface Ondelete {
        void ondelete(int i);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    protected OnItemClickListener mOnItemClickListener;

    public interface OnItemLongClickListener {
        void onItemLongClick(View v);
    }

    protected OnItemLongClickListener mOnItemLongClickListener;


    /**
     * Adapter-wide display state. It starts as NORMAL and can be changed through setStateType or
     * directly, since the field is public.
     */
    public STATE_TYPE stateType = STATE_TYPE.STATE_TYPE_NORMAL;


    /**
     * Every constructor takes its Context and inflater from UIUtils.getContext() rather than from
     * the caller, so all layouts are inflated with that context.
     */
    public BaseMultipleItemAdapter() {
        mContext = UIUtils.getContext();
        mLayoutInflater = LayoutInflater.from(UIUtils.getContext());

    }

    public BaseMultipleItemAdapter(String title) {
        this.title = title;
        mContext = UIUtils.getContext();
        mLayoutInflater = LayoutInflater.from(UIUtils.getContext());
    }

    public BaseMultipleItemAdapter(String title, int resId) {
        this.title = title;
        this.resId = resId;
        mContext = UIUtils.getContext();
        mLayoutInflater = LayoutInflater.from(UIUtils.getContext());
    }

    public BaseMultipleItemAdapter(List<T> mData) {
        this.mData = mData;
        mContext = UIUtils.getContext();
        mLayoutInflater = LayoutInflater.from(UIUtils.getContext());

    }



    public BaseMultipleItemAdapter(List<T> mData,int resId) {
        this.mData = mData;
        this.resId = resId;
        mContext = UIUtils.getContext();
        mLayoutInflater = LayoutInflater.from(UIUtils.getContext());

    }

    public BaseMultipleItemAdapter(List<T> mData, String title) {
        this.mContext = UIUtils.getContext();
        this.mLayoutInflater = LayoutInflater.from(UIUtils.getContext());
        this.mData = mData;
        this.title = title;
    }

    public BaseMultipleItemAdapter(List<T> mData, String title, int resId) {
        this.mData = mData;
        this.title = title;
        this.resId = resId;
        mContext = UIUtils.getContext();
        mLayoutInflater = LayoutInflater.from(UIUtils.getContext());

    }

    /**
     * Copies the array's elements into a new ArrayList, so later writes to the array do not reach
     * the adapter; a null array throws NullPointerException in the for-each loop.
     */
    public BaseMultipleItemAdapter(T[] mData) {
        List<T> mDataList = new ArrayList<>();
        for (T t :
                mData) {
            mDataList.add(t);
        }
        this.mData = mDataList;
        mContext = UIUtils.getContext();
        mLayoutInflater = LayoutInflater.from(UIUtils.getContext());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 204 gets the built-in empty layout and 500 the network-error layout; any other type
        // goes to onCreateChildrenViewHolder.
        if (viewType == STATE_TYPE.STATE_TYPE_EMPTY.getCode()) {
            // Inflating with attachToRoot false uses the parent's layout params but leaves adding
            // the view to RecyclerView.
            return new StateEmptyViewHolder(mLayoutInflater.inflate(R.layout.fragment_empty_content, parent, false));

        } else if (viewType == STATE_TYPE.STATE_TYPE_NET_ERROR.getCode()) {
            return new StateNetErrorViewHolder(mLayoutInflater.inflate(R.layout.fragment_net_error_content, parent, false));
        } else {
            return onCreateChildrenViewHolder(parent, viewType);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the empty holder is bound here. A StateNetErrorViewHolder falls through to
        // onBindChildrenViewHolder, so subclasses receive one whenever stateType is NET_ERROR.
        if (holder instanceof BaseMultipleItemAdapter.StateEmptyViewHolder) {
            // The tip is the fixed prefix plus the title; with no title, Java concatenation
            // appends the text "null". The icon is resId, which stays 0 unless a constructor or
            // subclass sets it.
            Log.d(TAG, "onBindViewHolder: StateEmptyViewHolder");
            ((StateEmptyViewHolder) holder).tips.setText("暂时还没有" + getTitle());

            ((StateEmptyViewHolder) holder).icon.setImageResource(resId);
        } else {
            onBindChildrenViewHolder(holder, position);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items; the empty state with data shows a single empty view.
        if (STATE_TYPE.STATE_TYPE_EMPTY.getCode() == stateType.getCode() && !CollectionUtils.isEmpty(mData)) {
            // For example, EMPTY with three items gives a count of 1 and getStateType maps
            // position 0 to 204. In NET_ERROR the count stays the list size, so all three rows
            // become network-error views.
            return 1;
        }
        return mData == null ? 0 : mData.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return getStateType(position);
    }

    /**
     * Empty data overrides every state: when CollectionUtils.isEmpty reports mData empty, the type
     * is 204 even in NET_ERROR. The subclass is asked for a type only in NORMAL with data present.
     */
    public int getStateType(int position) {
        int itemStateType;
        if (CollectionUtils.isEmpty(mData) || (STATE_TYPE.STATE_TYPE_EMPTY.getCode() == stateType.getCode())) {
            itemStateType = STATE_TYPE.STATE_TYPE_EMPTY.getCode();
        }
        else {
            itemStateType = STATE_TYPE.STATE_TYPE_NET_ERROR.getCode() == stateType.getCode() ? STATE_TYPE.STATE_TYPE_NET_ERROR.getCode() : getChildrenItemViewType(position);
        }


        return itemStateType;
    }

    /**
     * Returns null for a null or empty list instead of throwing, but a position outside a
     * non-empty list still throws from List.get.
     */
    public T getItemData(int position){
        return mData!=null && mData.size()>0 ? mData.get(position) : null;
    }


    public abstract void onBindChildrenViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onCreateChildrenViewHolder(ViewGroup parent, int viewType);

    /**
     * The values go straight to onCreateChildrenViewHolder through onCreateViewHolder, so they
     * must differ from 204 and 500 or those rows get state layouts.
     */
    public abstract int getChildrenItemViewType(int position);


    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setmOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    public List<T> getmData() {
        return mData;
    }

    public void setmData(List<T> mData) {
        // Stores the caller's list reference itself, so later changes the caller makes to that
        // list show only after another notify.
        this.mData = mData;
        this.notifyDataSetChanged();
    }


    public STATE_TYPE getStateType() {
        return stateType;
    }

    /**
     * 设置状态属性
     *
     * @param stateType
     */
    public void setStateType(STATE_TYPE stateType) {
        // No notify happens here; the item count and view types change on screen only after the
        // caller notifies or calls setmData.
        this.stateType = stateType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Non-static so onClick can read the adapter's mOnEmptyContentClickListener at click time;
     * with no listener set, a click does nothing.
     */
    class StateEmptyViewHolder extends  RecyclerView.ViewHolder implements View.OnClickListener, Serializable {
        TextView tips;
        ImageView icon;
        StateEmptyViewHolder(View v) {
            super(v);
            tips = (TextView) v.findViewById(R.id.data_empty_tips);
            icon = (ImageView) v.findViewById(R.id.data_empty_icon);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnEmptyContentClickListener != null) {
                mOnEmptyContentClickListener.onClick(v);
            }

        }
    }

    /**
     * Looks up the retry title view but sets no text on it here; clicks reach
     * mOnNetErrorContentClickListener when one is set.
     */
    class StateNetErrorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, Serializable {
        TextView tips;

        StateNetErrorViewHolder(View v) {
            super(v);
            tips = (TextView) v.findViewById(R.id.m_retry_title);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnNetErrorContentClickListener != null) {
                mOnNetErrorContentClickListener.onClick(v);
            }

        }
    }




    /**
     * Also applies to views already created, because the holders read the field on each click.
     */
    public void setmOnNetErrorContentClickListener(View.OnClickListener mOnNetErrorContentClickListener) {
        this.mOnNetErrorContentClickListener = mOnNetErrorContentClickListener;
    }

    public void setmOnEmptyContentClickListener(View.OnClickListener mOnEmptyContentClickListener) {
        this.mOnEmptyContentClickListener = mOnEmptyContentClickListener;
    }

    protected View.OnClickListener  mOnNetErrorContentClickListener;
    protected View.OnClickListener  mOnEmptyContentClickListener;

}
