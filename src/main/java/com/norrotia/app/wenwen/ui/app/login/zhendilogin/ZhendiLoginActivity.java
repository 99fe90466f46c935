/*
 * Screen where the user enters an account and password either to log in or to bind that account,
 * chosen by the "LoginType" string extra. Text watchers keep the button enabled only while both
 * fields hold text. A click validates the trimmed values, builds a ZhendiLoginDTO and routes it
 * through zhendiLogin or zhendiBind, which show a progress dialog and hand off to the presenter.
 * When a login is accepted but not passed, the presenter calls zhendiLoginSuccess, and this screen
 * moves on to phone binding.
 */
package com.norrotia.app.wenwen.ui.app.login.zhendilogin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.login.ZhendiAccountDTO;
import com.norrotia.app.wenwen.data.dto.login.ZhendiLoginDTO;
import com.norrotia.app.wenwen.data.dto.login.ZhendiLoginResultDTO;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.ui.app.login.main.LoginActivity;
import com.norrotia.app.wenwen.ui.app.login.zhendiBindPhone.ZhendiBindPhoneActivity;

public class ZhendiLoginActivity extends BaseActivity<ZhendiLoginPresenter, ZhendiLoginModel> implements ZhendiLoginProtocol.View {

    @BindView(R.id.m_zhendi_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_account_code)
    EditText mAccountEditText;
    @BindView(R.id.m_password_code)
    EditText mPwdEditText;
    @BindView(R.id.login_btn)
    Button mLoginBtn;
    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.zhidetitle_text_view)
    TextView mTextView;
    private Intent mIntent;
    /**
     * Set in initView from the "LoginType" extra and read by the title setup, click routing and
     * back handling. The launching intent must therefore carry this extra, because every use calls
     * equals on it.
     */
    private String loginType;


    @Override
    public int getLayoutId() {
        return R.layout.activity_app_login_zhendi;
    }

    @Override
    public void initView() {
        mIntent = getIntent();
        loginType = mIntent.getStringExtra("LoginType");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The visible heading is carried by mToolbarTitle rather than by the toolbar's own title.
        mToolbar.setTitle(" ");
        // Only "bind" changes the button text and subtitle; any other value keeps the login labels
        // and sets only the login heading.
        if (loginType.equals("bind")) {
            mLoginBtn.setText("绑定");
            mToolbarTitle.setText("真滴绑定");
            mTextView.setText("真滴会员绑定");
        } else {
            mToolbarTitle.setText("真滴登录");
        }
        pageListener();
    }

    private void pageListener() {
        mAccountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                loginBtnEnabled();
            }
        });
        mPwdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                loginBtnEnabled();
            }
        });
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginClick();
            }
        });
    }

    /**
     * Trims both inputs and reports the first missing field, checking the account before the
     * password. For example, an account of "  abc " becomes "abc" and an empty password shows the
     * password message. Otherwise the request is dispatched by loginType; a loginType that is
     * neither "bind" nor "login" does nothing after validation.
     */
    private void loginClick() {

        String account = StringUtils.trim(mAccountEditText.getText().toString());
        String password = StringUtils.trim(mPwdEditText.getText().toString());
        String msg = "";
        if (StringUtils.isEmpty(account)) {
            msg = "账号不能为空";
        } else if (StringUtils.isEmpty(password)) {
            msg = "密码不能为空";
        }
        if (!StringUtils.isEmpty(msg)) {
            showMsg(msg);
        } else {
            ZhendiLoginDTO zhendiLoginDTO = new ZhendiLoginDTO(account, password);
            if (loginType.equals("bind")) {
                zhendiBind(zhendiLoginDTO);
            } else if (loginType.equals("login")) {
                zhendiLogin(zhendiLoginDTO);
            }
        }
    }

    /**
     * The button follows the raw text lengths, so whitespace-only input still enables it.
     * loginClick's trimmed check then reports that field as empty.
     */
    private void loginBtnEnabled() {
        if (mAccountEditText.getText().length() > 0 && mPwdEditText.getText().length() > 0) {
            mLoginBtn.setEnabled(true);
        } else {
            mLoginBtn.setEnabled(false);
        }
    }

    /**
     * The toolbar's back arrow also comes here. In bind mode this returns to the previous screen;
     * in any other mode it opens LoginActivity and finishes this one.
     */
    @Override
    public void onBackPressed() {
        if (loginType.equals("bind")) {
            super.onBackPressed();
        } else {
            Intent LoginIntent = new Intent(this, LoginActivity.class);
            this.startActivity(LoginIntent);
            finish();
        }
    }

    @Override
    public void zhendiLogin(ZhendiLoginDTO zhendiLoginDTO) {
        // The dialog is shown before the request; the presenter's result and error callbacks both
        // hide it.
        ProcessDialogUtil.show(this);
        mPresenter.zhendiLogin(zhendiLoginDTO);
    }

    /**
     * Reached from the presenter only when the server reported success with pass false, so the
     * check here repeats the presenter's. The untrimmed account text is passed to
     * ZhendiBindPhoneActivity under the OBJ_ZHENDI_LOGIN_DTO_KEY extra, and this screen closes.
     */
    @Override
    public void zhendiLoginSuccess(ZhendiLoginResultDTO zhendiLoginResultDTO) {
        if (!zhendiLoginResultDTO.pass) {
            ZhendiAccountDTO zhendiAccountDTO = new ZhendiAccountDTO(mAccountEditText.getText().toString());
            Intent intent = new Intent(this, ZhendiBindPhoneActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("OBJ_ZHENDI_LOGIN_DTO_KEY", zhendiAccountDTO);
            intent.putExtras(bundle);
            this.startActivity(intent);
            finishActivity();
        }
    }

    @Override
    public void zhendiBind(ZhendiLoginDTO zhendiLoginDTO) {
        // As with login, the presenter's callbacks are what hide this dialog again.
        ProcessDialogUtil.show(this);
        mPresenter.zhendiBind(zhendiLoginDTO);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
