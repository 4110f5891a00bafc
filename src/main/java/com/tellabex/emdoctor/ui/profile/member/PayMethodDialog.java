/*
 * A payment-method picker that opens at the bottom of the screen. The app language decides which
 * options show and which is chosen first: in Chinese, Alipay and WeChat show and "ALIPAY" is
 * preselected; otherwise only PayPal shows and "PAYPAL" is preselected. Tapping an option rewrites
 * payMethod and swaps the check icons. The confirm and cancel buttons call the matching Listener
 * method and then dismiss the dialog. The caller sets amount and listener before showing the
 * dialog, and reads payMethod once onConfirm fires.
 */
package com.tellabex.emdoctor.ui.profile.member;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tellabex.emdoctor.R;
import com.tellabex.tools.YTDLanguageManager;

import app.databinding.BasePayMethodBinding;
import ui.input.ThrottledClickListener;

public final class PayMethodDialog extends Dialog {
    /**
     * amount is copied into the layout only once, in onCreate, so a later change is not shown.
     * payMethod holds "ALIPAY", "WECHAT" or "PAYPAL", and has a value once onCreate has run
     * because both language branches set it.
     */
    public String amount, payMethod;
    /**
     * A null listener is tolerated: both buttons then just dismiss the dialog.
     */
    public Listener listener;
    public BasePayMethodBinding binding;

    public interface Listener {
        void onConfirm();
        void onCancel();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent because setContentView attaches the root to the dialog's
        // window.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_pay_method, null, false);
        setContentView(binding.getRoot());

        // 根据当前语言类型动态控制支付选项显示
        boolean isChinese = YTDLanguageManager.getInstance().isChinese();
        // Only the language picks the options, so a Chinese-language user never sees PayPal and
        // any other user sees only PayPal.
        if (isChinese) {
            // 中文：显示微信和支付宝，隐藏 PayPal
            binding.alipayOption.setVisibility(View.VISIBLE);
            binding.wechatOption.setVisibility(View.VISIBLE);
            binding.paypalOption.setVisibility(View.GONE);
            // 默认选中支付宝
            payMethod = "ALIPAY";
        } else {
            // 非中文：隐藏微信和支付宝，显示 PayPal
            binding.alipayOption.setVisibility(View.GONE);
            binding.wechatOption.setVisibility(View.GONE);
            binding.paypalOption.setVisibility(View.VISIBLE);
            // 默认选中 PayPal
            payMethod = "PAYPAL";
        }

        // 确认按钮
        binding.confirmButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                // The listener runs before dismiss, so it can still read payMethod from this
                // dialog while the dialog is open.
                if (listener != null) listener.onConfirm();
                PayMethodDialog.this.dismiss();
            }
        });
        // 取消按钮
        binding.cancelButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                if (listener != null) listener.onCancel();
                PayMethodDialog.this.dismiss();
            }
        });

        // 支付宝选中
        binding.alipayOption.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                payMethod = "ALIPAY";
                // Each option handler sets all three icons, so after any tap exactly one option
                // shows as selected.
                binding.alipayCheck.setImageResource(R.mipmap.ic_check_selected);
                binding.wechatCheck.setImageResource(R.mipmap.ic_check);
                binding.paypalCheck.setImageResource(R.mipmap.ic_check);
            }
        });
        // 微信选中
        binding.wechatOption.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                payMethod = "WECHAT";
                binding.alipayCheck.setImageResource(R.mipmap.ic_check);
                binding.wechatCheck.setImageResource(R.mipmap.ic_check_selected);
                binding.paypalCheck.setImageResource(R.mipmap.ic_check);
            }
        });
        // PayPal 选中
        binding.paypalOption.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                payMethod = "PAYPAL";
                binding.paypalCheck.setImageResource(R.mipmap.ic_check_selected);
                binding.alipayCheck.setImageResource(R.mipmap.ic_check);
                binding.wechatCheck.setImageResource(R.mipmap.ic_check);
            }
        });

        // 显示金额
        if (binding != null) binding.tvAmount.setText(amount);

        // The window is anchored at the bottom, spans the full width and wraps its content height.
        // The transparent background replaces the default dialog frame, so the layout's own shape
        // shows. This runs after setContentView, once the window holds the layout.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public PayMethodDialog(@NonNull Context context) { super(context); }
}
