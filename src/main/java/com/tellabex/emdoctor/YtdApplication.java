/*
 * Does process-wide setup when the app starts, but only in the main process. It publishes the
 * static instance, initializes context and toast helpers, tracks activities on a shared stack and
 * starts ARouter. It also sorts the launch into first install, update or unchanged version by
 * comparing stored version prefs with the package info, and sets global color settings. A
 * configuration change refreshes the instance and ContextUtil in whichever process receives it.
 */
package com.tellabex.emdoctor;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.RouteTables;
import com.tellabex.tools.ContextUtil;
import com.tellabex.tools.YTDPrefUtil;
import com.tellabex.tools.YTDToast;
import com.tellabex.tools.YTDUtils;
import com.tellabex.tools.log.YTDLog;

import app.shell.ActivityLifecycleTracker;
import app.shell.ActivityStack;
import app.shell.AppConfig;

import style.ColorStyle;

import app.support.AppSupport;

public class YtdApplication extends Application {

    public static YtdApplication instance;
    public static boolean isInitialized = false;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This runs in any process, unlike onCreate, so non-main processes also get the instance
        // and ContextUtil set here.
        instance = YtdApplication.this;
        ContextUtil.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Secondary processes of the app skip all of the setup below.
        boolean isMainProcess = YTDUtils.isMainProcess(this);
        if (isMainProcess) {
            instance = YtdApplication.this;
            ContextUtil.init(this);
            YTDToast.init(this);
            //app activity 页面管理器
            ActivityStack activityStack = ActivityStack.getInstance();
            registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(activityStack));
            //阿里ARouter 初始化
            RouteTables.register();
            ARouter.init(this);
            //app初始化管理器
            AppConfig installManager = AppConfig.ConfigSingletonHolder.INSTANCE;
            // The enabled flag makes the version check run only once per life of the AppConfig
            // singleton.
            if (!installManager.enabled) {
                installManager.enabled = true;
                String lastVersionName = YTDPrefUtil.getString("APP_VERSION_NAME");
                String versionName;
                try {
                    versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    YTDLog.log(e);
                    // A failed package lookup yields an empty name, so the comparison below treats
                    // the version as changed.
                    versionName = "";
                }
                int lastVersionCode = YTDPrefUtil.getInt("APP_VERSION_CODE", 0);
                int versionCode;
                try {
                    versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    YTDLog.log(e);
                    // A failed lookup stores -1, so the next launch takes the first-install branch
                    // through its lastVersionCode check.
                    versionCode = -1;
                }
                YTDLog.e("AppInstallManager", String.format("lastVersion:%s,thisVersionName:%s", lastVersionName, versionName));
                // 1: 首次安装 2: 版本更新 3: 版本未变
                if (!TextUtils.isEmpty(lastVersionName) && lastVersionCode != -1) {
                    if (lastVersionName.equals(versionName) && versionCode <= lastVersionCode) {
                        installManager.retryLimit = 3;
                    } else {
                        installManager.retryLimit = 2;
                        YTDPrefUtil.setValue("APP_VERSION_NAME", versionName);
                        YTDPrefUtil.setValue("APP_VERSION_CODE", versionCode);
                    }
                } else {
                    installManager.retryLimit = 1;
                    YTDPrefUtil.setValue("APP_VERSION_NAME", versionName);
                    YTDPrefUtil.setValue("APP_VERSION_CODE", versionCode);
                }
            }
            //全局颜色配置
            AppSupport.mode = 0;
            ColorStyle colorStyle = new ColorStyle();
            colorStyle.defaultColor = -16777216;
            colorStyle.primaryColor = getColor(R.color.mainColor);
            colorStyle.secondaryColor = getColor(R.color.mainColor);
            AppSupport.colorStyle = colorStyle;
        }

    }
}
