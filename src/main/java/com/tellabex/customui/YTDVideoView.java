/*
 * Extends the JzvdStd player with a fullscreen screen-lock button and a completion hook. init
 * builds the lock ImageView and attaches it beside the poster. Tapping it toggles isLockScreen,
 * pins the orientation to landscape and detaches the shared OrientationLocker sensor listener
 * while locked; unlocking or returning to normal screen reattaches it. The changeUiTo* overrides
 * and onClickUiToggle run the superclass logic first, then hide the top and bottom bars and the
 * start button while locked. startProgressTimer casts the completion listener to
 * YtdAdvertPageView.AdvertCountdownCallback and seeds its owner's countdown from the video
 * duration.
 */
package com.tellabex.customui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import orientation.OrientationLocker;
import cn.jzvd.JZUtils;
import cn.jzvd.JzvdStd;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.view.YtdAdvertPageView;
import com.tellabex.tools.YTDUIDisplayHelper;

import ui.input.ThrottledClickListener;

/**
 * 视频播放控制器
 */
public class YTDVideoView extends JzvdStd {

    /**
     * Called from onCompletion when set; startProgressTimer also casts it to
     * YtdAdvertPageView.AdvertCountdownCallback, so any other listener type fails that cast.
     */
    private VideoCompleteListener completeListener;

    /**
     * Created in every init call but added to the layout only when the poster's parent is a
     * RelativeLayout. Its tag becomes 1 on the first fullscreen tap and is read back with an int
     * cast in onClickUiToggle.
     */
    public ImageView ivScreenLock;
    /**
     * True only between a lock tap and the next unlock tap or the next setScreenFullscreen, which
     * resets it.
     */
    public boolean isLockScreen = false;

    public YTDVideoView(Context context) {
        super(context);
    }

    public YTDVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Static entry point so the Runnable posted in dissmissControlView can reach the private
     * hideLockControlsNow.
     */
    public static void hideLockControls(YTDVideoView controlsLayout) {
        controlsLayout.hideLockControlsNow();
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        // The superclass shows the pause controls; while locked they are hidden again so the
        // screen stays bare.
        if (isLockScreen) {
            bottomContainer.setVisibility(View.GONE);
            topContainer.setVisibility(View.GONE);
            startButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        // In fullscreen the clear state also hides the lock button and the thin bottom progress
        // bar, which the superclass does not manage.
        if (screen == SCREEN_FULLSCREEN) {
            bottomProgressBar.setVisibility(View.GONE);
            ivScreenLock.setVisibility(View.GONE);
        }

    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // The fullscreen bottom progress bar stays hidden here in both branches; only the bars and
        // the start button follow the lock state.
        if (screen == SCREEN_FULLSCREEN) {
            bottomProgressBar.setVisibility(View.GONE);
            if (isLockScreen) {
                topContainer.setVisibility(View.GONE);
                bottomContainer.setVisibility(View.GONE);
                startButton.setVisibility(View.GONE);
            } else {
                topContainer.setVisibility(View.VISIBLE);
                bottomContainer.setVisibility(View.VISIBLE);
                startButton.setVisibility(View.VISIBLE);
            }

        }

    }


    @Override
    public void dissmissControlView() {
        super.dissmissControlView();
        // Queued on the view's message queue, so the lock button and progress bar are hidden after
        // this call and the superclass dismissal have returned.
        post(() -> hideLockControls(this));
    }


    @Override
    public int getLayoutId() {
        return R.layout.ytd_video_layout_std;
    }

    @Override
    public void init(Context context) {
        super.init(context);

        ivScreenLock = new ImageView(context);
        ivScreenLock.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivScreenLock.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                // Taps outside fullscreen do nothing, so the lock only exists in fullscreen.
                if (screen == SCREEN_FULLSCREEN) {
                    // Marks that the lock has been used; the locked branch of onClickUiToggle
                    // casts this tag to int, and it is always set before isLockScreen can become
                    // true.
                    ivScreenLock.setTag(1);
                    if (!isLockScreen) {
                        isLockScreen = true;
                        // Locking fixes one landscape orientation, hides the controls at once, and
                        // stops OrientationLocker from rotating by unregistering its sensor
                        // listener and dropping its activity reference.
                        JZUtils.setRequestedOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        ivScreenLock.setImageResource(R.mipmap.ic_screen_lock);
                        dissmissControlView();

                        OrientationLocker orientationLocker = OrientationLocker.Holder.INSTANCE;
                        orientationLocker.sensorManager.unregisterListener(orientationLocker.sensorListener);
                        orientationLocker.activity = null;

                    } else {
                        // Unlocking allows either landscape direction again, restores the bars,
                        // and re-registers the sensor listener. getContext() must be an Activity
                        // here, otherwise the cast below throws.
                        JZUtils.setRequestedOrientation(getContext(), ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        isLockScreen = false;
                        ivScreenLock.setImageResource(R.mipmap.ic_screen_unlock);
                        bottomContainer.setVisibility(View.VISIBLE);
                        bottomProgressBar.setVisibility(View.GONE);
                        topContainer.setVisibility(View.VISIBLE);
                        startButton.setVisibility(View.VISIBLE);

                        OrientationLocker orientationLocker = OrientationLocker.Holder.INSTANCE;
                        orientationLocker.activity = (Activity) getContext();
                        orientationLocker.sensorManager.registerListener(orientationLocker.sensorListener,
                                orientationLocker.sensor, SensorManager.SENSOR_DELAY_NORMAL);

                    }
                }
            }
        });
        ViewParent posterParent = posterImageView.getParent();
        // The lock is placed as a 40dp square with 8dp padding, aligned to the end edge and
        // centred vertically. With any other parent it is never attached, and later visibility
        // changes affect a detached view.
        if (posterParent instanceof RelativeLayout) {

            int lockSize = YTDUIDisplayHelper.dp2px(context, 40);
            int lockPadding = YTDUIDisplayHelper.dp2px(context, 8);

            ivScreenLock.setImageResource(R.mipmap.ic_screen_unlock);
            ivScreenLock.setPadding(lockPadding, lockPadding, lockPadding, lockPadding);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(lockSize, lockSize);


            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);


