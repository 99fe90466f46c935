/*
 * Shows the signed-in user's profile as a list of rows and lets each editable row be changed.
 * initView builds the adapter and then asks the presenter for the profile.
 * getUserDetailInfoSuccess rebuilds mDatas from the returned UserBean through mUserInfoDTO, and a
 * handler message then attaches the new adapter and stops the spinner. A tap records the edited
 * field in mModifyField and anotherNameMap, then opens a picker, an editor screen or a route. Each
 * edit path writes the new value into both WenWenApplication.currentUser() and mUserInfoDTO and
 * sends the whole DTO through modifyUserInfo, whose success callback names the changed field in a
 * message.
 */
package com.norrotia.app.wenwen.ui.app.mine.userinfo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.PARCELABLE_KEY;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.base.util.file.FileService;
import com.norrotia.app.wenwen.data.dto.mine.userinfo.PerfectResultDTO;
import com.norrotia.app.wenwen.data.dto.mine.userinfo.UserInfoDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.library.entity.baseifo.USER_PROPERTY_ENUM;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.actionsheet.ActionSheetItem;
import com.norrotia.app.wenwen.library.view.widget.actionsheet.ActionSheetUtil;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.app.wenwen.library.view.widget.imagepicker.NorrotiaImagePicker;
import com.norrotia.app.wenwen.library.view.widget.imagepicker.bean.ImageItem;
import com.norrotia.app.wenwen.ui.app.mine.userinfo.adapter.UserInfoAdapter;
import com.norrotia.app.wenwen.ui.app.mine.userinfo.adapter.UserInfoItem;
import com.norrotia.app.wenwen.ui.app.mine.wendou.util.ReWardDialogUtil;
import com.norrotia.app.wenwen.ui.widget.EditTextActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * 描述: 用户信息展示主界面
 * 步骤:
 * 1) 展示用户基本信息列表
 * 2) 编辑用户信息
 */
