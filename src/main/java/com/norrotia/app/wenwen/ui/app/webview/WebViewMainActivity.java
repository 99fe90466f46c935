/*
 * Hosts a full-screen WebView opened through the router path declared on the class. initView
 * enables JavaScript, mirrors loading progress in a progress bar and the page title in the
 * toolbar, then loads the url extra. Back presses, including the toolbar's navigation button, step
 * back through web history first, and the WebView is destroyed before the activity.
 */
package com.norrotia.app.wenwen.ui.app.webview;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseSimpleActivity;
import com.norrotia.app.wenwen.library.util.common.StringUtils;

/**
 * H5页面: 打开路由参数 url 指定的网页, 标题取网页标题
 */
@Router("native.app.webview.main")
public class WebViewMainActivity extends BaseSimpleActivity {

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.m_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.m_web_view)
    WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_webview_main;
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        // Routing the toolbar arrow through onBackPressed makes it follow the same history-first
        // rule as the system back key.
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接继续在本页面打开
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar stays visible below 100 and is hidden at 100, so a reload shows it again
                // as progress restarts.
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                mToolbarTitle.setText(title);
            }
        });
        String url = getIntent().getStringExtra("url");
        // If StringUtils.isEmpty reports the url as empty, nothing is loaded and the page stays
        // blank.
        if (!StringUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // 先在网页内后退
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy, so the WebView releases its resources while the
        // activity is still being torn down.
        mWebView.destroy();
        super.onDestroy();
    }
}
