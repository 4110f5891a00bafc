/*
 * Dialog that shows a single image chosen by app language, inflated through data binding in
 * onCreate. The binding's model is the dialog itself. The window is set to full width with a
 * transparent background.
 */
package ui.login.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.tellabex.emdoctor.R;
import com.tellabex.tools.YTDLanguageManager;

import app.databinding.BaseImageBinding;

public final class BenefitDialog extends Dialog {

    public BaseImageBinding binding;

    public BenefitDialogListener listener;

    public BenefitDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding
        binding = (BaseImageBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_login_benefit, null, false, null);
        // The binding is created in onCreate, so binding stays null until the dialog is first
        // created.
        setContentView(binding.getRoot());
        binding.setModel(this);

        // image resource
        if (YTDLanguageManager.getInstance().isChinese()) {
            // The Chinese language gets one background image; every other language gets the
            // English one.
            binding.ivFirst.setImageResource(R.mipmap.ic_login_benefit_bg);
        } else {
            binding.ivFirst.setImageResource(R.mipmap.ic_login_benefit_bg_en);
        }

        Window window = getWindow();
        // Full width and content height; the transparent background replaces the window's default
        // dialog background, so only the layout's own drawing shows.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //  beautify dialog view
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface BenefitDialogListener {
    }
}
