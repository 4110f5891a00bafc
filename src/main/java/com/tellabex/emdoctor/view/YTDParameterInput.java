/*
 * Builds a labelled form row from one inflated layout and sets it up from styled attributes in one
 * of three modes: a plain text field, a text field with a separate select icon, or a read-only
 * value text opened by tapping the row. The mode chosen in the constructor decides which child
 * view later calls touch, because getValue, setValue, setChecked and setInputEnable each branch on
 * whether editText is visible. An optional check icon switches the row between full opacity and
 * 0.4 alpha through setChecked.
 */
package com.tellabex.emdoctor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.support.AppSupport;
import com.tellabex.customui.YTDEditText;
import com.tellabex.emdoctor.R;

public class YTDParameterInput extends LinearLayout {

    public TextView nameView;
    public TextView mandatoryView;
    public YTDEditText editText;
    public TextView valueView;
    public ImageView selectIcon;
    public RelativeLayout inputLayout;
    public ImageView checkIcon;
    /**
     * Current check state, written only by setChecked; the constructor's local named checked
     * shadows this field, so the attribute value reaches it only through the setChecked call.
     */
    public boolean checked;
    public SelectListener selectListener;

    public YTDParameterInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View v = mInflater.inflate(R.layout.view_parameter_input, this, true);
        nameView = v.findViewById(R.id.tv_name);
        mandatoryView = v.findViewById(R.id.tv_mandatory);
        editText = v.findViewById(R.id.et_value);
        valueView = v.findViewById(R.id.tv_value);
        selectIcon = v.findViewById(R.id.iv_input_select);
        LinearLayout main = v.findViewById(R.id.ll_main);
        inputLayout = v.findViewById(R.id.rl_input);
        checkIcon = v.findViewById(R.id.iv_check);

