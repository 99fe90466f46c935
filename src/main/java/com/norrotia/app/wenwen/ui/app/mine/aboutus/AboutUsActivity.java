/*
 * Shows a routed "about us" screen. initView installs the toolbar and then fills the contact text
 * views from AboutUsDTO. Each view gets LinkMovementMethod so link spans in the text are
 * clickable, and the version line uses the DTO's version name. onRequestPermissionsResult handles
 * request code 10001: it shows a toast when the first permission is denied and otherwise places a
 * phone call if CALL_PHONE is actually granted.
 */
package com.norrotia.app.wenwen.ui.app.mine.aboutus;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.method.LinkMovementMethod;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseSimpleActivity;
import com.norrotia.app.wenwen.base.util.ToastUtil;

/**
 * Registers the route string so that Routers.open with this value launches the activity.
 */
@Router(value = "native.app.mine.aboutus")
public class AboutUsActivity extends BaseSimpleActivity {

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.m_url)
    AppCompatTextView mUrl;
    @BindView(R.id.m_weixin)
    AppCompatTextView mWeixin;
    @BindView(R.id.m_qq)
    AppCompatTextView mQq;
    @BindView(R.id.m_email)
    AppCompatTextView mEmail;
    @BindView(R.id.m_company)
    AppCompatTextView mCompany;
    @BindView(R.id.m_verionInfo)
    AppCompatTextView mVersion;

    /**
     * Source of every displayed contact string; its getters receive this activity as context.
     */
    AboutUsDTO mAboutUsDTO = new AboutUsDTO();

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_mine_about_us;
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        // The toolbar's navigation icon behaves like the back key.
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        initDataView();
    }

    private void initDataView() {
        // Without LinkMovementMethod, link spans set on these views would render but not respond
        // to taps.
        mUrl.setMovementMethod(LinkMovementMethod.getInstance());
        mWeixin.setMovementMethod(LinkMovementMethod.getInstance());
        mQq.setMovementMethod(LinkMovementMethod.getInstance());
        mEmail.setMovementMethod(LinkMovementMethod.getInstance());
        mCompany.setMovementMethod(LinkMovementMethod.getInstance());
        mUrl.setText(mAboutUsDTO.getUrl(this));
        mWeixin.setText(mAboutUsDTO.getWeiXin(this));
        mQq.setText(mAboutUsDTO.getQQ(this,this));
        mEmail.setText(mAboutUsDTO.getEmail());
        mCompany.setText(mAboutUsDTO.getCompany());
        mVersion.setText("版本： " + AboutUsDTO.getVerName(this));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 10001:
                // Only the first result is checked. An empty array falls through to the else
                // branch, where the live permission check still decides.
                if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) { // 权限被拒绝
                    ToastUtil.show("请先授权允许拨打电话");
                } else {
                    // ACTION_CALL needs CALL_PHONE, so the call starts only after this re-check
                    // passes.
                    if (ContextCompat.checkSelfPermission(mContext, Manifest
                            .permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        mContext.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse
                                ("tel:" + "400-0000-000")));
                    }
                }
                break;
        }
    }
}
