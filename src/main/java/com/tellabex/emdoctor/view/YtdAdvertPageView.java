/*
 * Full-screen advert view that decides whether to show a cached picture or video and then hands
 * over to the tab bar. setAdvertModel checks, in order, that a model is present, that 24 hours
 * have passed since the stored KEY_ADVERT_HAS_PLAY time, that the language matches and that the
 * file is cached. It calls navigateToTabbar on the first failure. A picture runs a five-second
 * countdown in which a Timer posts to a main-thread Handler; a video ends through
 * AdvertCountdownCallback. The countdown reaching zero and video completion both end in
 * dismissAdvert.
 */
package com.tellabex.emdoctor.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellabex.customui.YTDVideoView;
import com.tellabex.customui.video.YTDMediaExo;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.model.YtdAdvertModel;
import com.tellabex.tools.YTDDateUtils;
import com.tellabex.tools.YTDLanguageManager;
import com.tellabex.tools.YTDPrefUtil;
import com.tellabex.tools.YTDStringUtils;
import com.tellabex.tools.YTDUIStatusBarHelper;
import com.tellabex.tools.imgload.YTDImgLoader;
import com.tellabex.tools.log.YTDLog;
import app.shell.DocumentCache;
import app.ui.dialog.AdvertCloseAction;
import app.ui.dialog.WebAdvertAction;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Advertisement page
 */
public class YtdAdvertPageView extends RelativeLayout {

    public ImageView advertImage;
    public LinearLayout countdownContainer;
    public TextView countdownText;
    public int countdownSeconds;
    public Timer countdownTimer;
    public TimerTask countdownTask;
    public boolean isVideo;
    /**
     * The timer task reads this field at each tick instead of capturing it, so replacing or
     * nulling it redirects or drops later ticks.
     */
    public Handler uiHandler;
    public YTDVideoView videoView;

    public YtdAdvertModel advertModel;
    public AdvertListener advertListener;
    /**
     * Read on the Timer's thread at every tick; while it is true the tick posts nothing and the
     * countdown freezes. Volatile so a write from another thread is seen there.
     */
    public volatile boolean tickPaused;

    public interface AdvertListener {
        void navigateToTabbar();
    }

    /**
     * The video advert's completion listener; YTDVideoView.startProgressTimer reads its owner to
     * start the countdown from the video's duration.
     */
    public static final class AdvertCountdownCallback implements YTDVideoView.VideoCompleteListener {

        public final YtdAdvertPageView owner;

        public AdvertCountdownCallback(YtdAdvertPageView owner) {
            this.owner = owner;
        }

        /**
         * Stores the completion time under KEY_ADVERT_HAS_PLAY, which starts the 24-hour gap that
         * setAdvertModel checks, then dismisses after 100 ms through the view's own message queue.
         */
        public void onVideoCompletion() {

            long value = YTDDateUtils.getCurrentMillis();
            YTDPrefUtil.setValue("KEY_ADVERT_HAS_PLAY", value);

            owner.postDelayed(new Runnable() {
                @Override
                public void run() {
                    owner.dismissAdvert();
                }
            }, 100);
        }
    }

    /**
     * Example for the top margin: a 24 px status bar plus a dp_12 of 36 px puts the countdown
     * button 60 px from the top, clear of the status bar.
     */
    public YtdAdvertPageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View root = LayoutInflater.from(getContext()).inflate(R.layout.include_advert_page, this, true);
        countdownContainer = root.findViewById(R.id.ll_cd_btn);
        countdownText = root.findViewById(R.id.tv_count);
        advertImage = root.findViewById(R.id.iv_advert);
        videoView = root.findViewById(R.id.video_view);
        View videoClick = root.findViewById(R.id.v_click);

        RelativeLayout.LayoutParams layoutParams = (LayoutParams) countdownContainer.getLayoutParams();
        int topMarginDp = (int) getResources().getDimension(R.dimen.dp_12);
        int statusBarHeight = YTDUIStatusBarHelper.getStatusBarHeight(getContext());
        layoutParams.topMargin = statusBarHeight + topMarginDp;

        GradientDrawable shouquanDrawable = new GradientDrawable();
        shouquanDrawable.setColor(Color.parseColor("#99030303"));
        shouquanDrawable.setShape(GradientDrawable.RECTANGLE);
        shouquanDrawable.setStroke((int) (getResources().getDimension(R.dimen.dp_1)), Color.WHITE);
        shouquanDrawable.setCornerRadius(getResources().getDimension(R.dimen.dp_15));
        countdownContainer.setBackground(shouquanDrawable);

        // Taps on the video's click overlay and on the countdown button go to WebAdvertAction and
        // AdvertCloseAction, both given this view.
        videoClick.setOnClickListener(new WebAdvertAction(this));

