/*
 * Single-choice picker screen. It reads a title, an array of choices and an array of already
 * chosen values from the launching intent's extras. It builds one ChooseItemItem per choice,
 * marked as chosen or not, and lists them in a RecyclerView. Tapping a row returns RESULT_OK with
 * that row's position under CHOOSEN_ITEM and finishes. The caller maps the index back into the
 * DATA_LIST array it sent. Toolbar navigation finishes without setting a result.
 */
package com.norrotia.app.wenwen.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseSimpleActivity;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.app.wenwen.ui.widget.adapter.ChooseItemAdapter;
import com.norrotia.app.wenwen.ui.widget.adapter.ChooseItemItem;

import java.util.ArrayList;
import java.util.List;

public class ChooseItemActivity extends BaseSimpleActivity {

  @BindView(R.id.m_toolbar)
  Toolbar mToolbar;
  @BindView(R.id.m_toolbar_title)
  TextView mToolbarTitle;
  private ActionBar mActionBar;

  /**
   * Extra keys shared with callers; DATA_LIST and CHOOSEN_LIST must be supplied as string arrays.
   */
  public static final String TITLE = "TITLE";
  public static final String MAX_CHOOSE_SIZE = "MAX_CHOOSE_SIZE";
  public static final String CHOOSEN_LIST = "CHOOSEN_LIST";
  public static final String DATA_LIST = "DATA_LIST";
  public static final String CHOOSEN_ITEM = "CHOOSEN_ITEM";
  public static final String DATA_LIST_CODE = "DATA_LIST_CODE";
  private ChooseItemAdapter commonAdapter;
  private List<ChooseItemItem> mDatas;
  private ChooseItemItem itemEntity;
  private List<String> choosenList;

  @BindView(R.id.m_recyclerview)
  public RecyclerView mRecyclerView;

  @Override
  public int getLayoutId() {
    return R.layout.activity_choose_item;
  }

  @Override
  public void initView() {
    initData();
  }

  private void initData() {
    Intent intent = getIntent();
    // Extras are required: if none were sent, bundle is null and the first get call throws.
    Bundle bundle = intent.getExtras();
    String title = bundle.getString(TITLE, "");
    setSupportActionBar(mToolbar);
    mToolbar.setNavigationOnClickListener(view -> finish());
    mActionBar = getSupportActionBar();
    // The toolbar's built-in title is blanked so the text shows only in mToolbarTitle.
    mToolbar.setTitle(" ");
    mToolbarTitle.setText(title);
    if (mActionBar != null) {
      mActionBar.setDisplayHomeAsUpEnabled(true);
    }
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    int maxSize = bundle.getInt(MAX_CHOOSE_SIZE, 1);
    // Both string arrays are iterated below without a null check, so callers must always send
    // them, even when empty.
    String[] choosenArr = (String[])bundle.getStringArray(CHOOSEN_LIST);
    choosenList = new ArrayList<>();
    mDatas = new ArrayList<>();
    for (String item : choosenArr)
      choosenList.add(item);
    String[] mDataArr = (String[])bundle.getStringArray(DATA_LIST);
    for (int i = 0; i < mDataArr.length; i ++) {
      // 1: already chosen, 2: not chosen
      itemEntity = new ChooseItemItem(choosenList.contains(mDataArr[i]) ? 1 : 2, mDataArr[i]);
      mDatas.add(itemEntity);
    }
    commonAdapter = new ChooseItemAdapter(mDatas);
    mRecyclerView.setAdapter(commonAdapter);
    // A transparent 1px divider only spaces the rows apart.
    mRecyclerView.addItemDecoration(
        new HorizontalDividerItemDecoration.Builder(this)
            .color(UIUtils.getColor(R.color.transparent))
            .sizeResId(R.dimen.divider_1px)
            .build());
    // Only row clicks act; child clicks and long clicks are ignored.
    mRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

      }

      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The position equals the index in DATA_LIST because mDatas is built from it one-to-one
        // and in order; tapping "C" from the example above returns 2.
        bundle.putInt(CHOOSEN_ITEM, position);
        intent.putExtras(bundle);
        ChooseItemActivity.this.setResult(Activity.RESULT_OK, intent);
        finish();
      }

      @Override public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

      }

      @Override
      public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

      }
    });
  }

}
