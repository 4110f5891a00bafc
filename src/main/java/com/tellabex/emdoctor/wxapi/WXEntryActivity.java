/*
 * Receives callbacks from the WeChat open SDK. onCreate and onNewIntent pass the current intent to
 * handleIntent, which calls back onReq or onResp on this activity, and both callbacks finish it.
 */
package com.tellabex.emdoctor.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {


    public IWXAPI wxApi;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The API object is built here and reused by onNewIntent, which always follows onCreate
        // for the same instance.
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
        // setIntent makes getIntent return this new intent instead of the one that first started
        // the activity.
        setIntent(intent);
        wxApi.handleIntent(getIntent(), this);
    }

    //请求回调
    @Override
    public final void onReq(BaseReq req) {
        switch (req.getType()) {
        }
        // Nothing from the request is used; the activity closes at once.
        finish();
    }

    //发送到微信请求的响应结果
    @Override
    public final void onResp(BaseResp resp) {
        int result = resp.errCode;

        finish();
    }
}