        countdownContainer.setOnClickListener(new AdvertCloseAction(this));

    }

    // Start countdown
    public final void startCountdown() {
        // The previous timer, task and handler are torn down first, so a repeated call never
        // leaves two countdowns posting ticks.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

        if (countdownTask != null) {
            countdownTask.cancel();
        }

        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }

        countdownTimer = new Timer();

        countdownTask = new TimerTask() {
            @Override
            public void run() {
                if (tickPaused) {
                    return;
                }
                Handler handler = uiHandler;
                if (handler != null) {
                    YTDLog.d("YtdAdvertPageView", "Timer running");
                    handler.sendEmptyMessage(0);
                }
            }
        };

        // The first tick fires after 500 ms and then every 1000 ms on the Timer's thread; the task
        // only posts message 0, because the label must be changed on the main thread.
        countdownTimer.schedule(countdownTask, 500, 1000);

        // The handler is assigned after scheduling, so a tick that ran before this line would find
        // uiHandler null and post nothing.
        uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                countdownSeconds--;
                countdownText.setText(countdownSeconds + "s");
                // Example: starting from 5, ticks at about 0.5, 1.5, 2.5, 3.5 and 4.5 s show 4s
                // down to 0s; at 0 the play time is stored and the advert dismissed.
                if (countdownSeconds == 0) {
                    long value = YTDDateUtils.getCurrentMillis();
                    YTDPrefUtil.setValue("KEY_ADVERT_HAS_PLAY", value);
                    dismissAdvert();
                }
            }
        };
    }

    // Close ads and release resources
    public final void dismissAdvert() {
        // Each timing object is cancelled and nulled, so a second dismiss skips them. The listener
        // is cleared after its call, so navigateToTabbar runs at most once for each listener set.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }

        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }

        // Notify the listener once and drop it
        if (advertListener != null) {
            ((AdvertListener) advertListener).navigateToTabbar();
            advertListener = null;
        }

        countdownSeconds = 0;

        videoView.setCompleteListener(null);

    }

    /**
     * The first three skip paths return before advertModel is stored, and the missing-file path
     * returns after it. None of them clears the listener.
     */
    public void setAdvertModel(YtdAdvertModel advertModel) {
        // No advert to show
        if (advertModel == null) {
            // Callback closing the ads
            if (advertListener != null) {
                ((AdvertListener) advertListener).navigateToTabbar();
            }

            return;
        }

        // Show the advert at most once a day
        long advertOpenedTime = YTDPrefUtil.getLong("KEY_ADVERT_HAS_PLAY", 0);
        boolean isAdvertOpened = advertOpenedTime != 0;
        // Example: a play stored 25 hours ago gives a gap above 86,400,000 ms, so the advert
        // shows; one stored 3 hours ago blocks it, and a missing key reads as 0, which allows
        // showing.
        boolean isValidAdvert = advertOpenedTime > 0 && (YTDDateUtils.getCurrentMillis() - advertOpenedTime) > (24 * 60 * 60 * 1000);
        boolean canShowAdvert = !isAdvertOpened || isValidAdvert;

        if (!canShowAdvert) {
            if (advertListener != null) {
                ((AdvertListener) advertListener).navigateToTabbar();
            }

            return;
        }

        // language
        String dataLanguage = advertModel.getLanguage();
        boolean currentChinese = YTDLanguageManager.getInstance().isChinese();
        // Only ZH_CN with a Chinese interface or EN_US with a non-Chinese one passes; any other or
        // null language skips the advert.
        boolean isMatchChinese = "ZH_CN".equals(dataLanguage) && currentChinese;
        boolean isMatchEnglish = "EN_US".equals(dataLanguage) && !currentChinese;
        YTDLog.i("isSameLang", "advertLang:" + dataLanguage + ",isChinese:" + currentChinese);
        boolean isMatchLanguage = (isMatchChinese || isMatchEnglish);
        if (!isMatchLanguage) {
            if (advertListener != null) {
                ((AdvertListener) advertListener).navigateToTabbar();
            }
            return;
        }

        this.advertModel = advertModel;

        // Check if resource exists
        if (DocumentCache.instance == null) {
            synchronized (DocumentCache.class) {
                if (DocumentCache.instance == null) {
                    DocumentCache.instance = new DocumentCache();
                }
            }
        }
        DocumentCache documentCache = DocumentCache.instance;
        String dataUrl = advertModel.getDataUrl();
        String fileName = YTDStringUtils.stringByDeletingPathExtension(YTDStringUtils.lastPathComponent(dataUrl));
        // Cached name: the URL's last path component without its extension, an underscore, the
        // URL's MD5, then the original extension; for example …/clip.mp4 maps to
        // cacheDir/clip_<md5>.mp4.
        String localPath = documentCache.cacheDir + File.separator + fileName + "_" + YTDStringUtils.md5(dataUrl) + "."
                + YTDStringUtils.pathExtension(dataUrl);
        if (!new File(localPath).exists()) {
            localPath = "";
        }
        // With no cached file, KEY_ADVERT_DATA is removed and the advert is skipped; nothing here
        // downloads the file.
        if (TextUtils.isEmpty(localPath)) {
            YTDPrefUtil.removeValue("KEY_ADVERT_DATA");
            if (advertListener != null) {
                ((AdvertListener) advertListener).navigateToTabbar();
            }
            return;
        }

        // A data type other than PICTURE or VIDEO configures nothing and calls no listener.
        if ("PICTURE".equals(advertModel.getDataType())) {
            // Configure image ads
            countdownContainer.setVisibility(VISIBLE);

            // Loading image ads
            YTDImgLoader.loadImage(localPath, advertImage);

            // Start countdown
            countdownSeconds = 5;
            countdownText.setText(countdownSeconds + "s");

            isVideo = false;

            advertImage.setVisibility(VISIBLE);
            videoView.setVisibility(GONE);
            startCountdown();
        } else if ("VIDEO".equals(advertModel.getDataType())) {
            // Configure video ads
            countdownContainer.setVisibility(VISIBLE);

            // Preload video ads
            videoView.setUp(
                    localPath
                    , "", 1
                    , YTDMediaExo.class);
            // startCountdown is not called on this path; the AdvertCountdownCallback set below
            // dismisses the advert on completion.
            videoView.startVideoAfterPreloading();
            isVideo = true;

            advertImage.setVisibility(GONE);
            videoView.setVisibility(VISIBLE);

            videoView.setCompleteListener(new AdvertCountdownCallback(this));
        }

    }

    /**
     * Must be set before setAdvertModel, since every skip path reports only through this listener.
     */
    public void setOnAdvertListener(AdvertListener advertListener) {
        this.advertListener = advertListener;
    }
}