        // With no attributes none of the branches below run, so the row keeps the visibility and
        // text given by the inflated layout.
        if (attrs != null) {
            //解析所有自定义属性
            TypedArray typedArray = context.obtainStyledAttributes(attrs, AppSupport.formItemAttrs);
            //从属性集合中解析出对应属性的值
            int type = typedArray.getInt(8, 1);
            // inputType is applied only in the two edit-text modes and is ignored when type is 3.
            int inputType = typedArray.getInt(5, 1);
            boolean mandatory = typedArray.getBoolean(6, false);
            String name = typedArray.getString(7);
            String value = typedArray.getString(9);
            String hint = typedArray.getString(2);
            boolean check = typedArray.getBoolean(0, false);
            boolean checked = typedArray.getBoolean(1, false);

            // Type 3 shows the value in valueView instead of the edit field, and the whole
            // inputLayout becomes the click target.
            if (type == 3) {
                editText.setVisibility(View.GONE);
                valueView.setVisibility(View.VISIBLE);
                selectIcon.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(hint)) {
                    valueView.setHint(hint);
                }
                if (!TextUtils.isEmpty(value)) {
                    valueView.setText(value);
                }
                inputLayout.setOnClickListener(new ParameterInputNotifier(this));
            } else if (type == 2) {
                editText.setVisibility(View.VISIBLE);
                valueView.setVisibility(View.GONE);
                selectIcon.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(value)) {
                    editText.setText(value);
                }
                if (!TextUtils.isEmpty(hint)) {
                    editText.setHint(hint);
                }
                editText.setInputType(inputType);
                selectIcon.setOnClickListener(new ParameterInputSecondaryNotifier(this));
            } else {
                editText.setVisibility(View.VISIBLE);
                valueView.setVisibility(View.GONE);
                selectIcon.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(value)) {
                    editText.setText(value);
                }
                if (!TextUtils.isEmpty(hint)) {
                    editText.setHint(hint);
                }
                editText.setInputType(inputType);
            }
            if (mandatory) {
                mandatoryView.setVisibility(View.VISIBLE);
            } else {
                mandatoryView.setVisibility(View.GONE);
            }
            nameView.setText(name);

            // Dimensions come back in pixels as floats and are truncated; vertical padding on main
            // is always forced to 0.
            int leftPadding = (int) typedArray.getDimension(4, 0);
            int rightPadding = (int) typedArray.getDimension(3, 0);
            main.setPadding(leftPadding, 0, rightPadding, 0);

            // setChecked runs only when the check icon is shown, so without it every child keeps
            // full opacity and its enabled state.
            if (check) {
                checkIcon.setVisibility(VISIBLE);
                setChecked(checked);
                checkIcon.setOnClickListener(new com.paypal.android.platform.authsdk.otplogin.ui.login.b_2(3, this));
            } else {
                checkIcon.setVisibility(GONE);
            }

            //注意，释放资源
            typedArray.recycle();
        }
    }

    public YTDEditText getEtValue() {
        return editText;
    }

    /**
     * Reads whichever view the mode made visible, so in type 3 it returns the valueView text and
     * never the edit field.
     */
    public String getValue() {
        if (editText.getVisibility() == VISIBLE) {
            return editText.getEditableText().toString();
        }
        return valueView.getText().toString();
    }

    /**
     * When unchecked, the name, mandatory mark and input are dimmed to 0.4 and the input is
     * disabled; in type 3 the value text is dimmed only if non-empty, so a hint stays at full
     * opacity, and disabling inputLayout stops its row click.
     */
    public void setChecked(boolean c) {
        checked = c;
        if (checked) {
            checkIcon.setImageResource(R.drawable.ytd_checkselected);
        } else {
            checkIcon.setImageResource(R.drawable.ytd_check);
        }

        nameView.setAlpha(checked ? 1f : 0.4f);
        mandatoryView.setAlpha(checked ? 1f : 0.4f);
        if (editText.getVisibility() == VISIBLE) {
            editText.setEnabled(checked);
            editText.setAlpha(checked ? 1f : 0.4f);
        } else {
            valueView.setEnabled(checked);
            if (!TextUtils.isEmpty(valueView.getText())) {
                valueView.setAlpha(checked ? 1f : 0.4f);
            }
            inputLayout.setEnabled(checked);
        }
        selectIcon.setEnabled(checked);
        selectIcon.setAlpha(checked ? 1f : 0.4f);
    }

    /**
     * Mirrors getValue: edit modes go through YTDEditText.setValue, type 3 through plain setText.
     */
    public void setValue(String value) {
        if (editText.getVisibility() == VISIBLE) {
            editText.setValue(value);
        } else {
            valueView.setText(value);
        }
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Callback contract for selection and check changes; this class only stores the listener and
     * does not call it itself.
     */
    public interface SelectListener {

        void onSelect();

        void onCheckedChange(boolean isChecked);
    }

    /**
     * Applies the same dimming rules as setChecked but also dims and disables the check icon and
     * leaves the checked field unchanged, so setInputEnable(true) re-enables input even on an
     * unchecked row.
     */
    public void setInputEnable(boolean enable) {
        checkIcon.setEnabled(enable);
        checkIcon.setAlpha(enable ? 1f : 0.4f);
        if (editText.getVisibility() == View.VISIBLE) {
            editText.setEnabled(enable);
            editText.setAlpha(enable ? 1f : 0.4f);
        } else {
            valueView.setEnabled(enable);
            if (!TextUtils.isEmpty(valueView.getText())) {
                valueView.setAlpha(enable ? 1f : 0.4f);
            }
            inputLayout.setEnabled(enable);
        }
        selectIcon.setEnabled(enable);
        selectIcon.setAlpha(enable ? 1f : 0.4f);
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public void setMandatory(boolean isMandatory) {
        mandatoryView.setVisibility(isMandatory ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets only the edit field's hint, so it has no visible effect in type 3, where valueView is
     * shown.
     */
    public void setHintRes(String h) {
        editText.setHint(h);
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }
}
