/*
 * Shows a permission prompt as a DialogFragment whose window is transparent, full width and
 * undimmed, and which neither the back key nor an outside touch can close. Callers fill title and
 * the three click listeners before the view is built. onCreateView reads them once to set the
 * layout's title and wire its refused, keep-refused and allow buttons. dismissDialog closes the
 * dialog later by looking it up under tag in the top activity's fragment manager.
 */
package com.tellabex.emdoctor.common.utils.permission;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tellabex.emdoctor.R;
import com.tellabex.tools.log.YTDLog;

import app.shell.ActivityStack;
import ui.input.SilentDialog;

public class YTDPermissionDlg extends DialogFragment {
    /**
     * dismissDialog finds the dialog only if it was shown under this same tag string.
     */
    public final String tag = YTDPermissionDlg.class.getSimpleName();

    /**
     * 对话框图标资源ID
     */
    public final int iconResId = -1;

    /**
     * 对话框标题
     */
    public String title;

    /**
     * 拒绝时的回调接口
     */
    public View.OnClickListener refusedListener;
    /**
     * Like the other listeners, this is read only in onCreateView, so a change after the view
     * exists does not reach the shown buttons. A null listener leaves its button doing nothing on
     * click.
     */
    public View.OnClickListener keepRefusedListener;
    public View.OnClickListener allowListener;


    public final void dismissDialog() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (null != activity && !activity.isFinishing()) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment instanceof DialogFragment) {
                // isAdded skips a fragment that is found but not attached.
                // dismissAllowingStateLoss still works after the activity has saved its state, and
                // any exception it throws is only logged.
                if (fragment.isAdded()) {
                    try {
                        DialogFragment dialog = (DialogFragment) fragment;
                        dialog.dismissAllowingStateLoss();
                    } catch (Exception e) {
                        YTDLog.log(e);
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new SilentDialog(requireContext(), getTheme());
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // This runs in onCreateView, before the returned view becomes the dialog's content,
            // which requestFeature requires.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        setCancelable(false);

        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }

        View root = inflater.inflate(R.layout.dialog_ytd_request_permission, container);
        ImageView icon = root.findViewById(R.id.iv_permission_icon);
        if (iconResId > 0) {
            icon.setImageResource(iconResId);
        }
        TextView titleView = root.findViewById(R.id.tv_permission_title);
        // A null or empty title keeps whatever text the layout gives.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        TextView refusedView = root.findViewById(R.id.tv_permission_refused);
        refusedView.setOnClickListener(refusedListener);

        TextView keepRefusedView = root.findViewById(R.id.tv_permission_keep_refused);
        keepRefusedView.setOnClickListener(keepRefusedListener);

        TextView allowView = root.findViewById(R.id.tv_permission_allow);
        allowView.setOnClickListener(allowListener);

        return root;
    }

}