            ((RelativeLayout) posterParent).addView(ivScreenLock, layoutParams);
        }
    }


    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        // Unlocked: the lock button follows the bottom bar, so both appear and disappear together.
        // Locked: the bars stay hidden and each tap only shows or hides the lock button so the
        // user can reach it to unlock.
        if (screen == SCREEN_FULLSCREEN) {
            if (!isLockScreen) {
                //不锁屏的情况
                if (bottomContainer.getVisibility() == View.VISIBLE) {
                    ivScreenLock.setVisibility(View.VISIBLE);
                } else {
                    ivScreenLock.setVisibility(View.GONE);
                }
            } else {
                if ((int) ivScreenLock.getTag() == 1) {
                    //点击锁屏了
                    bottomProgressBar.setVisibility(View.GONE);
                    if (ivScreenLock.getVisibility() == View.GONE) {
                        ivScreenLock.setVisibility(View.VISIBLE);
                    } else {
                        ivScreenLock.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        if (completeListener != null) {
            // 视频播放完成
            completeListener.onVideoCompletion();
        }

    }

    public interface VideoCompleteListener {
        void onVideoCompletion();
    }


     /**
     * 隐藏控制栏
     */
    private void hideLockControlsNow() {
        // Outside fullscreen the lock button is already hidden by setScreenNormal, so nothing is
        // changed.
        if (screen == SCREEN_FULLSCREEN) {
            ivScreenLock.setVisibility(View.GONE);
            bottomProgressBar.setVisibility(View.GONE);
        }
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Fetched lazily so the superclass touch handling always finds an AudioManager.
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }

        return super.onTouch(v, event);
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        // Every entry to fullscreen starts unlocked, matching the unlocked icon shown here.
        isLockScreen = false;
        ivScreenLock.setImageResource(R.mipmap.ic_screen_unlock);
        ivScreenLock.setVisibility(View.VISIBLE);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        // Leaving fullscreen hides the lock and re-registers the orientation sensor listener on
        // every call, even when the lock was never used. getContext() must be an Activity for the
        // cast.
        ivScreenLock.setVisibility(View.GONE);

        OrientationLocker orientationLocker = OrientationLocker.Holder.INSTANCE;
        orientationLocker.activity = (Activity) getContext();
        orientationLocker.sensorManager.registerListener(orientationLocker.sensorListener,
                orientationLocker.sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    //设置视频倒计时
    public void setCompleteListener(VideoCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    @Override
    public void startProgressTimer() {
        super.startProgressTimer();
        //视频开始播放，显示限制的时间
        if (completeListener != null) {
            YtdAdvertPageView.AdvertCountdownCallback callback = (YtdAdvertPageView.AdvertCountdownCallback) completeListener;


            // Seeded only while the count is 0, so later restarts of the progress timer keep the
            // running countdown. Example: a duration of 15500 ms gives 15500 / 1000 = 15 by
            // integer division, and the label reads "15s".
            if (callback.owner.countdownSeconds == 0) {
                callback.owner.countdownSeconds = (int) (callback.owner.videoView.getDuration() / 1000);
                callback.owner.countdownText.setText(callback.owner.countdownSeconds + "s");
                callback.owner.startCountdown(); // 启动计时器
            }

        }

    }

    @Override 
    public void updateStartImage() {
        super.updateStartImage();
        if (state == 7) {
            posterImageView.setVisibility(View.GONE);
        }
    }
}
