/*
 * Receives the WeChat open SDK's payment result and forwards it over EventBus. onCreate and
 * onNewIntent pass the current intent to handleIntent, which calls back onReq or onResp here.
 * onResp logs the outcome and posts a LabeledLevel carrying the error code and the class name of
 * the activity one below the top of ActivityStack. Both callbacks end by finishing the activity.
 */
package com.tellabex.emdoctor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tellabex.tools.log.YTDLog;

import app.model.LabeledLevel;

import java.util.Stack;

import app.shell.ActivityStack;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {


    public IWXAPI wxApi;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // wxApi must exist before either onCreate or onNewIntent calls handleIntent, so it is
        // created before the intent is read.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        try {
            Intent intent = getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the intent that first started the
        // activity.
        setIntent(intent);
        wxApi.handleIntent(getIntent(), this);
    }

    //请求回调
    @Override
    public final void onReq(BaseReq req) {
        switch (req.getType()) {
        }
        finish();
    }

    //发送到微信请求的响应结果
    @Override
    public final void onResp(BaseResp resp) {
        int result = resp.errCode;
        resp.getType();
        // Only codes 0 (success), -2 (cancelled) and -1 (error) are logged; any other code is
        // still posted below.
        if (result == 0) {

            YTDLog.i("WXPayEntryActivity", "支付成功");

        } else if (result == -2) {

            YTDLog.i("WXPayEntryActivity", "取消支付");
        } else if (result == -1) {

            YTDLog.i("WXPayEntryActivity", "支付错误");
        }
        LabeledLevel labeledLevel = new LabeledLevel();
        labeledLevel.level = result;
        Stack<Activity> activities = ActivityStack.getInstance().activities;
        // With fewer than two activities the label is null. With three, the label is the simple
        // class name of the activity at index 1, one below the top.
        labeledLevel.label = activities.size() < 2 ? null : activities.get(activities.size() - 2).getClass().getSimpleName();
        // Subscribers receive the code and label on the default EventBus, and the activity then
        // finishes.
        EventBus.getDefault().post(labeledLevel);
        finish();

    }
}
