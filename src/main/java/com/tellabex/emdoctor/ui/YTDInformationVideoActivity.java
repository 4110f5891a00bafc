/*
 * Plays a health-news video given by intent extras, under a title bar with a close icon. initData
 * sets up the Jzvd player and makes this activity the owner of the shared OrientationLocker.
 * onResume and onPause attach and detach this activity as the locker's sensor callback, unless the
 * player's screen lock is on. onDestroy drops that ownership and releases every Jzvd player, and
 * back presses go to the player first.
 */
package com.tellabex.emdoctor.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellabex.customui.video.YTDMediaExo;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.tools.YTDUINavigationBarHelper;
import com.tellabex.tools.YTDUIStatusBarHelper;
import com.tellabex.tools.imgload.YTDImgLoader;

import app.databinding.VideoBaseBinding;

import orientation.OrientationLocker;

/**
 * 功能描述：健康资讯 视频
 */
@Route(path = "/app/homePage/Video")
public class YTDInformationVideoActivity extends YtdBaseActivity<VideoBaseBinding, BaseViewModel> implements OrientationLocker.OrientationCallback {

    @Autowired
    public String title;
    @Autowired
    public String linkUrl;

    @Override
    public final int getLayoutId() {
        YTDUINavigationBarHelper.setNavigationBarLightMode(this);
        return R.layout.activity_ytd_information_video;
    }

    @Override
    public final void onPostSetup() {
        ViewGroup.LayoutParams layoutParams = binding.topBg.getLayoutParams();
        // The top background covers the status bar plus a 50dp bar; for example, a 24px status bar
        // and a dp_50 of 150px give a height of 174px.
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
        Intent intent = getIntent();
        // The extras are read straight from the intent rather than from the injected fields; an
        // empty or missing linkUrl skips player setup and leaves only the title and the poster.
        String videoUrl = intent.getStringExtra("linkUrl");
        String videoTitle = intent.getStringExtra("title");
        String thumbnail = intent.getStringExtra("thumbnail");
        // A null title becomes empty, so both the title bar and the player's setUp get a non-null
        // string.
        if (null == videoTitle) {
            videoTitle = "";
        }
        setTitleText(videoTitle);
        if (!TextUtils.isEmpty(videoUrl)) {
            binding.videoView.setUp(videoUrl, videoTitle, Jzvd.SCREEN_NORMAL, YTDMediaExo.class);
            binding.videoView.startVideoAfterPreloading();
        }
        if (!TextUtils.isEmpty(thumbnail)) {
            YTDImgLoader.loadImage(thumbnail, binding.videoView.posterImageView);
        }

        // Ownership lasts until onDestroy clears it; the sensor listener itself is registered only
        // in onResume.
        OrientationLocker.LockerInstance.instance.owner = this;
    }

    @Override
    public final void onBackPressed() {
        // When Jzvd.backPress returns true the player has taken the press, so the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        OrientationLocker.LockerInstance.instance.owner = null;
        Jzvd.releaseAllVideos();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // While the player's screen lock is on, the sensor listener and the callback are left
        // registered across the pause.
        if (!binding.videoView.isLockScreen) {
            OrientationLocker locker = OrientationLocker.LockerInstance.instance;
            locker.sensorManager.unregisterListener(locker.sensorListener);
            locker.callback = null;
        }
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!binding.videoView.isLockScreen){
            OrientationLocker locker = OrientationLocker.LockerInstance.instance;
            locker.callback = this;
            // 3 = SENSOR_DELAY_NORMAL
            locker.sensorManager.registerListener(locker.sensorListener, locker.sensor, 3);
        }
        Jzvd.goOnPlayOnResume();
        Jzvd.goOnPlayOnResume();
    }

}
