/*
 * Runs one of five screen actions when the observed value changes, chosen by kind and applied to
 * the activity held in target; the value passed to onChanged is never read. Cases 22 and 23 follow
 * the same shape: show loading, send a request through HttpClient with a SimpleCallback built on a
 * TaskCompletionSource, then continue on the UI thread with a PayResultHandler, and finish with a
 * BoolResultDispatcher2 that gets the same result listener. Any kind other than 20, 22, 23, 24 or
 * 26 does nothing.
 */
package com.paypal.android.platform.authsdk.otplogin.ui.error;

import androidx.lifecycle.Observer;

import com.tellabex.emdoctor.ui.login.YtdCancelAccountActivity;
import com.tellabex.emdoctor.ui.login.YtdForgetPasswordActivity;
import com.tellabex.emdoctor.ui.login.YtdRegisterActivity;
import com.tellabex.tools.YTDLanguageManager;

import java.util.HashMap;

import app.databinding.ForgetPasswordBinding;
import app.dispatch.BoolResultDispatcher2;
import app.dispatch.PayResultHandler;
import app.listener.CallbackDispatcher;
import app.member.SimpleCallback;
import app.net.HttpClient;
import bolts.Task;
import bolts.TaskCompletionSource;
import ui.login.callbacks.SendCodeCallbacks;

import com.tellabex.emdoctor.ui.diagnose.YtdSelectMotorModelActivity;
import com.tellabex.emdoctor.ui.profile.member.YtdFragmentExperiencePackage;
import com.tellabex.emdoctor.ui.profile.member.YtdMemberCenterActivity;
import com.tellabex.emdoctor.viewmodel.profile.member.YtdMemberCenterViewModel;

import java.util.ArrayList;

import app.databinding.MemberCenterBinding;

import app.motormodel.MotorModelRepository;
import app.router.RouteRequest;

/**
 * One Observer type for many owners: kind picks the case, and target must be the class that case
 * casts it to.
 */
public final class b_2 implements Observer {
    /**
     * Picks the switch case. Only 20, 22, 23, 24 and 26 are handled, so any other value makes
     * onChanged do nothing.
     */
    public final int kind;
    /**
     * The case casts this to its own activity class. A mismatch fails with ClassCastException when
     * onChanged runs, not when the observer is built.
     */
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Each emission triggers the case again, whatever its value. Two emissions for kind 22 or
        // 23 therefore send two requests.
        switch (kind) {
            case 20: {
                // The picker's "clear" opens the manager screen with the saved models; it hands the
                // list that remains back over EventBus.
                YtdSelectMotorModelActivity activity = (YtdSelectMotorModelActivity) target;
                // The request object is a shared instance. setRoute and putObject have to fill it
                // before navigate sends it, so these three calls must stay in this order.
                RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
                request.setRoute("/user/diagnose/managerMotorParameter");
                // The repository's current model list goes under the key showModels. The opened
                // screen has to read it by that key.
                request.putObject(MotorModelRepository.SingletonHolder.instance.motorModels, "showModels");
                request.navigate();
                break;
            }
            case 22: {
                // Delete the account; the result goes to CallbackDispatcher case 16.
                YtdCancelAccountActivity activity = (YtdCancelAccountActivity) target;
                activity.showLoading();
                CallbackDispatcher resultListener = new CallbackDispatcher(16, activity);
                // The continuation chain below waits on this source's task. SimpleCallback gets
                // the source, and that is how the HTTP answer reaches the chain.
                TaskCompletionSource taskHolder = new TaskCompletionSource();
                // The parameter map is empty, so the request carries no fields of its own.
                HttpClient.getInstance().request(activity, "portal/motorNoiseAnalyzer/service/member/cancelAccount", new HashMap(), new SimpleCallback(taskHolder));
                ((Task) taskHolder.getTask()).onSuccess(new PayResultHandler(2, resultListener), Task.UI_THREAD_EXECUTOR)
                        .continueWith(new BoolResultDispatcher2(resultListener, 2));
                break;
            }
            case 23: {
                // Forgot password: send the reset code to the phone (Chinese) or mail address.
                YtdForgetPasswordActivity activity = (YtdForgetPasswordActivity) target;
                // mCodeInput holds the account here (a phone number or a mail address), not a
                // code. An empty field still sends the request, with an empty value.
                String account = ((ForgetPasswordBinding) activity.binding).mCodeInput.getEditableText().toString();
                activity.showLoading();
                SendCodeCallbacks resultListener = new SendCodeCallbacks(activity);
                HashMap params = new HashMap();
                params.put("businessType", "FORGET_PASSWORD");
                // The same typed text is sent under a key that depends on the app language:
                // mobileNo when the UI is Chinese, mail for any other language.
                params.put(YTDLanguageManager.getInstance().isChinese() ? "mobileNo" : "mail", account);
                TaskCompletionSource taskHolder = new TaskCompletionSource();
                HttpClient.getInstance().request(activity, "portal/motorNoiseAnalyzer/service/member/sendSmsCaptcha", params, new SimpleCallback(taskHolder));
                ((Task) taskHolder.getTask()).onSuccess(new PayResultHandler(2, resultListener), Task.UI_THREAD_EXECUTOR)
                        .continueWith(new BoolResultDispatcher2(resultListener, 2));
                break;
            }
            case 24: {
                // Register: back to sign in.
                ((YtdRegisterActivity) target).finish();
                break;
            }
            case 26: {
                // Member centre: the experience tab is shown with its packages, and its current
                // card is chosen again (the VIP tab's mirror is ViewStateObserver case 24).
                YtdMemberCenterActivity activity = (YtdMemberCenterActivity) target;
                ((MemberCenterBinding) activity.binding).viewPager.setCurrentItem(0);
                ((YtdMemberCenterViewModel) activity.viewModel).vipFlag.set(Boolean.FALSE);
                ArrayList packageList = ((YtdMemberCenterViewModel) activity.viewModel).packageList;
                YtdFragmentExperiencePackage tab = activity.experiencePackageTab;
                tab.setSkuList(packageList);
                // Both guards are needed. Without a listener there is nothing to call, and a saved
                // page past the new list is skipped: for example, currentPage 3 with 2 packages
                // does not reselect a card that no longer exists.
                if (tab.listener != null && tab.adapter.currentPage < packageList.size()) {
                    tab.listener.onSkuSelected(tab.adapter.currentPage);
                }
                break;
            }
        }
    }
}
