/*
 * Routes callbacks from widgets, timers, dialogs and network requests to screen objects through
 * one class: each instance pairs a kind number with a target, and each callback casts the target
 * to the screen type that kind implies. onItemSelected, onTextEdited, onCursorMove and onResult
 * switch on kind, and any value they don't list runs their default branch. onPeriod, onSkuSelected
 * and onCancel ignore kind and assume one fixed target type. A caller must pair each kind with a
 * target of the matching class, or the cast throws ClassCastException when the callback fires.
 * Many branches read the target's view model or binding and write results back into them.
 */
package app.listener;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tellabex.audioanalyzer.WaterfallDiagramView;
import com.tellabex.customui.YTDEditText;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.upload.ApkDownloader;
import com.tellabex.emdoctor.common.upload.UpdateInfo;
import com.tellabex.emdoctor.common.upload.YTDCheckUpdateDlg;
import com.tellabex.emdoctor.model.YtdSkuInfoModel;
import com.tellabex.emdoctor.ui.bearing.BearingLibraryParameterListener;
import com.tellabex.emdoctor.ui.bearing.YtdBearingLibraryActivity;
import com.tellabex.emdoctor.ui.diagnose.YtdInputMotorParameterActivity;
import com.tellabex.emdoctor.ui.diagnose.YtdSelectMotorModelActivity;
import com.tellabex.emdoctor.ui.home.YtdDualScreenFragment;
import com.tellabex.emdoctor.ui.home.full.YtdFullWaterfallDiagramFragment;
import com.tellabex.emdoctor.ui.launch.YtdTabbarActivity;
import com.tellabex.emdoctor.ui.login.YtdForgetPasswordActivity;
import com.tellabex.emdoctor.ui.login.YtdLoginMainActivity;
import com.tellabex.emdoctor.ui.login.YtdRegisterActivity;
import com.tellabex.emdoctor.ui.motormodel.YtdMotorModelActivity;
import com.tellabex.emdoctor.ui.profile.YTDCommonActivity;
import com.tellabex.emdoctor.ui.profile.member.YtdFragmentExperiencePackage;
import com.tellabex.emdoctor.ui.profile.member.YtdMemberCenterActivity;
import com.tellabex.emdoctor.ui.profile.order.YtdProfileOrderActivity;
import com.tellabex.emdoctor.viewmodel.YtdTabbarViewModel;
import com.tellabex.emdoctor.viewmodel.diagnose.YtdSelectMotorModelViewModel;
import com.tellabex.emdoctor.viewmodel.login.YtdForgetPasswordViewModel;
import com.tellabex.emdoctor.viewmodel.login.YtdLoginViewModel;
import com.tellabex.emdoctor.viewmodel.login.YtdRegisterViewModel;
import com.tellabex.emdoctor.viewmodel.profile.member.YtdMemberCenterViewModel;
import com.tellabex.emdoctor.viewmodel.profile.order.YtdProfileOrderViewModel;
import com.tellabex.tools.Calculator.YTDArithHelper;
import com.tellabex.tools.YTDLanguageManager;
import com.tellabex.tools.YTDParseUtil;
import com.tellabex.tools.YTDStringUtils;
import com.tellabex.tools.YTDTimer;
import com.tellabex.tools.YTDToast;
import com.tellabex.tools.log.YTDLog;

import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;

import ui.login.callbacks.RegisterTimerListener;
import app.databinding.ForgetPasswordBinding;
import app.databinding.MotorParameterBinding2;
import app.databinding.OrderListBindingBase;
import app.databinding.SpectrogramWaterfallBinding2;
import app.ui.dialog.GreyConfirmDialog;
import sku.PackageSelectedListener;
import app.model.MotorParamEvent;
import app.net.ResultListener;
import profile.ActivityStackTrimmer;
import app.router.RouteRequest;
import app.router.TaskAction;
import app.selection.ItemSelectionListener;
import app.shell.ActivityStack;

