/*
 * Lets the user pick a textbook in three linked steps (stage, then publisher, then book) and then
 * buy or exchange a book not yet owned. Each list arrives through a presenter callback and is
 * rebuilt inside a runnable posted to mHandler. A success message then fires the next request:
 * stages preselect by mOWordBookDTO.stageId and load that stage's publishers, publishers preselect
 * by publisherId and load books, and books preselect by grade and volume. mOWordBookDTO is the
 * shared reference every step reads, and the book step and publisher clicks write back into it.
 * Clicking an unbought book opens dialogs whose success callbacks mark the row bought, post
 * refresh events and, on confirm, save the book and finish the activity.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.all.fragment;

import android.animation.Animator;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daimajia.androidanimations.library.Techniques;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.fragment.BaseFragment;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.data.dto.ego.QueryLearnedBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordPublisherDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordStageDTO;
import com.norrotia.app.wenwen.data.dto.ego.SaveWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordPublisherDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordStageDTO;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.ComboDataSetDTO;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.QueryComboDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareResultDTO;
import com.norrotia.app.wenwen.data.dto.payment.UserWenDouDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.thread.ThreadUtil;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.app.wenwen.library.view.widget.guideview.Guide;
import com.norrotia.app.wenwen.library.view.widget.guideview.GuideBuilder;
import com.norrotia.app.wenwen.ui.app.ego.main.EgoMainFragment;
import com.norrotia.app.wenwen.ui.app.ego.setting.BOOK_STATUS_ENUM;
import com.norrotia.app.wenwen.ui.app.ego.setting.adapter.BookBottomsheetAdapter;
import com.norrotia.app.wenwen.ui.app.ego.setting.adapter.BookBottomsheetItem;
import com.norrotia.app.wenwen.ui.app.ego.setting.adapter.BookStageAdapter;
import com.norrotia.app.wenwen.ui.app.ego.setting.adapter.BookStageItem;
import com.norrotia.app.wenwen.ui.app.ego.setting.adapter.WordBookAdapter;
import com.norrotia.app.wenwen.ui.app.ego.setting.adapter.WordBookItem;
import com.norrotia.app.wenwen.ui.app.ego.setting.all.AllBookModel;
import com.norrotia.app.wenwen.ui.app.ego.setting.all.AllBookPresenter;
import com.norrotia.app.wenwen.ui.app.ego.setting.all.AllBookProtocol;
import com.norrotia.app.wenwen.ui.app.ego.setting.all.fragment.component.SettingStageSimpleComponent;
import com.norrotia.app.wenwen.ui.app.ego.setting.mine.LearnedBookActivity;
import com.norrotia.app.wenwen.ui.app.ego.setting.util.OnExchangeJiaoCaiDialogClickListener;
import com.norrotia.app.wenwen.ui.app.ego.setting.util.OnExchangeJiaoCaiDialogSuccessClickListener;
import com.norrotia.app.wenwen.ui.app.ego.setting.util.OnExchangeWenDouDialogClickListener;
import com.norrotia.app.wenwen.ui.app.ego.setting.util.WenDouDialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view: most request methods forward to mPresenter, and results come back
 * through the matching ...Success method.
 */