@Router("native.app.mine.userinfo")
public class UserInfoActivity extends BaseActivity<UserInfoPresenter, UserInfoModel> implements UserInfoProtocol.View,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Message code sent once the rows have been rebuilt; mHandler answers it by attaching mAdapter
     * and ending the refresh spinner.
     */
    private static final int MSG_WHTA_INIT_DATA_SUCCESS = 1001;
    private static final int REQUEST_CODE_NICK_NAME = 1;
    private static final int REQUEST_CODE_NAME = 2;
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.m_recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Rows shown by every adapter this screen builds. The click listener indexes this list by the
     * clicked position, so its order must match the displayed order.
     */
    List<UserInfoItem> mDatas = new ArrayList<>();
    /**
     * Scratch reference that is reused for three things: the row being built, the row just tapped,
     * and the header row during a photo upload.
     */
    UserInfoItem mEntity;
    @BindView(R.id.m_bottomsheet)
    BottomSheetLayout mBottomSheetLayout;

    UserInfoAdapter mAdapter;

    String mModifyField;//修改的属性
    /**
     * Maps a property code to its display name. An entry is put on each tap, and a repeated tap
     * overwrites the same key, so modifyUserInfoSuccess can name whichever field mModifyField
     * points at.
     */
    ArrayMap<String, String> anotherNameMap = new ArrayMap<>();
    private UserBean mUserBean = new UserBean();
    /**
     * Full profile sent on every modification. Each edit changes one field but sends the whole
     * object, so it must first be filled by setUserInfo in getUserDetailInfoSuccess, or the other
     * fields go out unset.
     */
    UserInfoDTO mUserInfoDTO = new UserInfoDTO();

    /**
     * A Handler built without a Looper argument binds to the thread that creates it, which is the
     * main thread for an activity field, so its messages and posted runnables run on the UI
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHTA_INIT_DATA_SUCCESS:
                    if (null != mAdapter) {
                        // This swaps in the adapter built in getUserDetailInfoSuccess and ends the
                        // refresh spinner started by getUserDetailInfo.
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_mine_user_info;
    }

    @Override
    public void initView() {
        // The toolbar's navigation button simply finishes the activity.
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(view -> finish());
        // Order matters: the adapter and the listeners must exist before the first load, because
        // the load's result only replaces mAdapter and relies on mRecyclerView being set up.
        initRecyclerViewData();
        getUserDetailInfo();
    }

    private void initRecyclerViewData() {
        mAdapter = new UserInfoAdapter(mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
        // The spinner starts before the first load and is stopped by the
        // MSG_WHTA_INIT_DATA_SUCCESS message or by a response with null data.
        mSwipeRefreshLayout.setRefreshing(true);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(UIUtils.getColor(R.color.divider_gray)).sizeResId(R.dimen.divider_1px).build());
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position maps straight into mDatas, which holds because each adapter is
                // built over this same list.
                mEntity = mDatas.get(position);
                // Rows of item type 3 only take the copy path below, and among them only the
                // invitation row does anything. Every other row falls through to the edit
                // branches.
                if (3 == mEntity.getItemType()) {
                    //邀请码单独处理
                    if(StringUtils.equals(USER_PROPERTY_ENUM.INVITATION.code,mEntity.mCode)){
                        // Puts the row's value, the invitation code, on the system clipboard as
                        // plain text with a fixed label, then confirms with a message.
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(ClipData.newPlainText("闻问学堂邀请码",mEntity.mValue));
                        showMsg("复制成功，可以发给朋友们了");
                    }
                } else {
                    // Photo row: action sheet index 0 opens the album picker and index 1 goes
                    // straight to the camera. Both crop to a rectangle in single-select mode and
                    // deliver the result to mOnHanlderResultCallback.
                    if (StringUtils.equals(USER_PROPERTY_ENUM.PHOTOURI.code, mEntity.mCode)) {//修改头像
                        anotherNameMap.put(USER_PROPERTY_ENUM.PHOTOURI.code, USER_PROPERTY_ENUM.PHOTOURI.describe);
                        mModifyField = USER_PROPERTY_ENUM.PHOTOURI.code;//修改的属性
                        ArrayList<ActionSheetItem> mTitles = new ArrayList<>();
                        mTitles.add(new ActionSheetItem("相册"));
                        mTitles.add(new ActionSheetItem("照相机"));
                        ActionSheetUtil.showActionSheet(UserInfoActivity.this, mBottomSheetLayout, "请选择操作", mTitles, (layout, i) -> {
                            switch (i) {
                                case 0:
                                    NorrotiaImagePicker
                                            .with(UserInfoActivity.this)
                                            .crop(true)
                                            .showCamera(true)
                                            .multiMode(false)
                                            .saveRectangle(true)
                                            .onSuccess(mOnHanlderResultCallback)
                                            .execute();
                                    // The sheet is closed right after the picker is launched; the
                                    // upload itself happens later in the callback.
                                    layout.dismissSheet();
                                    break;
                                case 1:
                                    NorrotiaImagePicker
                                            .with(UserInfoActivity.this)
                                            .crop(true)
                                            .showCamera(true)
                                            .takePhote()
                                            .multiMode(false)
                                            .saveRectangle(true)
                                            .onSuccess(mOnHanlderResultCallback)
                                            .execute();
                                    layout.dismissSheet();
                                    break;
                                default:
                                    break;
                            }
                        });
                    } else if (StringUtils.equals(USER_PROPERTY_ENUM.NICKNAME.code, mEntity.mCode)) {//修改昵称
                        anotherNameMap.put(USER_PROPERTY_ENUM.NICKNAME.code, USER_PROPERTY_ENUM.NICKNAME.describe);
                        mModifyField = USER_PROPERTY_ENUM.NICKNAME.code;//修改的属性
                        // Nickname row: the editor is started with startActivity, so nothing
                        // returns through onActivityResult. The bundle carries
                        // FILL_USER_NICKNAME_SUCCESS under the EDIT_TEXT_FILL_DONE key, plus the
                        // current value, a single line and at most 50 characters; the new text
                        // arrives in fillUserNicknameSuccess.
                        Intent intent = new Intent(UserInfoActivity.this, EditTextActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("HINT", "请输入用户" + USER_PROPERTY_ENUM.NICKNAME.describe);
                        bundle.putString("TITLE", USER_PROPERTY_ENUM.NICKNAME.describe);
                        bundle.putString("CONTENT_VALUE", mEntity.mValue);
                        bundle.putInt("LINES", 1);
                        bundle.putInt("MAX_LENGTH", 50);
                        bundle.putString(PARCELABLE_KEY.EDIT_TEXT_FILL_DONE.code, OBSERVABLE_CODE.FILL_USER_NICKNAME_SUCCESS.code);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (StringUtils.equals(USER_PROPERTY_ENUM.NAME.code, mEntity.mCode)) {//修改用户姓名
                        anotherNameMap.put(USER_PROPERTY_ENUM.NAME.code, USER_PROPERTY_ENUM.NAME.describe);
                        mModifyField = USER_PROPERTY_ENUM.NAME.code;//修改的属性
                        // Name row: same editor setup as the nickname, but it carries
                        // FILL_USER_NAME_SUCCESS, so the result arrives in fillUserNameSuccess.
                        Intent intent = new Intent(UserInfoActivity.this, EditTextActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("HINT", "请输入" + USER_PROPERTY_ENUM.NAME.describe);
                        bundle.putString("TITLE", USER_PROPERTY_ENUM.NAME.describe);
                        bundle.putString("CONTENT_VALUE", mEntity.mValue);
                        bundle.putInt("LINES", 1);
                        bundle.putInt("MAX_LENGTH", 50);
                        bundle.putString(PARCELABLE_KEY.EDIT_TEXT_FILL_DONE.code, OBSERVABLE_CODE.FILL_USER_NAME_SUCCESS.code);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (StringUtils.equals(USER_PROPERTY_ENUM.SEX.code, mEntity.mCode)) {//修改用户性别
                        anotherNameMap.put(USER_PROPERTY_ENUM.SEX.code, USER_PROPERTY_ENUM.SEX.describe);
                        mModifyField = USER_PROPERTY_ENUM.SEX.code;//修改的属性
                        // Title order fixes the indexes used in the callback below: 0 is male, 1
                        // is female and 2 is secret.
                        ArrayList<ActionSheetItem> mTitles = new ArrayList<>();
                        mTitles.add(new ActionSheetItem(USER_PROPERTY_ENUM.MALE.describe));
                        mTitles.add(new ActionSheetItem(USER_PROPERTY_ENUM.FEMALE.describe));
                        mTitles.add(new ActionSheetItem(USER_PROPERTY_ENUM.SECRECT.describe));
                        ArrayList<ActionSheetItem> mChoosens = new ArrayList<>();
                        // Preselects the current choice. The male and female checks read the
                        // global user's sex, and the secret check reads mUserInfoDTO.sex. Matching
                        // ignores case, and when nothing matches the label is an empty string.
                        mChoosens.add(new ActionSheetItem(
                                StringUtils.equalsIgnoreCase(WenWenApplication.currentUser().sex, USER_PROPERTY_ENUM.MALE.code) ?
                                        USER_PROPERTY_ENUM.MALE.describe :
                                        (StringUtils.equalsIgnoreCase(WenWenApplication.currentUser().sex, USER_PROPERTY_ENUM.FEMALE.code) ? USER_PROPERTY_ENUM.FEMALE.describe :
                                                (StringUtils.equalsIgnoreCase(mUserInfoDTO.sex, USER_PROPERTY_ENUM.SECRECT.code) ? USER_PROPERTY_ENUM.SECRECT.describe : ""))));
                        ActionSheetUtil.showActionSheet(UserInfoActivity.this, mBottomSheetLayout, "请选择性别", mTitles, mChoosens, (layout, i) -> {
                            // Defaults to the secret code. An index outside 0 to 2 leaves the
                            // sheet open, yet that default is still written and sent below.
                            String sex = USER_PROPERTY_ENUM.SECRECT.code;
                            switch (i) {
                                case 0:
                                    sex = USER_PROPERTY_ENUM.MALE.code;
                                    layout.dismissSheet();
                                    break;
                                case 1:
                                    sex = USER_PROPERTY_ENUM.FEMALE.code;
                                    layout.dismissSheet();
                                    break;
                                case 2:
                                    sex = USER_PROPERTY_ENUM.SECRECT.code;
                                    layout.dismissSheet();
                                    break;
                                default:
                                    break;
                            }
                            // The global user and the DTO are updated before the request goes out,
                            // so the local copies change whether or not the server accepts it.
                            WenWenApplication.currentUser().sex = sex;
                            mUserInfoDTO.sex = WenWenApplication.currentUser().sex;

                            modifyUserInfo(mUserInfoDTO);
                        });
                    } else if (StringUtils.equals(USER_PROPERTY_ENUM.BIRTHDAY.code, mEntity.mCode)) {//修改用户生日
                        anotherNameMap.put(USER_PROPERTY_ENUM.BIRTHDAY.code, USER_PROPERTY_ENUM.BIRTHDAY.describe);
                        mModifyField = USER_PROPERTY_ENUM.BIRTHDAY.code;//修改的属性
                        // showDatePickerView is given birthdayStr as its starting date and may
                        // throw ParseException; in that case the trace is only printed and nothing
                        // is sent.
                        try {
                            UIUtils.showDatePickerView(UserInfoActivity.this, mUserInfoDTO.birthdayStr, "", (date, sdf) -> {
                                // The picker supplies both the date and its formatter. The
                                // formatted text is stored in birthday, not birthdayStr, and the
                                // displayed row changes only on the next reload.
                                WenWenApplication.currentUser().birthday = sdf.format(date);
                                mUserInfoDTO.birthday = WenWenApplication.currentUser().birthday;
                                modifyUserInfo(mUserInfoDTO);
                            });
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else if (StringUtils.equals(USER_PROPERTY_ENUM.CITY.code, mEntity.mCode)) {//修改用户所在城市
                        anotherNameMap.put(USER_PROPERTY_ENUM.CITY.code, USER_PROPERTY_ENUM.CITY.describe);
                        mModifyField = USER_PROPERTY_ENUM.CITY.code;//修改的属性
                        UIUtils.showCityPickerView(UserInfoActivity.this, WenWenApplication.currentUser().city, (province, city, area, pvOptions) -> {
                            // Stores province and city joined by one space, so province "P" and
                            // city "C" give "P C". The area value is dropped.
                            String pickerViewText = province + " " + city;
                            WenWenApplication.currentUser().city = pickerViewText;
                            mUserInfoDTO.city = WenWenApplication.currentUser().city;
                            modifyUserInfo(mUserInfoDTO);
                        });
                    } else if (StringUtils.equals(USER_PROPERTY_ENUM.SCHOOL.code, mEntity.mCode)) {//修改用户所在毕业学校
                        anotherNameMap.put(USER_PROPERTY_ENUM.SCHOOL.code, USER_PROPERTY_ENUM.SCHOOL.describe);
                        mModifyField = USER_PROPERTY_ENUM.SCHOOL.code;//修改的属性
                        // School row: opens the school route. The chosen name comes back through
                        // modifyUserSchoolInfoSuccess, which sends the update.
                        Routers.open(UserInfoActivity.this, ROUTER_CODE.MINE_LOCATION_SCHOOL_DIPLOMA.code);
                    }
                }
            }
        });
    }

    /**
     * @param userInfoDTO
     * 修改信息
     */
    @Override
    public void modifyUserInfo(UserInfoDTO userInfoDTO) {
        // Shows the progress dialog before the presenter sends the DTO. Every edit path ends here.
        ProcessDialogUtil.show(this);
        mPresenter.modifyUserInfo(userInfoDTO);
    }

    /**
     * @param mSchoolName 接收选择的学校名称 修改学校字段
     */
    @Override
    public void modifyUserSchoolInfoSuccess(String mSchoolName) {
        // This shows the progress dialog, and then modifyUserInfo shows it again before sending.
        ProcessDialogUtil.show(this);
        WenWenApplication.currentUser().school = mSchoolName;
        mUserInfoDTO.school = WenWenApplication.currentUser().school;
        modifyUserInfo(mUserInfoDTO);
    }

    /**
     * @param name
     * 修改用户姓名 成功
     */
    @Override
    public void fillUserNameSuccess(String name) {
        // Called with the text from the name editor. It updates the global user and the DTO, then
        // sends the full profile.
        WenWenApplication.currentUser().name = name;
        mUserInfoDTO.name = WenWenApplication.currentUser().name;
        modifyUserInfo(mUserInfoDTO);
    }

    /**
     * @param nickname 修改用户昵称 成功
     */
    @Override
    public void fillUserNicknameSuccess(String nickname) {
        // Same flow as fillUserNameSuccess, but for the nickname field.
        WenWenApplication.currentUser().nickname = nickname;
        mUserInfoDTO.nickname = WenWenApplication.currentUser().nickname;
        modifyUserInfo(mUserInfoDTO);
    }

    /**
     * @param result 修改用户信息成功
     *               1)提示修改成功
     *               2)发送修改成功事件
     *               3)有奖励时弹出奖励对话框
     */
    @Override
    public void modifyUserInfoSuccess(ServiceResult<PerfectResultDTO> result) {
        // The field name comes from anotherNameMap keyed by mModifyField. For example, after a tap
        // on the nickname row mModifyField holds NICKNAME.code, so the message reads 修改 + the
        // nickname's display name + 成功.
        showMsg("修改" + anotherNameMap.get(mModifyField) + "成功");
        // Broadcasts MODIFY_USER_INFO_SUCCESS through the presenter's RxManager so other
        // subscribers can react to the profile change.
        mPresenter.mRxManager.post(OBSERVABLE_CODE.MODIFY_USER_INFO_SUCCESS.code, OBSERVABLE_CODE.MODIFY_USER_INFO_SUCCESS.describe);
        // A reward dialog appears only when the response carries data; a null data field just
        // skips it.
        if (null != result.data) {
            ReWardDialogUtil.showReWardDialog(UserInfoActivity.this, result.data.reward);
        }
    }

    /**
     * 获取用户信息
     */
    @Override
    public void getUserDetailInfo() {
        // Every reload path, whether first load, pull to refresh or retry, comes through here and
        // turns the spinner on before asking the presenter.
        mSwipeRefreshLayout.setRefreshing(true);
        mPresenter.getUserDetailInfo();
    }

    @Override
    public void onRetryBtnClick() {
        super.onRetryBtnClick();
        // After the base retry handling, the same reload as a pull to refresh is issued.
        getUserDetailInfo();
    }

    /**
     * @param result 接收返回的数据并刷新界面
     */
    @Override
    public void getUserDetailInfoSuccess(ServiceResult<UserBean> result) {
        // The rows are rebuilt on the main thread, posted through mHandler. A fresh
        // adapter is built over the same mDatas, and the handler message has it
        // attached. A response with null data leaves the list and the adapter untouched and
        // stops the spinner.
        mHandler.post(() -> {
            if (null != result.data) {
                // Rows are rebuilt from scratch in a fixed order: photo, nickname, name, sex,
                // birthday, city, school, invitation. The photo upload callback depends on the
                // header staying at index 0.
                mDatas.clear();
                //1> 获取用户信息成功后并给 用户对象赋值
                mUserBean = result.data;
                // mUserInfoDTO is filled from the bean here, and the rows below read their values
                // from the DTO rather than from the bean.
                mUserInfoDTO.setUserInfo(mUserBean);
                mEntity = new UserInfoItem(UserInfoItem.TYPE_HEADER, USER_PROPERTY_ENUM.PHOTOURI.describe, mUserInfoDTO.photo, USER_PROPERTY_ENUM.PHOTOURI.code);
                mDatas.add(mEntity);
                mEntity = new UserInfoItem(UserInfoItem.TYPE_TEXT, USER_PROPERTY_ENUM.NICKNAME.describe, mUserInfoDTO.nickname, USER_PROPERTY_ENUM.NICKNAME.blank, USER_PROPERTY_ENUM.NICKNAME.code);
                mDatas.add(mEntity);
                mEntity = new UserInfoItem(UserInfoItem.TYPE_TEXT, USER_PROPERTY_ENUM.NAME.describe, mUserInfoDTO.name, USER_PROPERTY_ENUM.NAME.blank, USER_PROPERTY_ENUM.NAME.code);
                mDatas.add(mEntity);
                // Turns the sex code into display text, ignoring case. An unrecognised or missing
                // code shows as an empty string.
                mEntity = new UserInfoItem(UserInfoItem.TYPE_TEXT, USER_PROPERTY_ENUM.SEX.describe,
                        StringUtils.equalsIgnoreCase(mUserInfoDTO.sex, USER_PROPERTY_ENUM.MALE.code) ?
                                USER_PROPERTY_ENUM.MALE.describe :
                                (StringUtils.equalsIgnoreCase(mUserInfoDTO.sex, USER_PROPERTY_ENUM.FEMALE.code) ? USER_PROPERTY_ENUM.FEMALE.describe :
                                        (StringUtils.equalsIgnoreCase(mUserInfoDTO.sex, USER_PROPERTY_ENUM.SECRECT.code) ? USER_PROPERTY_ENUM.SECRECT.describe : "")), USER_PROPERTY_ENUM.SEX.blank, USER_PROPERTY_ENUM.SEX.code);
                mDatas.add(mEntity);


                // A non-empty birthday with no '-' is read as epoch milliseconds and formatted
                // with DATE_FORMAT; "86400000", for example, is one day after the epoch. A value
                // that holds a '-' is shown as it is. An empty value leaves birthdayStr unchanged.
                // Text with no '-' that is not a plain number makes Long.parseLong throw.
                if (!StringUtils.isEmpty(result.data.birthday) && !StringUtils.contains(result.data.birthday, "-")) {
                    Date date = new Date(Long.parseLong(result.data.birthday));
                    SimpleDateFormat sdf = new SimpleDateFormat(USER_PROPERTY_ENUM.DATE_FORMAT.code);
                    mUserInfoDTO.birthdayStr = sdf.format(date);
                } else if (StringUtils.contains(result.data.birthday, "-")) {
                    mUserInfoDTO.birthdayStr = mUserInfoDTO.birthday;
                }
                mEntity = new UserInfoItem(UserInfoItem.TYPE_TEXT, USER_PROPERTY_ENUM.BIRTHDAY.describe, mUserInfoDTO.birthdayStr, USER_PROPERTY_ENUM.BIRTHDAY.blank, USER_PROPERTY_ENUM.BIRTHDAY.code);
                mDatas.add(mEntity);
                mEntity = new UserInfoItem(UserInfoItem.TYPE_TEXT, USER_PROPERTY_ENUM.CITY.describe, mUserInfoDTO.city, USER_PROPERTY_ENUM.CITY.blank, USER_PROPERTY_ENUM.CITY.code);
                mDatas.add(mEntity);
                mEntity = new UserInfoItem(UserInfoItem.TYPE_TEXT, USER_PROPERTY_ENUM.SCHOOL.describe, mUserInfoDTO.school, USER_PROPERTY_ENUM.SCHOOL.blank, USER_PROPERTY_ENUM.SCHOOL.code);
                mDatas.add(mEntity);
                mEntity = new UserInfoItem(UserInfoItem.TYPE_READ_ONLY, USER_PROPERTY_ENUM.INVITATION.describe, mUserInfoDTO.invitation, USER_PROPERTY_ENUM.INVITATION.blank, USER_PROPERTY_ENUM.INVITATION.code);
                mDatas.add(mEntity);

                // A new adapter is built over the same mDatas list, and the message below attaches
                // it on the next pass of the main loop.
                mAdapter = new UserInfoAdapter(mDatas);
                mHandler.sendEmptyMessage(MSG_WHTA_INIT_DATA_SUCCESS);
            } else {
                // With no data, the existing rows and adapter stay as they were and only the
                // spinner stops.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        // The swipe gesture triggers the same load as the first screen open.
        getUserDetailInfo();
    }

    /**
     * Picker result: an empty selection does nothing. Otherwise only the first image's path is
     * uploaded, with a progress dialog shown until either callback hides it.
     */
    NorrotiaImagePicker.OnSuccessResult mOnHanlderResultCallback = mData -> {
        if (!CollectionUtils.isEmpty(mData.getDatas())) {
            ProcessDialogUtil.show(UserInfoActivity.this);
            FileService.uploadAttachment(new Action1() {
                @Override
                public void call(Object o) {
                    // The first callback receives a ServiceResult. On failure its message is shown
                    // as an alert; on success its data is taken as the new photo string.
                    ServiceResult serviceResult = (ServiceResult) o;
                    ProcessDialogUtil.hide();
                    if (!serviceResult.success) {
                        showMsg(serviceResult.msg, AppMsg.STYLE_ALERT);
                    } else {
                        WenWenApplication.currentUser().photo = (String) serviceResult.data;
                        mUserInfoDTO.photo = WenWenApplication.currentUser().photo;
                        // The header row is cleared and notified, then set to the new photo and
                        // notified again, and only after that is the DTO sent to save the change.
                        mEntity = mDatas.get(0);
                        mEntity.mValue = null;
                        mAdapter.notifyItemChanged(0);
                        mEntity.mValue = WenWenApplication.currentUser().photo;
                        mAdapter.notifyItemChanged(0);
                        modifyUserInfo(mUserInfoDTO);
                    }
                }
            }, new Action1() {
                @Override
                public void call(Object o) {
                    // Second callback, for a failed upload: it hides the dialog and shows a fixed
                    // failure alert, and the profile is not modified.
                    ProcessDialogUtil.hide();
                    showMsg("头像设置失败", AppMsg.STYLE_ALERT);
                }
            }, ((ImageItem) mData.getDatas().get(0)).getPath());
        }
    };

}
