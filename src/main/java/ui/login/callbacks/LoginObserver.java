/*
 * Observer for the login screen's actions, chosen by kind: kind 0 submits a login and any other
 * kind closes the activity. A login reads either username and password or phone and SMS code from
 * the bound fields and posts them to the member login endpoint. It then chains the outcome through
 * a bolts Task. LoginAccountCallback is handed the TaskCompletionSource whose task starts the
 * chain. MemberInfoLoader runs next on the UI thread, PayResultHandler handles its result, and
 * BoolResultDispatcher2 receives the final outcome through the shared CallbackDispatcher.
 */
package ui.login.callbacks;

import androidx.lifecycle.Observer;

import com.tellabex.emdoctor.ui.login.YtdLoginMainActivity;
import com.tellabex.emdoctor.viewmodel.login.YtdLoginViewModel;

import bolts.Task;
import java.util.concurrent.Executor;
import bolts.TaskCompletionSource;
import app.databinding.LoginBinding;
import app.listener.CallbackDispatcher;
import app.dispatch.BoolResultDispatcher2;
import app.dispatch.PayResultHandler;
import login.LoginAccountCallback;
import login.MemberInfoLoader;
import app.net.HttpClient;

import java.util.HashMap;

public final class LoginObserver implements Observer<Boolean> {

    public final int kind;
    public final YtdLoginMainActivity activity;

    public LoginObserver(YtdLoginMainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean aBoolean) {
        switch(kind){
            case 0:{
                // Proceeds unless agreeChecked is exactly FALSE; null also proceeds.
                if(!Boolean.FALSE.equals(((YtdLoginViewModel)activity.viewModel).agreeChecked.get())) {
                    String username, password;
                    username = ((LoginBinding)activity.binding).etUserName.getEditableText().toString();
                    password = ((LoginBinding)activity.binding).etPassword.getEditableText().toString();
                    boolean loginArgumentIsCellphone = Boolean.TRUE.equals(((YtdLoginViewModel)activity.viewModel).isPhoneLogin.get());
                    // When isPhoneLogin is TRUE, the phone and SMS code fields replace username
                    // and password.
                    if (loginArgumentIsCellphone) {
                        username = ((LoginBinding)activity.binding).etPhone.getEditableText().toString();
                        password = ((LoginBinding)activity.binding).etSmsCode.getEditableText().toString();
                    }

                    activity.showLoading();
                    YtdLoginViewModel viewModel = (YtdLoginViewModel) activity.viewModel;
                    // One dispatcher is shared by the success step and the final continueWith, so
                    // both report through the same activity callback.
                    CallbackDispatcher resultCallback = new CallbackDispatcher(17, activity);
                    TaskCompletionSource taskHolder = new TaskCompletionSource();
                    HashMap params = new HashMap<>();
                    // Re-reads the same isPhoneLogin value, so the parameter keys match the fields
                    // chosen above.
                    if (Boolean.TRUE.equals(viewModel.isPhoneLogin.get())) {
                        params.put("phoneNum", username);
                        params.put("smsCode", password);
                        params.put("memberLoginTypeEnum", "PHONE_SMS");
                    } else {
                        params.put("userName", username);
                        params.put("loginPassword", password);
                        params.put("memberLoginTypeEnum", "USERNAME_PASSWORD");
                    }
                    HttpClient.getInstance().post(activity, "portal/motorNoiseAnalyzer/service/member/memberLogin",
                            params, new LoginAccountCallback(taskHolder));
                    // The chain is attached to this task after post returns; a bolts continuation
                    // also runs if the task has already completed, so the response may arrive
                    // before or after attachment.
                    Task task = (Task) taskHolder.getTask();
                    MemberInfoLoader continuation = new MemberInfoLoader(viewModel, activity);
                    Executor executor = Task.UI_THREAD_EXECUTOR;
                    // onSuccessTask and onSuccess run only after a successful step and pass
                    // failures and cancellation through unchanged. continueWith always runs, so it
                    // is the one step that sees an error from either the request or the member
                    // info step.
                    task.onSuccessTask(continuation, executor)
                            .onSuccess(new PayResultHandler(13, resultCallback), executor)
                            .continueWith(new BoolResultDispatcher2(resultCallback, 8));
                }
                break;
            }
            default:{
                activity.finish();
            }
        }
    }
}