public class SelfSupportFragment extends BaseFragment<AllBookPresenter, AllBookModel> implements
    SwipeRefreshLayout.OnRefreshListener, AllBookProtocol.View {

  /**
   * 初始化教材数据成功
   */
  private static final int MSG_WHTA_INIT_BOOK_DATA_SUCCESS = 1001;
  /**
   * 初始化学段数据成功
   */
  private static final int MSG_WHTA_INIT_STAGE_DATA_SUCCESS = 1002;
  /**
   * 初始化出版社教材数据成功
   */
  private static final int MSG_WHTA_INIT_PUB_DATA_SUCCESS = 1003;
  /**
   * 没有找到任何资源
   */
  private static final int MSG_WHTA_EMPTY_BOOK_DATA_SUCCESS = 1004;
  /**
   * 没有找到任何阶段
   */
  private static final int MSG_WHTA_EMPTY_STAGE_DATA_SUCCESS = 1005;
  /**
   * 没有找到出版社
   */
  private static final int MSG_WHTA_EMPTY_PUB_DATA_SUCCESS = 1006;
  /**
   * Preference key holding whether the stage guide still has to be shown; initData reads it and it
   * is written false once the guide is dismissed.
   */
  private static final String SP_KEY_SEETING_STAGE = "SP_KEY_SEETING_STAGE_" + "2017-10-19";

  @BindView(R.id.m_recyclerview)
  RecyclerView mRecyclerView;
  @BindView(R.id.m_swipe_layout)
  SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.m_no_content_title)
  TextView mNoContentTitle;
  @BindView(R.id.m_no_content_layout)
  LinearLayout mNoContentLayout;
  @BindView(R.id.m_pub_set_btn)
  Button mPubSetBtn;
  @BindView(R.id.m_data_recycler_view)
  RecyclerView mDataRecyclerView;
  @BindView(R.id.m_data_layout)
  View mBottomSheetLayout;
  @BindView(R.id.m_stage_recycler_view)
  RecyclerView mStageRecyclerView;

  /**
   * Chooses what saveWordBookSuccess does: true shows a switch message, false opens the main word
   * screen for mWordBookDTO with mTab.
   */
  private boolean isChangeWordBook = true;
  private WordBookDTO mWordBookDTO;
  private List<WordBookItem> mDatas = new ArrayList<WordBookItem>();
  /**
   * 当前教材对象
   */
  private WordBookDTO mOWordBookDTO = new WordBookDTO();
  /**
   * 学段集合
   */
  private List<WordStageDTO> mWordStageDTOs = new ArrayList<>();
  /**
   * 出版社集合
   */
  private List<WordPublisherDTO> mWordPublisherDTOs = new ArrayList<>();
  /**
   * 教材集合
   */
  private List<WordBookDTO> mWordBookDTOs = new ArrayList<>();
  /**
   * 教材适配器
   */
  private WordBookAdapter mAdapter;
  /**
   * Scratch index shared by the three list loads; each load resets it to 0 and then keeps its
   * chosen entry's position, and the stage and publisher loads copy it into the next two fields,
   * which showJiaoCaiContent scrolls to.
   */
  private int mLatestChoosenIndex = 0;
  private int mStageLatestChoosenIndex = 0;
  private int mPubLatestChoosenIndex = 0;
  /**
   * Tab index passed into the main-screen route and used to pick the title from
   * EgoMainFragment.M_TITLE_ARR.
   */
  private int mTab = 0;
  private BookBottomsheetAdapter mBottomsheetAdapter;
  private BookStageAdapter mStageAdapter;
  /**
   * mPubDatas and mStageDatas hold one item per entry shown; the two Choosen lists hold just the
   * selected entry and are handed to the adapters' setChoosens.
   */
  private List<BookBottomsheetItem> mPubDatas = new ArrayList<>();
  private List<BookStageItem> mStageDatas = new ArrayList<>();
  private List<BookBottomsheetItem> mPubChoosenDatas = new ArrayList<>();
  private List<BookStageItem> mStageChoosenDatas = new ArrayList<>();
  /**
   * 学段课本 出版社 数据
   */
  private WordStageDTO mCurWordStage;
  /**
   * mCurPublisher stays null until the first publisher load or click, and showJiaoCaiContent does
   * nothing until then; mCurEgoWordBook is the book the purchase dialogs and success callbacks act
   * on.
   */
  private WordPublisherDTO mCurPublisher;
  private WordBookDTO mCurEgoWordBook;
  /**
   * Set on each stage request. onRefresh and onRetryBtnClick clear it before asking again; other
   * calls return without a request while it is set.
   */
  private boolean hadDataRequest = false;
  /**
   * 执行购买或兑换的视图位置
   */
  private int mLatestPosition = 0;
  /**
   * 兑换教材参数  wendou
   */
  private QueryLearnedBookDTO mQueryLearnedBookDTO = new QueryLearnedBookDTO();
  /**
   * mIsShowGuideView starts true and is replaced by the stored value in initData; isMaskShow is
   * true while the guide is on screen, so showStageGuideView does not open a second one.
   */
  private Guide mGuide;
  private boolean mIsShowGuideView = true;
  private boolean isMaskShow = false;

  /**
   * Receives results built on this handler's thread and applies them on the thread that created the
   * fragment, so views are touched only here. The success cases are sent only after a non-empty
   * list, so the current stage, publisher and book are non-null by then.
   */
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case MSG_WHTA_INIT_BOOK_DATA_SUCCESS:
          mAdapter.setNewData(mDatas);
          mPubSetBtn.setText(mCurEgoWordBook.publisherName);
          mSwipeRefreshLayout.setRefreshing(false);
          break;
        // The loads chain here: the stage result requests the publishers of mCurWordStage, and the
        // publisher result requests the books of mCurPublisher, so one stage request ends in a
        // full reload of all three lists.
        case MSG_WHTA_INIT_STAGE_DATA_SUCCESS:
          mStageAdapter.setChoosens(mStageChoosenDatas);
          mStageRecyclerView.smoothScrollToPosition(mLatestChoosenIndex);
          getWordPublisherList(new QueryWordPublisherDTO(mCurWordStage.id));
          break;
        case MSG_WHTA_INIT_PUB_DATA_SUCCESS:
          mBottomsheetAdapter.setChoosens(mPubChoosenDatas);
          mDataRecyclerView.smoothScrollToPosition(mPubLatestChoosenIndex);
          getWordBookList(new QueryWordBookDTO(mCurPublisher.id));
          break;
        // Empty results only stop the spinner and show a message; the lists and adapters keep
        // their earlier contents.
        case MSG_WHTA_EMPTY_BOOK_DATA_SUCCESS:
          mSwipeRefreshLayout.setRefreshing(false);
          showMsg("教材列表为空");
          break;
        case MSG_WHTA_EMPTY_STAGE_DATA_SUCCESS:
          mSwipeRefreshLayout.setRefreshing(false);
          showMsg("阶段列表为空");
          break;
        case MSG_WHTA_EMPTY_PUB_DATA_SUCCESS:
          mSwipeRefreshLayout.setRefreshing(false);
          showMsg("出版社列表为空");
          break;
      }
      super.handleMessage(msg);
    }
  };

  @Override
  public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
    return inflater.inflate(R.layout.fragment_ego_book_self_support_all, container, false);
  }

  @Override
  public void initData() {
    mRxManager.post(OBSERVABLE_CODE.GET_STUDYING_BOOK_DATA.code,
        OBSERVABLE_CODE.GET_STUDYING_BOOK_DATA.describe);
    // Adapters and listeners must exist before onRefresh, because the load results refill their
    // backing lists and the handler calls into the adapters.
    initRecyclerViewData();
    // SPUtil.get receives the current value, true, as its default, so the guide shows until a
    // false has been stored.
    mIsShowGuideView = (Boolean) SPUtil.get(SP_KEY_SEETING_STAGE, mIsShowGuideView);
    onRefresh();
  }

  /**
   * Shows an overlay over the publisher button; this runs on every book-list result, so the two
   * flags keep it from stacking while visible and from returning once dismissed.
   */
  public void showStageGuideView() {
    if (isMaskShow) return;
    if (!mIsShowGuideView) return;
    GuideBuilder builder = new GuideBuilder();
    builder.setAlpha(180)
        .setTargetViewId(R.id.m_pub_set_btn)
        .setHighTargetCorner(UIUtils.getDimen(R.dimen.radius_5dp))
        .setHighTargetPadding(UIUtils.getDimen(R.dimen.text_input_padding_2dp))
        .setOverlayTarget(false)
        .setAutoDismiss(false).setOutsideTouchable(false);
    builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
      @Override
      public void onShown() {
        isMaskShow = true;
      }

      @Override
      public void onDismiss() {
        isMaskShow = false;
        // The guide is only shown while the flag is true, so flipping it stores false and the
        // guide stays off afterwards.
        mIsShowGuideView = !mIsShowGuideView;
        SPUtil.put(SP_KEY_SEETING_STAGE, mIsShowGuideView);
      }
    });
    builder.addComponent(new SettingStageSimpleComponent());
    mGuide = builder.createGuide();
    mGuide.setShouldCheckLocInWindow(false);
    mGuide.show(getActivity());
  }

  /**
   * Binds each RecyclerView to an adapter built over the shared item lists, so the load callbacks
   * can refill those lists in place.
   */
  private void initRecyclerViewData() {
    mAdapter = new WordBookAdapter(mDatas);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
      @Override
      public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 类型为 1 的项和底部项(4)不响应点击
        if (mDatas.get(position).getItemType() == WordBookItem.TYPE_HEADER ||
            mDatas.get(position).getItemType() == WordBookItem.TYPE_BOOK_FOOTER)
          return;
        // Each book DTO adds exactly one row in order and the footer comes last, so a row position
        // is also the index into mWordBookDTOs; e.g., the third row is mWordBookDTOs.get(2).
        mCurEgoWordBook = mWordBookDTOs.get(position);
        // queryHasBuyWordBook answers at once from the book's buyed flag: a bought book opens its
        // detail and any other starts the purchase dialogs; the position is stored so the success
        // callbacks can update that row.
        queryHasBuyWordBook(new QueryLearnedBookDTO(mCurEgoWordBook.id, mCurEgoWordBook.buyed));
        mLatestPosition = position;
      }
    });
    mSwipeRefreshLayout.setOnRefreshListener(this);
    mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
    // The spinner runs from here until a book-list message or any empty-list message turns it off.
    mSwipeRefreshLayout.setRefreshing(true);
    //学段RecyclerView
    mStageAdapter = new BookStageAdapter(mStageDatas, mStageChoosenDatas);
    mStageRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    mStageRecyclerView.setAdapter(mStageAdapter);
    mStageRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
      @Override
      public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Picking a stage marks it chosen and loads its publishers; the publisher result then
        // chooses the entry matching mOWordBookDTO.publisherId, or the first one, and goes on to
        // load books.
        mStageChoosenDatas.clear();
        mStageChoosenDatas.add(new BookStageItem(mWordStageDTOs.get(position).name));
        mStageAdapter.setChoosens(mStageChoosenDatas);
        getWordPublisherList(new QueryWordPublisherDTO(mWordStageDTOs.get(position).id));
      }
    });
    //出版社RecyclerView
    mBottomsheetAdapter = new BookBottomsheetAdapter(mPubDatas, mPubChoosenDatas);
    mDataRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    mDataRecyclerView.setAdapter(mBottomsheetAdapter);
    mDataRecyclerView.addItemDecoration(
        new HorizontalDividerItemDecoration.Builder(getActivity())
            .color(UIUtils.getColor(R.color.grayBorderColor))
            .sizeResId(R.dimen.divider_1px)
            .build());
    mDataRecyclerView.addOnItemTouchListener(new OnItemClickListener() {

      @Override
      public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Picking a publisher loads its books, closes the sheet and records the publisher in
        // mOWordBookDTO, so a later pull-to-refresh reloads books from this publisher.
        WordPublisherDTO wordPublisherDTO = mWordPublisherDTOs.get(position);
        getWordBookList(new QueryWordBookDTO(wordPublisherDTO.id));
        Drawable drawable = UIUtils.getDrawable(R.drawable.ic_arrow_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mPubSetBtn.setCompoundDrawables(null, null, drawable, null);
        dismissBottomSheet();
        mOWordBookDTO.publisherId = wordPublisherDTO.id;
        mOWordBookDTO.publisherName = wordPublisherDTO.name;
        mCurPublisher = wordPublisherDTO;
        mPubSetBtn.setText(wordPublisherDTO.name);
      }
    });
  }

  /**
   * Checks the protocol first and LearnedBookActivity second; with any other host the call does
   * nothing.
   */
  @Override
  public void getBookDetailInfoSuccess(WordBookDTO mWordBookDTO, BOOK_STATUS_ENUM mStatusEnum) {
    // The detail panel (switch / start learning) belongs to the host screen: 全部教材 or 我的教材.
    if (getActivity() instanceof AllBookProtocol.View)
      ((AllBookProtocol.View) getActivity()).getBookDetailInfoSuccess(mWordBookDTO, mStatusEnum);
    else if (getActivity() instanceof LearnedBookActivity)
      ((LearnedBookActivity) getActivity()).getBookDetailInfoSuccess(mWordBookDTO, mStatusEnum);
  }

  /**
   * The publisher button toggles the sheet; tapping the sheet's own layout hides it at once,
   * without the slide-out that dismissBottomSheet plays, and turns the arrow back down.
   */
  @OnClick({R.id.m_pub_set_btn, R.id.m_data_layout})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.m_pub_set_btn:
        showJiaoCaiContent();
        break;
      case R.id.m_data_layout:
        Drawable drawable = UIUtils.getDrawable(R.drawable.ic_arrow_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mPubSetBtn.setCompoundDrawables(null, null, drawable, null);
        mBottomSheetLayout.setVisibility(View.GONE);
        break;
    }
  }

  /**
   * Until both the stage and the publisher lists hold data, a refresh clears the guard and
   * restarts the whole stage, publisher and book chain; after that it reloads only the books of
   * the publisher stored in mOWordBookDTO.
   */
  @Override
  public void onRefresh() {
    if (CollectionUtils.isEmpty(mStageDatas) || CollectionUtils.isEmpty(mPubDatas)) {
      hadDataRequest = false;
      getWordStageList(new QueryWordStageDTO());
      return;
    }
    getWordBookList(new QueryWordBookDTO(mOWordBookDTO.publisherId));
  }

  @Override
  public void getWordBookListSuccess(ServiceResult<List<WordBookDTO>> result) {
    // The list is built on the handler's thread; UI changes go through mHandler.
    mHandler.post(() -> {
      if (!CollectionUtils.isEmpty(result.data)) {
        mDatas.clear();
        mWordBookDTOs = result.data;
        int index = 0;
        mLatestChoosenIndex = 0;
        WordBookItem mTempData = null;
        boolean mFlag = false;
        // The first book whose grade and volume both match mOWordBookDTO is chosen, and mFlag then
        // blocks later matches; e.g., a match only at index 2 leaves mLatestChoosenIndex at 2 and
        // mCurEgoWordBook as the third book.
        for (WordBookDTO egoWordBook : mWordBookDTOs) {
          if (index == 0) {
            mTempData = new WordBookItem(WordBookItem.TYPE_BOOK_ALL, egoWordBook);
          }
          if (StringUtils.equals(mOWordBookDTO.gradeId, egoWordBook.gradeId)
              && StringUtils.equals(mOWordBookDTO.volumeId, egoWordBook.volumeId) && !mFlag) {
            mDatas.add(new WordBookItem(WordBookItem.TYPE_BOOK_ALL, egoWordBook));
            mLatestChoosenIndex = index;
            mCurEgoWordBook = mWordBookDTOs.get(mLatestChoosenIndex);
            if (!mFlag) {
              mFlag = true;
            } else {
              mFlag = false;
            }
          } else {
            mDatas.add(new WordBookItem(WordBookItem.TYPE_BOOK_ALL, egoWordBook));
          }
          index++;
        }
        // Index 0 means either no match or a match on the first book; both end with the first book
        // as current.
        if (mLatestChoosenIndex == 0) {
          mDatas.set(mLatestChoosenIndex, mTempData);
          mCurEgoWordBook = mWordBookDTOs.get(mLatestChoosenIndex);
        }
        // The chosen book's stage and publisher are written back, so the next refresh and the next
        // stage or publisher load preselect it.
        mOWordBookDTO.stageId = mCurEgoWordBook.stageId;
        mOWordBookDTO.publisherId = mCurEgoWordBook.publisherId;
        // The footer row sits one past the last DTO index, which is why the click listener ignores
        // it.
        mDatas.add(new WordBookItem(WordBookItem.TYPE_BOOK_FOOTER));
        mHandler.sendEmptyMessage(MSG_WHTA_INIT_BOOK_DATA_SUCCESS);
      } else {
        mHandler.sendEmptyMessage(MSG_WHTA_EMPTY_BOOK_DATA_SUCCESS);
      }
    });
    // Called right after posting, without waiting for the list to be rebuilt.
    showStageGuideView();
  }

  @Override
  public void getWordPublisherListSuccess(ServiceResult<List<WordPublisherDTO>> result) {
    mHandler.post(() -> {
      if (!CollectionUtils.isEmpty(result.data)) {
        mWordPublisherDTOs = result.data;
        mPubDatas.clear();
        int index = 0;
        mLatestChoosenIndex = 0;
        BookBottomsheetItem mTempData = null;
        boolean mFlag = false;
        for (WordPublisherDTO publisher : mWordPublisherDTOs) {
          if (index == 0) {
            mTempData = new BookBottomsheetItem(publisher.name);
          }
          // Preselects the first publisher whose id equals mOWordBookDTO.publisherId and falls
          // back to the first publisher, just as the book loop does.
          if (StringUtils.equals(publisher.id, mOWordBookDTO.publisherId) && !mFlag) {
            mPubDatas.add(new BookBottomsheetItem(publisher.name));
            mLatestChoosenIndex = index;
            mCurPublisher = mWordPublisherDTOs.get(mLatestChoosenIndex);
            if (!mFlag) {
              mFlag = true;
            } else {
              mFlag = false;
            }
          } else {
            mPubDatas.add(new BookBottomsheetItem(publisher.name));
          }
          index++;
        }
        if (mLatestChoosenIndex == 0) {
          mPubDatas.set(mLatestChoosenIndex, mTempData);
          mCurPublisher = mWordPublisherDTOs.get(mLatestChoosenIndex);
        }
        mPubChoosenDatas.clear();
        // Copied out because the next load reuses mLatestChoosenIndex; the publisher message and
        // showJiaoCaiContent scroll to this value.
        mPubLatestChoosenIndex = mLatestChoosenIndex;
        mPubChoosenDatas.add(new BookBottomsheetItem(mCurPublisher.name));
        mHandler.sendEmptyMessage(MSG_WHTA_INIT_PUB_DATA_SUCCESS);
      } else {
        mHandler.sendEmptyMessage(MSG_WHTA_EMPTY_PUB_DATA_SUCCESS);
      }
    });
  }

  @Override
  public void getWordStageListSuccess(ServiceResult<List<WordStageDTO>> result) {
    mHandler.post(() -> {
      if (!CollectionUtils.isEmpty(result.data)) {
        mWordStageDTOs = result.data;
        int index = 0;
        mLatestChoosenIndex = 0;
        mStageDatas.clear();
        // Both stage lists are emptied before rebuilding, so the chosen list ends with exactly one
        // entry.
        mStageChoosenDatas.clear();
        BookStageItem mTempData = null;
        boolean mFlag = false;
        for (WordStageDTO wordStageDTO : mWordStageDTOs) {
          if (index == 0) {
            mTempData = new BookStageItem(wordStageDTO.name);
          }
          // Matches on mOWordBookDTO.stageId; e.g., for stages A, B, C with stageId equal to B's
          // id, B at index 1 is chosen, and an id found nowhere chooses A.
          if (StringUtils.equals(mOWordBookDTO.stageId, wordStageDTO.id) && !mFlag) {
            mStageDatas.add(new BookStageItem(wordStageDTO.name));
            mLatestChoosenIndex = index;
            mCurWordStage = mWordStageDTOs.get(mLatestChoosenIndex);
            if (!mFlag) {
              mFlag = true;
            } else {
              mFlag = false;
            }
          } else {
            mStageDatas.add(new BookStageItem(wordStageDTO.name));
          }
          index++;
        }
        if (mLatestChoosenIndex == 0) {
          mStageDatas.set(mLatestChoosenIndex, mTempData);
          mCurWordStage = mWordStageDTOs.get(mLatestChoosenIndex);
        }
        // Kept so showJiaoCaiContent can scroll back to the chosen stage later.
        mStageLatestChoosenIndex = mLatestChoosenIndex;
        mStageChoosenDatas.add(new BookStageItem(mCurWordStage.name));
        mHandler.sendEmptyMessage(MSG_WHTA_INIT_STAGE_DATA_SUCCESS);
      } else {
        mHandler.sendEmptyMessage(MSG_WHTA_EMPTY_STAGE_DATA_SUCCESS);
      }
    });
  }

  /**
   * 返回单本教材数据
   *
   * @param result
   */
  public void getBookInfoSuccess(ServiceResult<WordBookDTO> result) {
    // A null result keeps the previous reference book; a new one changes which stage, publisher
    // and book the next loads preselect.
    if (result.data != null)
      mOWordBookDTO = result.data;
  }

  /**
   * Hides the sheet only when the slide-out ends, so the animation stays visible; the duration
   * argument here is 100, against 150 for the slide-in.
   */
  private void dismissBottomSheet() {
    playViewAnimation(mBottomSheetLayout, Techniques.SlideOutDown,
        new Animator.AnimatorListener() {
          @Override
          public void onAnimationStart(Animator animation) {

          }

          @Override
          public void onAnimationEnd(Animator animation) {
            mBottomSheetLayout.setVisibility(View.GONE);
          }

          @Override
          public void onAnimationCancel(Animator animation) {

          }

          @Override
          public void onAnimationRepeat(Animator animation) {

          }
        }, 100);
  }
