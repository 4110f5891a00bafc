/*
 * Reacts to observed LiveData events on behalf of several screens, each identified by an integer
 * selector. One observer instance is built with a selector and the object it acts on. When a value
 * arrives, the switch casts that object to the matching screen type and runs the action tied to
 * it. Those actions close screens, open search, login or system settings, switch tabs, request
 * permissions, toggle a password field, or validate and submit a registration form.
 */
package com.paypal.android.platform.authsdk.authcommon.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import repository.SavedVideoRepository;

import callback.RegisterCallback;

import com.alibaba.android.arouter.facade.Postcard;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.ui.diagnose.YtdInputMotorParameterActivity;
import com.tellabex.emdoctor.ui.folder.YtdFolderActivity;
import com.tellabex.emdoctor.ui.folder.full.YtdFullLocalAnalyzeActivity;
import com.tellabex.emdoctor.ui.home.YtdNavigationFragment;
import com.tellabex.emdoctor.ui.home.full.YtdFullAnalyzeActivity;
import com.tellabex.emdoctor.ui.launch.YtdTabbarActivity;
import com.tellabex.emdoctor.ui.login.YtdRegisterActivity;
import com.tellabex.emdoctor.ui.profile.YtdSystemPermissionsActivity;
import com.tellabex.emdoctor.ui.profile.order.YtdProfileOrderActivity;
import com.tellabex.emdoctor.ui.profile.password.YtdPasswordSMSResetActivity;
import com.tellabex.emdoctor.viewmodel.folder.YtdFolderViewModel;
import com.tellabex.emdoctor.viewmodel.login.YtdRegisterViewModel;
import com.tellabex.tools.YTDLanguageManager;
import com.tellabex.tools.YTDStringUtils;

import bolts.TaskCompletionSource;

import app.databinding.AbstractFullLocalAnalyzeBinding;
import app.databinding.BaseRegisterBinding;
import app.databinding.FolderBinding;
import app.databinding.PasswordSmsResetBindingBase;
import app.databinding.TabbarViewPagerBinding;

import app.dispatch.BoolListDispatcher;
import app.dispatch.BoolResultDispatcher;

import app.listener.ActionRouter;

import login.TokenAuthRelay;

import app.net.HttpClient;

import app.permission.core.ActivityLauncher;
import app.permission.core.PermissionUtils;

import app.router.RouteRequest;

import bolts.Task;

import java.util.HashMap;
import java.util.List;

/**
 * Every call is routed by the selector fixed at construction, so one class can serve as the
 * observer for many screens.
 */
public final class h_2 implements Observer {
    /**
     * Picks the branch in onChanged: 10 to 17 each have a branch, and every other value falls to
     * the password-reset branch.
     */
    public final int selector;
    /**
     * The screen the chosen branch acts on; each branch casts it to its own type, so a selector
     * paired with the wrong object fails with a ClassCastException.
     */
    public final Object target;

