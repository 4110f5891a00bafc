/*
 * Modal message dialog with a title, a message, up to two buttons and an optional checkbox row.
 * The constructor inflates the layout, assigns the two physical buttons to confirm and cancel
 * roles by language, and wires the button click handlers and the checkbox toggle. Each show method
 * fills the text and listener fields, calls refreshText to push them into the views, and then
 * shows the dialog. Back presses and outside touches cannot dismiss it, so only its buttons close
 * it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import com.tellabex.emdoctor.R;
import app.databinding.ConfirmDialogBase;
import com.tellabex.tools.YTDLanguageManager;

/** 弹出消息提示对话框 */
public final class GreyConfirmDialog extends Dialog {

    public ConfirmDialogBase binding;

    public boolean checkShown; // 是否显示
    public boolean checked; // 是否勾选

    // 监听器
    public ConfirmListener confirmListener;
    public CancelListener cancelListener;
    public CheckChangeListener checkListener;

    public Button confirmButton;
    public Button cancelButton;

    public String title;
    public String message;
    public String confirmText;
    public String cancelText;

    public interface CheckChangeListener {
        void onCheckChanged(boolean isChecked);
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface CancelListener {
        void onCancel();
    }

    /**
     * Dialog 构造函数
     *
     * @param context 上下文
     */
    public GreyConfirmDialog(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_grey,
                null, false, null);
        setContentView(binding.getRoot());

        // In Chinese the first button takes the confirm role and the second the cancel role; in
        // other languages they are swapped. Code should therefore use confirmButton and
        // cancelButton rather than the binding's first and second buttons.
        if (YTDLanguageManager.getInstance().isChinese()) {
            confirmButton = binding.firstButton;
            cancelButton = binding.secondButton;
        } else {
            cancelButton = binding.firstButton;
            confirmButton = binding.secondButton;
        }

        // Both flags are still false at this point, so the checkbox row starts hidden and
        // unchecked until setChecked shows it.
        updateCheckBox(checkShown, checked);

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        confirmButton.setOnClickListener(new ConfirmAction(this));

        cancelButton.setOnClickListener(new CancelAction(this));

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Each tap flips checked, redraws the row with the current visibility and passes the new
        // value to checkListener. For example, a tap while checked is false reports true.
        binding.checkBox.setOnClickListener(
                v -> {
                    checked = !checked;
                    updateCheckBox(checkShown, checked);
                    if (checkListener != null) {
                        checkListener.onCheckChanged(checked);
                    }
                });
    }

    /**
     * Null fields are skipped, so text from an earlier show stays on screen. A null cancelText
     * hides the cancel button entirely.
     */
    public void refreshText() {
        if (binding != null) {
            if (title != null) {
                binding.titleText.setText(title);
            }
            if (message != null) {
                binding.messageText.setText(message);
            }
            if (confirmText != null) {
                // Setting the confirm text also restyles the button as white text on the confirm
                // image every time it runs.
                confirmButton.setText(confirmText);
                confirmButton.setTextColor(getContext().getColor(com.tellabex.tools.R.color.white));
                confirmButton.setBackgroundResource(R.mipmap.ic_dialog_confirm_btn);
            }
            if (cancelText != null) {
                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.setText(cancelText);
                cancelButton.setTextColor(getContext().getColor(com.tellabex.tools.R.color.black));
                cancelButton.setBackgroundResource(R.drawable.bg_radius_10_white);
            } else {
                cancelButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * isShow toggles the whole check row, and isChecked chooses between the selected and plain
     * check images.
     */
    public void updateCheckBox(boolean isShow, boolean isChecked) {
        if (binding != null) {
            binding.checkLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
            binding.checkBox.setImageResource(
                    isChecked ? R.mipmap.ic_check_selected : R.mipmap.ic_check);
        }
    }

    // 设置勾选项是否显示，并重置为未勾选
    public void setChecked(boolean checkShown) {
        // checked is reset so that a fresh display starts unticked, whatever an earlier tap left.
        this.checkShown = checkShown;
        this.checked = false;
        updateCheckBox(checkShown, false);
    }

    /**
     * 显示有确定和取消按钮的提示框
     *
     * @param message 提示内容
     * @param confirmListener 取消按钮监听器
     * @param cancelListener 确定按钮监听器
     */
    public void showWithConfirm(
            String message, ConfirmListener confirmListener, CancelListener cancelListener) {
        // Title, cancel text and confirm text all come from fixed resources, so this form always
        // shows both buttons.
        this.title = getContext().getString(R.string.pub_hint2);
        this.message = message;
        this.cancelText = getContext().getString(R.string.pub_dialog_cancel);
        this.confirmListener = confirmListener;

        String confirmStr = getContext().getString(R.string.pub_dialog_ok);
        // The null check keeps an earlier confirmText only if the lookup yields null.
        if (confirmStr != null) {
            this.confirmText = confirmStr;
        }
        this.cancelListener = cancelListener;
        refreshText();
        show();
    }

    /**
     * 显示带勾选项的提示框
     *
     * @param message 提示内容
     * @param cancelListener 确定按钮监听器
     * @param checkListener 勾选项监听
     */
    public void showWithCheck(
            String message, CancelListener cancelListener, CheckChangeListener checkListener) {
        this.title = getContext().getString(R.string.pub_hint2);
        this.message = message;
        this.cancelText = getContext().getString(R.string.pub_dialog_cancel);
        // confirmListener is cleared so that one left by an earlier showWithConfirm cannot fire.
        // setChecked is not called here, so the check row keeps whatever visibility it had.
        this.confirmListener = null;

        String confirmStr = getContext().getString(R.string.pub_dialog_ok);
        if (confirmStr != null) {
            this.confirmText = confirmStr;
        }
        this.cancelListener = cancelListener;
        this.checkListener = checkListener;
        refreshText();
        show();
    }

    /**
     * 显示自定义标题与按钮文本的提示框
     *
     * @param title 标题
     * @param message 提示内容
     * @param cancelBtnText 取消按钮文本
     * @param confirmBtnText 确认按钮文本
     * @param cancelListener 确定按钮监听器
     */
    public void showWithAll(
            String title,
            String message,
            String cancelBtnText,
            String confirmBtnText,
            CancelListener cancelListener) {
        // Empty or null title and button texts fall back to the default resources. For example,
        // showWithAll(null, msg, "", "Save", l) shows the default title, the default cancel label
        // and Save.
        this.title =
                TextUtils.isEmpty(title) ? getContext().getString(R.string.pub_hint2) : title;
        this.message = message;
        this.cancelText =
                TextUtils.isEmpty(cancelBtnText)
                        ? getContext().getString(R.string.pub_dialog_cancel)
                        : cancelBtnText;
        // confirmListener is cleared as in showWithCheck, while checkListener keeps any value from
        // an earlier call.
        this.confirmListener = null;
        String str = TextUtils.isEmpty(confirmBtnText) ? getContext().getString(R.string.pub_dialog_ok) : confirmBtnText;
        if (str != null) {
            this.confirmText = str;
        }
        this.cancelListener = cancelListener;
        refreshText();
        show();
    }
}
