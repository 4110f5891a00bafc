/*
 * Modal dialog for naming a recording when it is saved, also showing its length and size when
 * these are given. Callers set the public fields before the first show. onCreate inflates the
 * layout and copies those fields into the views, after which setNameText, showTime and showMemory
 * update the views directly. Confirm passes the typed name to the listener, or defaultName when
 * the field is empty. Cancel notifies the listener and closes the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import com.tellabex.emdoctor.R;
import app.databinding.BaseSaveDialogBinding;
import com.tellabex.emdoctor.ui.YtdAnalyzeDelegateActivity;
import com.tellabex.tools.YTDLanguageManager;

public final class SaveNameDialog extends Dialog {

    public BaseSaveDialogBinding binding;

    public String defaultName; // 没有输入时使用的名字
    public String name;      // 默认显示名
    public String audioTime; // 录音时长
    public String audioMemory; // 录音占用内存
    public String title; // 标题（重命名时）

    public Button confirmButton;
    public Button cancelButton;

    public SaveNameListener listener;

    public interface SaveNameListener {

        /** 确定监听器 */
        void onNameConfirmed(String name);

        /** 取消监听器 */
        void onCancel();
    }

    public SaveNameDialog(YtdAnalyzeDelegateActivity context) {
        super(context);
    }

    /**
     * Before onCreate, only the field is stored and applied later. Afterwards the input updates at
     * once and the cursor moves to the end; for example, "Rec1" puts it at 4.
     */
    public void setNameText(String name) {
        this.name = name;
        if (binding != null) {
            binding.nameInput.setText(name);
            if (!TextUtils.isEmpty(name)) {
                binding.nameInput.setSelection(binding.nameInput.getText().length());
            }
        }
    }

    /**
     * A null or empty value hides the line; otherwise the value is formatted into its string
     * resource. showTime below works the same way.
     */
    public void showMemory(String audioMemory) {
        if (binding != null) {
            if (TextUtils.isEmpty(audioMemory)) {
                binding.memoryView.setVisibility(View.GONE);
            } else {
                binding.memoryView.setText(getContext().getString(R.string.save_audio_memory, audioMemory));
                binding.memoryView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void showTime(String audioTime) {
        if (binding != null) {
            if (TextUtils.isEmpty(audioTime)) {
                binding.timeView.setVisibility(View.GONE);
            } else {
                binding.timeView.setText(getContext().getString(R.string.save_audio_time, audioTime));
                binding.timeView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding exists only after first show, so the setters called before then work only
        // through the replay at the end of this method.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_save_name, null, false, null);

        setContentView(binding.getRoot());
        // setFilters replaces the field's filter array, so this slash filter becomes the only one
        // and any length limit set in the layout is dropped.
        binding.nameInput.setFilters(new InputFilter[]{new SlashFilter()});

        // Same language rule as the other dialogs: in Chinese the first button is confirm,
        // otherwise it is cancel.
        if (YTDLanguageManager.getInstance().isChinese()) {
            confirmButton = binding.firstButton;
            cancelButton = binding.secondButton;
        } else {
            cancelButton = binding.firstButton;
            confirmButton = binding.secondButton;
        }

        confirmButton.setTextColor(getContext().getColor(com.tellabex.tools.R.color.white));
        confirmButton.setText(R.string.pub_dialog_ok);
        confirmButton.setBackgroundResource(R.mipmap.ic_dialog_confirm_btn);

        cancelButton.setTextColor(getContext().getColor(com.tellabex.tools.R.color.black));
        cancelButton.setText(R.string.pub_dialog_cancel);
        cancelButton.setBackgroundResource(R.drawable.bg_radius_10_white);

        // defaultName fills the header line first, and a non-empty title set afterwards overwrites
        // it.
        String defNamePar = defaultName;
        if (binding != null && !TextUtils.isEmpty(defNamePar)) {
            binding.defaultNameView.setText(defNamePar);
        }
        if (!TextUtils.isEmpty(title)) {
            binding.defaultNameView.setText(title);
        }

        // These calls replay the fields set before creation, now that the views exist.
        setNameText(this.name);
        showTime(audioTime);
        showMemory(audioMemory);

        // Cancel closes the dialog whether or not a listener is set.
        cancelButton.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        });
        // Confirm acts only when a listener is set. Without a listener the button does nothing and
        // the dialog stays open.
        confirmButton.setOnClickListener((v) -> {
            if (listener != null) {
                String name = binding.nameInput.getText().toString();
                // An empty entry falls back to defaultName, which may itself be null and is then
                // passed on unchanged.
                if (TextUtils.isEmpty(name)) {
                    name = defaultName;
                }
                listener.onNameConfirmed(name);
                dismiss();
            }
        });

        // Back presses and outside touches are blocked, so these two buttons are the only way to
        // close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
