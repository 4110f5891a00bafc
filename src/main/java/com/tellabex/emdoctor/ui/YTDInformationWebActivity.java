/*
 * Shows a health-news web page from the injected linkUrl, puts each page title into the title bar
 * and hosts HTML5 full-screen video in the root layout. The WebChromeClient keeps at most one
 * custom view in customView and customViewCallback. Showing that view swaps the WebView out for
 * it, and hiding it swaps them back. Both the close icon and the back key lead to leaving the
 * page, and the back key goes through closeActivity, which walks back through the WebView history
 * before finishing.
 */
package com.tellabex.emdoctor.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.tools.YTDUINavigationBarHelper;
import com.tellabex.tools.YTDUIStatusBarHelper;
import com.tellabex.tools.log.YTDLog;

import app.databinding.WebInformationBinding;

/**
 * 功能描述：健康资讯
 */
@Route(path = "/app/homePage/Web")
public class YTDInformationWebActivity extends YtdBaseActivity<WebInformationBinding, BaseViewModel> {

    @Autowired
    public String linkUrl;

    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public static final int defaultFlag = View.SYSTEM_UI_FLAG_VISIBLE;

    @Override
    public final int getLayoutId() {
        YTDUINavigationBarHelper.setNavigationBarLightMode(this);
        return R.layout.activity_ytd_information_web;
    }

    @Override
    public final void onPostSetup() {
        ViewGroup.LayoutParams layoutParams = binding.vTopBg.getLayoutParams();
        // The height is the status bar height plus the 50dp title bar, so the background sits
        // behind both.
        layoutParams.height = YTDUIStatusBarHelper.getStatusBarHeight(this) + (int) getResources().getDimension(R.dimen.dp_50);
        if (titleRightIcon != null) {
            titleRightIcon.setImageResource(R.mipmap.ic_close_circle_light);
        }
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void initData() {
        setTitleRightIconClick(v -> finish());
        // With an empty or null linkUrl nothing loads and no chrome client is installed, so the
        // title is never set from a page.
        if (!TextUtils.isEmpty(linkUrl)) {
            binding.wvInformation.loadUrl(linkUrl);
            binding.wvInformation.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    setTitleText(title);
                }

                /**
                 * 播放视频
                 */
                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    super.onShowCustomView(view, callback);
                    try {
                        // Only one custom view is kept; a second request while one is showing is
                        // turned down at once through its own callback, and the first view stays.
                        if (customView != null) {
                            callback.onCustomViewHidden();
                            return;
                        }
                        customView = view;
                        binding.rootLayout.addView(customView);
                        customViewCallback = callback;
                        // Hiding the WebView lets the custom view fill the root layout in its
                        // place.
                        binding.wvInformation.setVisibility(View.GONE);
                    } catch (Exception e) {
                        YTDLog.log(e);
                    }
                }

                /**
                 * 销毁播放
                 */
                @Override
                public void onHideCustomView() {
                    try {
                        // The WebView is made visible before the null check, so it comes back even
                        // when no custom view was recorded.
                        binding.wvInformation.setVisibility(View.VISIBLE);
                        if (customView == null) {
                            return;
                        }
                        customView.setVisibility(View.GONE);
                        binding.rootLayout.removeView(customView);
                        // The stored callback is told the view is gone, and customView is reset so
                        // that the next onShowCustomView is accepted.
                        customViewCallback.onCustomViewHidden();
                        customView = null;
                    } catch (Exception e) {
                        YTDLog.log(e);
                    }
                    super.onHideCustomView();
                }
            });
        }
    }

    @Override
    public final void closeActivity() {
        if (binding.wvInformation.canGoBack()) {
            binding.wvInformation.goBack();
        } else {
            finish();
        }
    }

    @Override
    public final boolean interceptBackPress() {
        // The back press is taken here: closeActivity either steps back in page history or
        // finishes, and true is returned in both cases.
        closeActivity();
        return true;
    }

}
