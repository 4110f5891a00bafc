/*
 * Serves either as the cancel callback of a GreyConfirmDialog on the folder screen or as the
 * login-check callback before paying on the member center screen. b and c must have the types that
 * the firing method casts them to. On cancel it stops recording and resets the status before
 * notifying an optional confirm listener. On a positive result it picks a payment route from the
 * method string.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import com.tellabex.audioanalyzer.SamplingManager;
import com.tellabex.audioanalyzer.model.RecordStatus;
import com.tellabex.emdoctor.ui.folder.YtdFolderActivity;
import com.tellabex.emdoctor.ui.profile.member.YtdMemberCenterActivity;
import com.tellabex.emdoctor.viewmodel.profile.member.YtdMemberCenterViewModel;

import analyzer.ui.ConfirmListener;

import app.net.ResultListener;

import pay.gateway.PayLauncher;

import app.ui.dialog.GreyConfirmDialog;

/**
 * Each instance serves one of the two interfaces, and b and c hold the types that interface's
 * method casts them to. A mismatch fails only when the callback fires.
 */
public final class f implements GreyConfirmDialog.CancelListener, ResultListener {
    public final Object b;
    public final Object c;

    public f(Object target, Object extra) {
        this.b = target;
        this.c = extra;
    }

    @Override // app.ui.dialog.GreyConfirmDialog.CancelListener
    public final void onCancel() {
        YtdFolderActivity activity = (YtdFolderActivity) this.b;
        ConfirmListener confirmListener = (ConfirmListener) this.c;
        SamplingManager samplingManager = activity.samplingManager;
        // Recording is cancelled before sampling stops, and the idle status is set only after
        // both, so the confirm listener below runs against an already idle screen.
        samplingManager.cancelRecord();
        samplingManager.stopSampling();
        activity.setRecordStatus(RecordStatus.RECORD_IDLE);
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    @Override // app.net.ResultListener
    public final void onResult(boolean isLogin) {
        YtdMemberCenterActivity activity = (YtdMemberCenterActivity) this.b;
        String payMethod = (String) this.c;
        activity.dismissLoading();
        // A false result only hides the loading indicator and launches nothing.
        if (isLogin) {
            // c must be a non-null String whenever the result is true, since equals is called on
            // it.
            if (payMethod.equals("ALIPAY")) {
                PayLauncher.payWithAlipay(activity, ((YtdMemberCenterViewModel) activity.viewModel).payParams, activity.payListener);
            } else if (payMethod.equals("WECHAT")) {
                PayLauncher.payWithWechat(activity, ((YtdMemberCenterViewModel) activity.viewModel).payParams);
            } else {
                // Any other string, for example CARD, lands here and uses the application context,
                // payUrl and payCallback instead of payParams.
                PayLauncher.payWithPaypal(activity.getApplication(), ((YtdMemberCenterViewModel) activity.viewModel).payUrl, activity.payCallback);
            }
        }
    }
}