    public h_2(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * The observed value is cast to Boolean in most branches but never read, so any emission
     * triggers the action whatever its content.
     */
    @Override
    public final void onChanged(Object value) {
        int selector = this.selector;
        Object owner = this.target;
        switch (selector) {
            case 10: {
                YtdInputMotorParameterActivity motorParameterActivity = (YtdInputMotorParameterActivity) owner;
                Boolean event = (Boolean) value;
                int classInit = YtdInputMotorParameterActivity.DEFAULT_POSITION;
                motorParameterActivity.finishWithResult(null);
                return;
            }
            case 11: {
                YtdFolderActivity folderActivity = (YtdFolderActivity) owner;
                Boolean event = (Boolean) value;
                int classInit = YtdFolderActivity.INITIAL_INDEX;
                FolderBinding folderBinding = (FolderBinding) folderActivity.binding;
                // Pairs the folder title and search icon with the transition names "search_input"
                // and "search_icon" so the search screen can animate them as shared elements.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(folderActivity, new Pair<>(folderBinding.tvFolderTitle, "search_input"), new Pair<>(folderBinding.searchOrderImageView, "search_icon"));
                RouteRequest routeRequest = RouteRequest.InstanceHolder.INSTANCE;
                routeRequest.setRoute("/user/folder/search");
                Postcard postcard = routeRequest.postcard;
                // The options are attached only when the router singleton holds a postcard after
                // setRoute; otherwise navigation proceeds without the transition.
                if (postcard != null && options != null) {
                    postcard.withOptionsCompat(new android.support.v4.app.ActivityOptionsCompat(options));
                }
                ((YtdFolderViewModel) folderActivity.viewModel).getClass();
                // Hands the repository's saved video list to the search route under the key
                // "savedVideoModels".
                routeRequest.putObject(SavedVideoRepository.Holder.INSTANCE.savedVideoModels, "savedVideoModels");
                routeRequest.navigate();
                return;
            }
            case 12: {
                YtdFullLocalAnalyzeActivity fullLocalAnalyzeActivity = (YtdFullLocalAnalyzeActivity) owner;
                Boolean event = (Boolean) value;
                int classInit = YtdFullLocalAnalyzeActivity.INIT_MARKER;
                fullLocalAnalyzeActivity.requestStoragePermission(((AbstractFullLocalAnalyzeBinding) fullLocalAnalyzeActivity.binding).viewPager, "folder_full");
                return;
            }
            case 13: {
                YtdNavigationFragment navigationFragment = (YtdNavigationFragment) owner;
                Boolean event = (Boolean) value;
                ActionRouter actionRouter = navigationFragment.navigationHelper;
                // Without a navigation helper the event is dropped; with one, its target is
                // treated as the tab bar host and the analyze tab is selected.
                if (actionRouter != null) {
                    YtdTabbarActivity tabbarActivity = (YtdTabbarActivity) actionRouter.target;
                    int classInit = YtdTabbarActivity.INIT_MARKER;
                    ((TabbarViewPagerBinding) tabbarActivity.binding).tabbar.selectAnalyzeTab();
                    return;
                }
                return;
            }
            case 14: {
                YtdFullAnalyzeActivity fullAnalyzeActivity = (YtdFullAnalyzeActivity) owner;
                Boolean event = (Boolean) value;
                int classInit = YtdFullAnalyzeActivity.INIT_MARKER;
                // A signed-in user goes straight to the record permission request; anyone else is
                // routed to "/app/login" and the permission request is skipped.
                if (!YTDAccountManager.getInstance().isLogin()) {
                    // Recording needs a signed-in user
                    RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
                    request.setRoute("/app/login");
                    request.navigate();
                    return;
                }
                fullAnalyzeActivity.requestRecordPermission(true);
                return;
            }
            case 15: {
                YtdRegisterActivity registerActivity = (YtdRegisterActivity) owner;
                Boolean event = (Boolean) value;
                int classInit = YtdRegisterActivity.INIT_MARKER;
                String account = ((BaseRegisterBinding) registerActivity.binding).accountEdit.getEditableText().toString();
                String contact = ((BaseRegisterBinding) registerActivity.binding).phoneEdit.getEditableText().toString();
                String smsCode = ((BaseRegisterBinding) registerActivity.binding).captchaEdit.getEditableText().toString();
                String password = ((BaseRegisterBinding) registerActivity.binding).passwordEdit.getEditableText().toString();
                // Checks run in order and stop at the first failure. The account format is checked
                // first, then that contact and code are non-empty, then the password rule, then
                // that the confirm flag is not FALSE. Each of the account and password checks sets
                // its view model flag before returning.
                if (!YTDStringUtils.isAccount(account)) {
                    ((YtdRegisterViewModel) registerActivity.viewModel).submitEnabled.set(Boolean.TRUE);
                    return;
                }
                ((YtdRegisterViewModel) registerActivity.viewModel).submitEnabled.set(Boolean.FALSE);
                if (TextUtils.isEmpty(contact) || TextUtils.isEmpty(smsCode)) {
                    return;
                }
                // Password: 6-18 letters/digits with at least one lowercase, one uppercase and one digit
                if (!password.matches("^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])[A-Za-z0-9]{6,18}$")) {
                    ((YtdRegisterViewModel) registerActivity.viewModel).codeEnabled.set(Boolean.TRUE);
                    return;
                }
                ((YtdRegisterViewModel) registerActivity.viewModel).codeEnabled.set(Boolean.FALSE);
                // A null confirmVisible value does not stop submission, because only an explicit
                // FALSE returns here.
                if (Boolean.FALSE.equals(((YtdRegisterViewModel) registerActivity.viewModel).confirmVisible.get())) {
                    return;
                }
                registerActivity.showLoading();
                YtdRegisterViewModel registerViewModel = (YtdRegisterViewModel) registerActivity.viewModel;
                RegisterCallback registerCallback = new RegisterCallback(registerActivity);
                registerViewModel.getClass();
                // The completion source links the HTTP callback to the task chain below.
                // TokenAuthRelay receives it, so when and how the task finishes depends on that
                // relay.
                TaskCompletionSource taskHolder = new TaskCompletionSource();
                HashMap params = com.paypal.checkout.paymentbutton.a_2.i("userName", account);
                if (YTDLanguageManager.getInstance().isChinese()) {
                    params.put("phone", contact);
                } else {
                    params.put("mail", contact);
                }
                params.put("smsCode", smsCode);
                params.put("password", password);
                HttpClient.getInstance().request(registerActivity, "portal/motorNoiseAnalyzer/service/member/register", params, new TokenAuthRelay(taskHolder));
                ((Task) taskHolder.getTask()).onSuccess(new BoolListDispatcher(registerCallback, 7), Task.UI_THREAD_EXECUTOR).continueWith(new BoolResultDispatcher(9, registerCallback));
                return;
            }
            case 16: {
                YtdSystemPermissionsActivity systemPermissionsActivity = (YtdSystemPermissionsActivity) owner;
                Boolean event = (Boolean) value;
                int classInit = YtdSystemPermissionsActivity.INIT_MARKER;
                systemPermissionsActivity.getClass();
                // Asks PermissionUtils for a settings intent covering this single permission name,
                // then starts it for a result with request code 1025. The activity's result
                // handling must match that code.
                String[] permissions = {"android.permission.NOTIFICATION_SERVICE"};
                Intent intent = PermissionUtils.getPermissionIntent(systemPermissionsActivity, PermissionUtils.asList(permissions));
                ActivityLauncher.startForResult(new ActivityLauncher.ActivityHost(systemPermissionsActivity), intent, 1025);
                return;
            }
            case 17: {
                Activity profileOrderActivity = (YtdProfileOrderActivity) owner;
                Boolean event = (Boolean) value;
                int classInit = YtdProfileOrderActivity.INIT_MARKER;
                // Any event from the observed source closes the order screen.
                profileOrderActivity.finish();
                return;
            }
            default: {
                // Reached for every selector outside 10 to 17. It toggles visibility of the new
                // password input together with its eye icon.
                YtdPasswordSMSResetActivity passwordResetActivity = (YtdPasswordSMSResetActivity) owner;
                PasswordSmsResetBindingBase resetBinding = (PasswordSmsResetBindingBase) passwordResetActivity.binding;
                passwordResetActivity.togglePasswordVisibility(resetBinding.newPasswordInput, resetBinding.newPasswordEye);
                return;
            }
        }
    }
}
