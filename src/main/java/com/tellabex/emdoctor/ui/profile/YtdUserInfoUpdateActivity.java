/*
 * Edits one profile field, chosen by the updateUserInfoType extra, and submits it to the
 * portal/service/member/updateUserInfo endpoint. onPostSetup picks the title and input type from
 * the field type and seeds the view model's nickName with the current value. onFinishInit checks
 * the entered text, sends it, and closes the screen only when the request reports success. Both
 * autowired fields must be injected before onPostSetup, which dereferences them.
 */
package com.tellabex.emdoctor.ui.profile;

import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.paypal.checkout.paymentbutton.a_2;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.viewmodel.profile.YtdUserInfoUpdateViewModel;
import com.tellabex.tools.YTDToast;

import bolts.TaskCompletionSource;
import callback.UpdateUserInfoCallback;
import app.databinding.UserInfoUpdateBinding;
import app.net.HttpClient;

import java.util.HashMap;

import bolts.Task;

/**
 * 用户信息更新
 * updateUserInfoType : realName, mail, company, position
 */
@Route(path = "/user/profile/updateUserInfo")
public class YtdUserInfoUpdateActivity extends YtdBaseActivity {

    public static final int DEFAULT_CODE = 0;

    /**
     * Filled by the generated injector; a null value makes the equals calls in onPostSetup and
     * onFinishInit throw.
     */
    @Autowired
    public String updateUserInfoType;
    @Autowired
    public String infoValue;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ytd_userinfo_update;
    }

    @Override
    public final void onPostSetup() {
        String title = "";
        // An unrecognised type leaves the title empty instead of failing.
        if (updateUserInfoType.equals("realName")) {
            title = getString(R.string.register_user_name);
        } else if (updateUserInfoType.equals("mail")) {
            title = getString(R.string.register_email);
            ((UserInfoUpdateBinding) binding).editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
        } else if (updateUserInfoType.equals("company")) {
            title = getString(R.string.personal_company);
        } else if (updateUserInfoType.equals("position")) {
            title = getString(R.string.personal_position);
        }
        setTitleText(title);
        setTitleOkVisible(true);
        if (titleOk != null) {
            titleOk.setText(R.string.pub_ok);
        }

        ((YtdUserInfoUpdateViewModel) viewModel).nickName.set(infoValue);
    }

    @Override
    public final void initView() {
    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdUserInfoUpdateViewModel.class);
    }

    @Override
    public final void onFinishInit() {

        // The text is read straight from the edit view, not from the view model's nickName.
        String nickName = ((UserInfoUpdateBinding) this.binding).editText.getEditableText().toString();

        // Unchanged text closes the screen without a request; because this check runs before the
        // empty check, clearing a field whose current value is already empty also just closes.
        if (infoValue.equals(nickName)) {
            finish();
            return;
        }
        if (TextUtils.isEmpty(nickName)) {
            // The field's hint text is reused as the message for empty input.
            YTDToast.toast(((UserInfoUpdateBinding) this.binding).editText.getHint().toString());
            return;
        }
        // 邮箱正则判断
        if (updateUserInfoType.equals("mail")
                && !Patterns.EMAIL_ADDRESS.matcher(nickName).matches()) {
            YTDToast.toast(getString(R.string.design_please_input_valid_email));
            return;
        }
        // The loading indicator stays up until callback runs; a false result dismisses it without
        // finishing, so the user can edit and try again.
        showLoading();
        // Both the success path and the fault path below end here, and the screen closes only on
        // true.
        Consumer<Boolean> callback = success -> {
            dismissLoading();
            if (success) {
                finish();
            }
        };
        // Send the update request and report its outcome on the main thread
        TaskCompletionSource taskHolder = new TaskCompletionSource();
        HashMap map = a_2.i(updateUserInfoType, nickName);
        // taskHolder is handed to UpdateUserInfoCallback, and the chain below waits on its task,
        // so callback runs only after that task completes.
        HttpClient.getInstance().request(this, "portal/service/member/updateUserInfo", map,
                new UpdateUserInfoCallback(updateUserInfoType, taskHolder));
        ((Task) taskHolder.getTask()).onSuccess(result -> { callback.accept((Boolean) result.getResult()); return null; }, Task.UI_THREAD_EXECUTOR)
                .continueWith(error -> { if (error.isFaulted()) callback.accept(false); return null; });
    }
}