/**##################################################################
 *                      教材购买或兑换相关操作                                                                                *****/

  @Override
  public void queryHasBuyWordBookSuccess(ServiceResult<Boolean> result) {
    //已经购买过
    if (result.data) {
      // A bought book goes straight to the host's detail panel with the LEARNED status.
      getBookDetailInfoSuccess(mCurEgoWordBook, BOOK_STATUS_ENUM.LEARNED);
    } else {
      //未购买  弹出 兑换
      getUserDetailForVip();
    }
  }

  /**
   * Reached from the exchange dialog's commit button with mQueryLearnedBookDTO; buyWordBookSuccess
   * handles the result.
   */
  @Override
  public void buyWordBook(QueryLearnedBookDTO queryLearnedBookDTO) {
    ProcessDialogUtil.show(getActivity());
    mPresenter.buyWordBook(queryLearnedBookDTO);
  }


  @Override
  public void getComboDataList(QueryComboDTO mQueryComboDTO) {
    mPresenter.getComboDataList(mQueryComboDTO);
  }

  @Override
  public void getComboDataListSuccess(ServiceResult<PageResult<List<ComboDataSetDTO>>> result) {

  }

  @Override
  public void getFirstComboDataList(QueryComboDTO mQueryComboDTO) {
    mPresenter.getFirstComboDataList(mQueryComboDTO);
  }

  @Override
  public void getFirstComboDataListSuccess(ServiceResult<PageResult<List<ComboDataSetDTO>>> result) {

  }

  @Override
  public void getUserDetailForVipSuccess(ServiceResult<UserBean> result) {
    // The dialog reads the price by the current user's vip flag, refreshed here.
    WenWenApplication.currentUser().vip = result.data.vip;
    // The dialog shows the book with its beanNum and photo. Its commit button buys via buyWordBook
    // and its other button exchanges via exchangeBook, and both first store the book id in
    // mQueryLearnedBookDTO, which the later saveWordBook2 step reads.
    WenDouDialogUtil.showExchangeJiaoCaiDialog(getActivity(), mCurEgoWordBook,
        new UserWenDouDTO(mCurEgoWordBook.beanNum, mCurEgoWordBook.photo),
        new OnExchangeJiaoCaiDialogClickListener() {
          @Override
          public void onCommitClick(AppCompatDialog mExchangeJiaoCaiDialog) {
            //购买教材
            mQueryLearnedBookDTO.bookId = mCurEgoWordBook.id;
            buyWordBook(mQueryLearnedBookDTO);
          }

          @Override
          public void onCancelClick(AppCompatDialog mExchangeJiaoCaiDialog) {
            mExchangeJiaoCaiDialog.dismiss();
          }

          @Override
          public void onDuihuanCoilingClick(AppCompatDialog mExchangeJiaoCaiDialog) {
            //兑换教材
            mQueryLearnedBookDTO.bookId = mCurEgoWordBook.id;
            exchangeBook(mQueryLearnedBookDTO);
          }
        });
  }

  @Override
  public void exchangeBook(QueryLearnedBookDTO queryLearnedBookDTO) {
    mPresenter.exchangeBook(queryLearnedBookDTO);
  }

  @Override
  public void exchangeBookSuccess(ServiceResult<Integer> result) {
    // Fetching the user detail leads to getUserDetailSuccess, which shows the coiling dialog built
    // from result.data.ticket.
    getUserDetail();
    mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_BOOK_DATA.code,
        OBSERVABLE_CODE.REFRESH_EGO_BOOK_DATA.describe);
    mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code,
        OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.describe);
    // Marks the clicked row bought by replacing the item at mLatestPosition and redrawing only
    // that row; because the DTO is the same object held in mWordBookDTOs, a second click opens the
    // book's detail.
    if (mCurEgoWordBook != null) {
      mCurEgoWordBook.buyed = true;
      mDatas.set(mLatestPosition, new WordBookItem(WordBookItem.TYPE_BOOK_ALL, mCurEgoWordBook));
      mAdapter.notifyItemChanged(mLatestPosition);
    }
  }

  @Override
  public void getWordStageList(QueryWordStageDTO queryWordStageDTO) {
    if (!hadDataRequest) {
      hadDataRequest = true;
      // The spinner is turned on only when a request actually goes out.
      mSwipeRefreshLayout.setRefreshing(true);
      mPresenter.getWordStageList(queryWordStageDTO);
    }
  }

  @Override
  public void getWordPublisherList(QueryWordPublisherDTO queryWordPublisherDTO) {
    mPresenter.getWordPublisherList(queryWordPublisherDTO);
  }

  @Override
  public void getWordBookList(QueryWordBookDTO queryWordBookDTO) {
    // Every book request turns the spinner on; the book message, success or empty, turns it off.
    mSwipeRefreshLayout.setRefreshing(true);
    mPresenter.getWordBookList(queryWordBookDTO);
  }

  @Override
  public void saveWordBook(SaveWordBookDTO saveWordBookDTO) {
    ProcessDialogUtil.show(getActivity());
    mPresenter.saveWordBook(saveWordBookDTO);
  }

  @Override
  public void saveWordBookSuccess(ServiceResult<Boolean> result) {
    // Opens the main word screen with the book name URL-encoded, and mTab picks both the tab and
    // its title from EgoMainFragment.M_TITLE_ARR, so mTab must be a valid index there; otherwise
    // only a message is shown.
    if (!isChangeWordBook)
      Routers.open(getActivity(),
          ROUTER_CODE.EGO_BEIDANCI_MAIN.code
              + "?bookName=" + Uri.encode(mWordBookDTO.getBookName())
              + "&mTab=" + mTab
              + "&mTitle=" + EgoMainFragment.M_TITLE_ARR[mTab]);
    else
      showMsg("切换教材成功");
    // Both branches post the book and statistics refresh events.
    mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_BOOK_DATA.code,
        OBSERVABLE_CODE.REFRESH_EGO_BOOK_DATA.describe);
    mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code,
        OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.describe);
  }

  @Override
  public void saveWordBook2(SaveWordBookDTO saveWordBookDTO) {
    ProcessDialogUtil.show(getActivity());
    mPresenter.saveWordBook2(saveWordBookDTO);
  }

  @Override
  public void saveWordBookSuccess2(ServiceResult<Boolean> result) {
    // Ends the purchase flow: posts the statistics refresh and BUY_WORD_BOOK_SUCCESS events, then
    // closes the host activity.
    mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code,
        OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.describe);
    mPresenter.mRxManager.post(OBSERVABLE_CODE.BUY_WORD_BOOK_SUCCESS.code,
        OBSERVABLE_CODE.BUY_WORD_BOOK_SUCCESS.describe);
    getActivity().finish();
  }

  @Override
  public void queryHasBuyWordBook(QueryLearnedBookDTO queryLearnedBookDTO) {
    // Answers locally from the buyed flag the caller put in the DTO, without a server request, and
    // calls the success method synchronously.
    queryHasBuyWordBookSuccess(new ServiceResult<>(true, queryLearnedBookDTO.buyed));
  }

  @Override
  public void buyWordBookSuccess(ServiceResult<Integer> result) {
    mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_BOOK_DATA.code,
        OBSERVABLE_CODE.REFRESH_EGO_BOOK_DATA.describe);
    mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code,
        OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.describe);
    WenDouDialogUtil.dismissExchangeJiaoCaiDialog();
    // result.data from the buy response goes into the success dialog; confirming saves the bought
    // book through saveWordBook2, which finishes the activity, and sharing calls
    // showShareBottomSheet.
    WenDouDialogUtil.showExchangeJiaoCaiSuccessDialog(getActivity(),
        new UserWenDouDTO(result.data),
        new OnExchangeJiaoCaiDialogSuccessClickListener() {
          @Override
          public void onCommitClick(AppCompatDialog mExchangeJiaoCaiDialog) {
            WenDouDialogUtil.dismissExchangeJiaoCaiSuccessDialog();
            //执行切换教材操作
            saveWordBook2(new SaveWordBookDTO(mQueryLearnedBookDTO.bookId));
          }

          @Override
          public void onShareClick(AppCompatDialog mExchangeJiaoCaiDialog) {
            WenDouDialogUtil.dismissExchangeJiaoCaiSuccessDialog();
            showShareBottomSheet();
          }
        });
    if (mCurEgoWordBook != null) {
      mCurEgoWordBook.buyed = true;
      mDatas.set(mLatestPosition, new WordBookItem(WordBookItem.TYPE_BOOK_ALL, mCurEgoWordBook));
      mAdapter.notifyItemChanged(mLatestPosition);
    }
  }

  @Override
  public void showExchangeWenDouDialog(Integer mWenDou) {
    // Replaces the exchange dialog with one showing mWenDou; confirming routes to the account
    // money screen.
    WenDouDialogUtil.dismissExchangeJiaoCaiDialog();
    WenDouDialogUtil.showExchangeWenDouDialog(getActivity(),
        new UserWenDouDTO(mWenDou, mCurEgoWordBook.photo),
        new OnExchangeWenDouDialogClickListener() {
          @Override
          public void onCommitClick(AppCompatDialog mExchangeJiaoCaiDialog) {
            WenDouDialogUtil.dismissExchangeWenDouDialog();
            Routers.open(getActivity(), ROUTER_CODE.APP_MINE_ACCOUNT_MONEY_MIAN.code);
          }

          @Override
          public void onShareClick(AppCompatDialog mExchangeJiaoCaiDialog) {
            WenDouDialogUtil.dismissExchangeWenDouDialog();
            showShareBottomSheet();
          }
        });
  }

  /**
   * Toggles the publisher sheet; opening rebuilds the visible publisher items from
   * mWordPublisherDTOs, marks mCurPublisher and scrolls both lists to the stored indices, while
   * closing hides it at once and turns the arrow back down.
   */
  private void showJiaoCaiContent() {
    // This keeps visibility callbacks that arrive before the first publisher load from touching
    // any view.
    if (null == mCurPublisher)
      return;
    if (mBottomSheetLayout.getVisibility() == View.VISIBLE) {
      Drawable drawable = UIUtils.getDrawable(R.drawable.ic_arrow_down);
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      mPubSetBtn.setCompoundDrawables(null, null, drawable, null);
      mBottomSheetLayout.setVisibility(View.GONE);
    } else {
      mBottomSheetLayout.setVisibility(View.VISIBLE);
      playViewAnimation(mBottomSheetLayout, Techniques.SlideInUp, 150);
      mPubDatas.clear();
      mPubChoosenDatas.clear();
      for (WordPublisherDTO mWordPublisherDTO : mWordPublisherDTOs) {
        mPubDatas.add(new BookBottomsheetItem(mWordPublisherDTO.name));
      }
      mPubChoosenDatas.add(new BookBottomsheetItem(mCurPublisher.name));
      mBottomsheetAdapter.setChoosens(mPubChoosenDatas);
      Drawable drawable = UIUtils.getDrawable(R.drawable.ic_arrow_up);
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      mPubSetBtn.setCompoundDrawables(null, null, drawable, null);
      mStageRecyclerView.smoothScrollToPosition(mStageLatestChoosenIndex);
      mDataRecyclerView.smoothScrollToPosition(mPubLatestChoosenIndex);
    }
  }

  @Override
  public void onRetryBtnClick() {
    super.onRetryBtnClick();
    // Clears the guard so the stage request goes out even if an earlier one was sent and never
    // answered, restarting the whole chain.
    hadDataRequest = false;
    getWordStageList(new QueryWordStageDTO());
  }

  @Override
  public void getUserDetail() {
    mPresenter.getUserDetail();
  }

  @Override
  public void getUserDetailSuccess(ServiceResult<UserBean> result) {
    // Follows a successful exchange: swaps the exchange dialog for the coiling dialog, and
    // confirming saves the exchanged book with saveWordBook2.
    WenDouDialogUtil.dismissExchangeJiaoCaiDialog();
    WenDouDialogUtil.showExchangeCoilingDialog(getActivity(), result.data.ticket,
        new OnExchangeJiaoCaiDialogSuccessClickListener() {
          @Override
          public void onCommitClick(AppCompatDialog mExchangeJiaoCaiDialog) {
            WenDouDialogUtil.dismissExchangeCoilingJiaoCaiSuccessDialog();
            //执行切换教材操作
            saveWordBook2(new SaveWordBookDTO(mQueryLearnedBookDTO.bookId));
          }

          @Override
          public void onShareClick(AppCompatDialog mExchangeJiaoCaiDialog) {

          }
        });
  }

  @Override
  public void getUserDetailForVip() {
    mPresenter.getUserDetailForVip();
  }

  @Override
  public void userShareApp(UserShareDTO mUserShareDTO) {
    mPresenter.userShareApp(mUserShareDTO);
  }

  @Override
  public void userShareAppSuccess(ServiceResult<UserShareResultDTO> result) {

  }

  @Override
  public void listShareContent(UserShareDTO mUserShareDTO) {
    ProcessDialogUtil.show(getActivity());
    mPresenter.listShareContent(mUserShareDTO);
  }

  @Override
  public void listShareContentSuccess(ServiceResult<List<UserShareContentRespDto>> result) {

  }

  public void showShareBottomSheet() {
  }

  /**
   * Wraps the host's current book in a result so it passes through getBookInfoSuccess and its null
   * check.
   */
  @Override
  public void getCurrentWordBookDataSuccess(WordBookDTO mCurWordBookDTO) {
    //获取当前主fragment设置初始教材信息后,
    getBookInfoSuccess(new ServiceResult<>(true, mCurWordBookDTO));
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Toggles the publisher sheet each time the page becomes visible, so showing the page with the
    // sheet closed opens it.
    if (isVisibleToUser)
      showJiaoCaiContent();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Same toggle when a hidden fragment is shown again.
    if (!hidden) {
      showJiaoCaiContent();
    }
  }
}