public final class MultiEventListener implements
        ResultListener,
        YTDEditText.TextChangeListener,
        WaterfallDiagramView.CursorListener,
        YTDTimer.IntervalListener,
        GreyConfirmDialog.CancelListener,
        ItemSelectionListener,
        PackageSelectedListener {

    /**
     * Picks the branch in the switching callbacks; a value a method doesn't list, such as 0, runs
     * that method's default branch rather than doing nothing.
     */
    public final int kind;
    /**
     * Receiver of every callback, cast without a check, so its runtime class must match what the
     * branch for kind expects.
     */
    public final Object target;

    public MultiEventListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemSelected(int index) {
        // Kind 15 handles a language picker; any other kind treats the index as a package position
        // on an experience-package fragment.
        switch (kind) {
            case 15: {
                YTDCommonActivity activity = (YTDCommonActivity) target;

                // getClass throws NullPointerException here if target is null, before the language
                // setting is touched.
                activity.getClass();

                String lang = null;
                // Index 0 maps to "system" and 1 to "zh"; every other index, including negative
                // ones, maps to "en".
                if (index == 0) {
                    lang = "system";
                } else if (index == 1) {
                    lang = "zh";
                } else {
                    lang = "en";
                }

                // Choosing the language already in effect returns early, so no setting is written
                // and no delayed task or navigation is queued.
                if (lang.equals(YTDLanguageManager.getInstance().getLanguageValue())) return;

                YTDLanguageManager.getInstance().setLanguageValue(lang);
                // The follow-up work runs after a 100 ms delay on the UI thread via the bolts
                // executor; a concrete language also navigates to "/app/tabbar" before the
                // trimming task is queued.
                if ("system".equals(lang)) {
                    bolts.Task.delay(100L).continueWith(new TaskAction(4, activity), bolts.Task.UI_THREAD_EXECUTOR);
                } else {
                    RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
                    request.setRoute("/app/tabbar");
                    request.navigateForObject();

                    bolts.Task.delay(100L).continueWith(new ActivityStackTrimmer(), bolts.Task.UI_THREAD_EXECUTOR);
                }
            }break;

            default: {
                YtdFragmentExperiencePackage activity = (YtdFragmentExperiencePackage) target;

                // The index must be a valid position in the adapter's items, or get throws
                // IndexOutOfBoundsException before the listener hears of it.
                activity.showBenefits(activity.adapter.items.get(index).getBenefitMap());

                // The fragment updates its own benefits first, then forwards the same index to an
                // optional listener.
                if (activity.listener != null) activity.listener.onSkuSelected(index);
            }break;
        }
    }

    @Override
    public void onTextEdited(CharSequence s) {
        // Kind 6 derives a frequency from a motor-parameter input; any other kind revalidates the
        // forget-password form.
        switch (kind) {
            case 6: {
                YtdInputMotorParameterActivity activity = (YtdInputMotorParameterActivity) target;

                String speed = ((MotorParameterBinding2) activity.binding).ratedSpeedInput.getValue();
                // Nothing is computed unless both the edited text and the rated speed are
                // non-empty, so clearing either field leaves the frequency field as it was.
                if (!(TextUtils.isEmpty(s) || TextUtils.isEmpty(speed))) {
                    double rpm_2_cpm = YTDParseUtil.parseDouble(speed) / 120.0;
                    double cpm = YTDParseUtil.parseDouble(s.toString());
                    // The result is the edited value times speed over 120; for speed 1450 and
                    // input 4, 1450 / 120 = 12.0833… and × 4 = 48.333…, which the next step rounds
                    // half-up to two decimals as 48.33.
                    String cycloSpeed = String.valueOf(cpm * rpm_2_cpm);

                    String roundingOff = YTDArithHelper.roundToString(
                            cycloSpeed, 2, RoundingMode.HALF_UP);
                    ((MotorParameterBinding2) activity.binding).ratedFrequencyInput.setValue(roundingOff);
                }
            }break;

            default: {
                YtdForgetPasswordActivity activity = (YtdForgetPasswordActivity) target;

                // The submit button state is refreshed on every edit, even after the code has been
                // sent.
                activity.updateSubmitEnabled();
                // Once the view model records a sent code, the account field is no longer
                // revalidated, so verified keeps its last value.
                if (!((YtdForgetPasswordViewModel) activity.viewModel).codeSent) {
                    String inputtedText = ((ForgetPasswordBinding) activity.binding).mCodeInput.getEditableText().toString();
                    // The non-short-circuit & evaluates both operands; the result is the same as
                    // &&, since each side is a plain boolean.
                    boolean textEdited = !TextUtils.isEmpty(inputtedText);

                    // Chinese locale expects an 11-digit phone number, otherwise an e-mail address
                    boolean valid = YTDLanguageManager.getInstance().isChinese()
                            ? (textEdited & inputtedText.length() == 11)
                            : (YTDStringUtils.isEmail(inputtedText) & textEdited);

                    ((YtdForgetPasswordViewModel) activity.viewModel).verified.set(valid);
                }
            }break;
        }
    }

    @Override
    public void onPeriod() {
        YtdLoginMainActivity activity = (YtdLoginMainActivity) target;
        if (activity.countdownSeconds == 1) {
            activity.countdownSeconds = 60;
            // Cancelling the timer at the last tick stops further onPeriod calls, and the button
            // is re-enabled with the resend label.
            activity.countdownTimer.cancel();

            ((YtdLoginViewModel) activity.viewModel).codeButtonText.set(activity.getString(R.string.login_resend));
            ((YtdLoginViewModel) activity.viewModel).codeButtonEnabled.set(Boolean.TRUE);
            ((YtdLoginViewModel) activity.viewModel).agreed = false;
        } else {
            activity.countdownSeconds -= 1;
            ((YtdLoginViewModel) activity.viewModel).codeButtonText.set(String.format(Locale.getDefault(),
                    "%ds %s",
                    activity.countdownSeconds,
                    activity.getString(R.string.login_resend_after)));
        }
    }

    @Override
    public void onSkuSelected(int position) {
        YtdMemberCenterActivity activity = (YtdMemberCenterActivity) target;

        // The position indexes the view model's benefitList, whose element is cast to
        // YtdSkuInfoModel; a position outside the list throws before selectSku runs.
        YtdSkuInfoModel product = (YtdSkuInfoModel) ((YtdMemberCenterViewModel) activity.viewModel).benefitList.get(position);
        ((YtdMemberCenterViewModel) activity.viewModel).selectSku(product);
    }

    @Override
    public void onCursorMove(double[] doubles, List peakDataList, int sampleRate) {
        switch (kind) {
            case 8: {
                // Kind 8 redraws the dual-screen spectrogram; any other kind only forwards to a
                // full-screen fragment's callback.
                YtdDualScreenFragment activity = (YtdDualScreenFragment) target;

                ((SpectrogramWaterfallBinding2) activity.binding).spectrogram.setMaxPoints(peakDataList);
                ((SpectrogramWaterfallBinding2) activity.binding).spectrogram.saveSpectrum(doubles);
                ((SpectrogramWaterfallBinding2) activity.binding).spectrogram.invalidateGraphView();

                if (activity.spectrumAdapter != null) {
                    // The same cursor data is then passed on to the spectrum adapter, which may be
                    // null and is then skipped.
                    activity.spectrumAdapter.onCursorMove(doubles, peakDataList, sampleRate);
                }
            }break;
            default: {
                YtdFullWaterfallDiagramFragment activity = (YtdFullWaterfallDiagramFragment) target;
                if (activity.callback != null) {
                    activity.callback.onCursorMove(doubles, peakDataList, sampleRate);
                }
            }break;
        }
    }

    @Override
    public void onCancel() {
        YtdMotorModelActivity activity = (YtdMotorModelActivity) target;

        // Cancelling the grey confirm dialog on the motor-model screen still calls deductBenefit.
        activity.deductBenefit();
    }

    @Override
    public void onResult(boolean finished) {
        switch (kind) {
            case 5: {
                BearingLibraryParameterListener listener = (BearingLibraryParameterListener) target;
                listener.getClass();

                // On success the bearing library reloads with true; a failed result leaves the
                // screen unchanged.
                if (finished) {
                    listener.activity.loadData(true);
                    return;
                }
            }break;

            case 7: {
                YtdSelectMotorModelActivity activity = (YtdSelectMotorModelActivity) target;
                int DEFAULT_INDEX = YtdSelectMotorModelActivity.DEFAULT_INDEX;

                // The loading indicator is dismissed before the outcome is checked, so it
                // disappears on failure as well.
                activity.dismissLoading();

                if (finished) {
                    MotorParamEvent params = new MotorParamEvent();
                    params.motorParam = ((YtdSelectMotorModelViewModel) activity.viewModel).selectedModel;
                    // The selected model is published on the default EventBus before the screen
                    // finishes, so subscribers receive it while this activity is closing.
                    org.greenrobot.eventbus.EventBus.getDefault().post(params);
                    activity.finish();
                }
            }break;

            case 10: {
                YtdTabbarActivity activity = (YtdTabbarActivity) target;

                if (finished) {
                    // A title of "NO" skips the update dialog entirely; "FORCE" marks it forced,
                    // and any other title shows it as optional.
                    if (!"NO".equals(((YtdTabbarViewModel) activity.viewModel).title)) {
                        ApkDownloader downloader = ApkDownloader.Holder.INSTANCE;
                        YtdTabbarViewModel viewModel = (YtdTabbarViewModel) activity.viewModel;
                        int tabCount = viewModel.tabCount;
                        boolean isForce = "FORCE".equals(viewModel.title);
                        String selectedIcon = viewModel.selectedIcon;
                        String normalIcon = viewModel.normalIcon;

                        // The dialog is created once and cached on the shared downloader, so the
                        // isForce argument is fixed when it is first built.
                        if (downloader.dialog == null) {
                            YTDCheckUpdateDlg dlg = new YTDCheckUpdateDlg();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isForce", isForce);
                            dlg.setArguments(bundle);
                            downloader.dialog = dlg;
                        }
                        // The dialog keeps the message for its view, which it fills when shown;
                        // a view that already exists gets it at once.
                        if (!TextUtils.isEmpty(normalIcon)) {
                            downloader.dialog.message = normalIcon;
                            TextView messageView = downloader.dialog.messageView;
                            if (messageView != null) {
                                messageView.setText(normalIcon);
                            }
                        }

                        YTDCheckUpdateDlg dialog = downloader.dialog;
                        // tabCount becomes the dialog mode and, with selectedIcon, feeds the
                        // UpdateInfo listener that receives the dialog's actions.
                        dialog.mode = tabCount;
                        dialog.listener = new UpdateInfo(downloader, tabCount, selectedIcon);

                        // The dialog is attached to whatever activity is on top of the stack,
                        // which need not be this tab bar screen.
                        Activity topActivity = ActivityStack.getInstance().getTopActivity();
                        if (topActivity != null) {
                            try {
                                // A top activity that is not a FragmentActivity throws
                                // ClassCastException here, which the catch below logs so the
                                // callback returns quietly.
                                FragmentManager supportFragmentManager = ((FragmentActivity) topActivity)
                                        .getSupportFragmentManager();
                                // An already-added dialog returns at once, so repeated results
                                // don't stack copies of the same fragment.
                                if (dialog.isAdded()) {
                                    return;
                                }
                                boolean stateSaved = supportFragmentManager.isStateSaved();
                                String tag = dialog.tag;
                                // showNow commits synchronously and is only used while the manager
                                // can still accept state-checked transactions.
                                if (!stateSaved && !supportFragmentManager.isDestroyed()) {
                                    dialog.showNow(supportFragmentManager, tag);
                                    return;
                                }
                                // state already saved: add the dialog without the state check
                                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                                transaction.add(dialog, tag);
                                transaction.commitAllowingStateLoss();
                                return;
                            } catch (Exception e) {
                                YTDLog.log(e);
                            }
                        }
                    }
                } else {
                    activity.getClass();
                }
            }break;

            case 13: {
                YtdRegisterActivity activity = (YtdRegisterActivity) target;

                if (finished) {
                    // The countdown timer is built once with a 1000 ms delay and period; later
                    // successes reuse it and its listener.
                    if (activity.timer == null) {
                        activity.timer = new YTDTimer(1000L, 1000L);
                        activity.timer.setIntervalListener(new RegisterTimerListener(activity));
                    }

                    ((YtdRegisterViewModel) activity.viewModel).codeError.set(Boolean.FALSE);
                    ((YtdRegisterViewModel) activity.viewModel).agreed = true;
                    // Success clears any code error, sets agreed and shows a toast; a failure only
                    // dismisses the loading view below.
                    YTDToast.toast(activity.getString(R.string.login_send_code_successfully));
                } else {
                }

                activity.dismissLoading();
            }break;

            case 18: {
                YtdProfileOrderActivity activity = (YtdProfileOrderActivity) target;
                int payRequestCode = YtdProfileOrderActivity.payRequestCode;

                // This branch ignores finished: it always refreshes the empty view and replaces
                // the adapter's orders with the view model's list before notifying.
                activity.updateEmptyView();
                activity.adapter.orders = ((YtdProfileOrderViewModel) activity.viewModel).orderList;
                activity.adapter.notifyDataSetChanged();

                ((OrderListBindingBase) activity.binding).refreshLayout.finishRefresh();
                ((OrderListBindingBase) activity.binding).refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            }break;

            default: {
                YtdProfileOrderActivity activity = (YtdProfileOrderActivity) target;

                // When the view model reports the last page, the refresh ends in the no-more-data
                // state so further load-more attempts stop; otherwise it ends normally.
                if (((YtdProfileOrderViewModel) activity.viewModel).lastPage) {
                    ((OrderListBindingBase) activity.binding).refreshLayout.finishRefreshWithNoMoreData();
                } else {
                    ((OrderListBindingBase) activity.binding).refreshLayout.finishRefresh();
                }

                ((OrderListBindingBase) activity.binding).refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
                // Here the adapter is notified without its orders being reassigned, so it shows
                // whatever list it already holds.
                activity.adapter.notifyDataSetChanged();
                activity.updateEmptyView();
            }break;
        }
    }
}
