/*
 * Shows the about screen: the version text, in non-production setups the environment name and
 * Android release, and a link that opens in an app able to view it. A ShakeDetector is created in
 * onPostSetup, and its accelerometer listener follows the lifecycle. It is registered in onResume
 * and unregistered in onPause, and its listener and activity references are cleared in onDestroy.
 */
package com.tellabex.emdoctor.ui.profile;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellabex.customui.Picker.YTDPickerModel;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.viewmodel.profile.YtdAboutUsViewModel;
import com.tellabex.tools.YTDPrefUtil;
import com.tellabex.tools.YTDUtils;

import app.databinding.ThreeTextBinding;
import ui.input.ThrottledClickListener;
import app.net.HttpClient;
import app.shell.ShakeDetector;

/**
 * 关于我们
 */
@Route(path = "/profile/setting/aboutUs")
public class YtdAboutUsActivity extends YtdBaseActivity {

    /**
     * Created in onPostSetup. onResume, onPause and onDestroy dereference it with no null check,
     * so it must exist before the first of them runs.
     */
    public ShakeDetector sensorHelper;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ytdaboutus;
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void onPostSetup() {
        setTitleResId(R.string.personal_about_us);
        sensorHelper = new ShakeDetector(this);

        HttpClient.getInstance();
        // 非正式环境时显示当前环境名称和系统版本
        boolean isDebug = !"https://analyzer.example/".equals(YTDPrefUtil.getString("MOTOR_NOISE_ANALYZER_BASE_URL"));
        if (isDebug) {
            String version = getString(R.string.personal_version, YTDUtils.getVersionCode(this));
            YTDPickerModel environment = sensorHelper.selectedEnvironment;
            ((ThreeTextBinding) binding).firstText.setText(String.format("%s(%s)", version, environment != null ? environment.getName() : ""));
            ((ThreeTextBinding) binding).thirdText.setText(String.format("Android%s", Build.VERSION.RELEASE));
        } else {
            ((ThreeTextBinding) binding).firstText.setText(getString(R.string.personal_version, YTDUtils.getVersionCode(this)));
            ((ThreeTextBinding) binding).thirdText.setText("");
        }
    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdAboutUsViewModel.class);
    }

    @Override
    public final void initData() {
        ((ThreeTextBinding) binding).secondText.setOnClickListener(new ThrottledClickListener() {
            @Override
            public final void onThrottledClick() {
                // An ACTION_VIEW intent with a web address lets the system choose an app that can
                // display it.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri url = Uri.parse("https://beian.miit.gov.cn/");
                intent.setData(url);
                YtdAboutUsActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        sensorHelper.shakeListener = null;
        sensorHelper.activity = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregisters only when both the manager and the sensor are set, then clears both, so a
        // second onPause does nothing. onResume calls registerSensor each time the activity
        // returns.
        SensorManager sensorManager = sensorHelper.sensorManager;
        if (sensorManager != null) {
            Sensor sensor = sensorHelper.accelerometer;
            if (sensor != null) {
                sensorManager.unregisterListener(sensorHelper, sensor);
                sensorHelper.accelerometer = null;
                sensorHelper.sensorManager = null;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        sensorHelper.registerSensor();
    }
}
