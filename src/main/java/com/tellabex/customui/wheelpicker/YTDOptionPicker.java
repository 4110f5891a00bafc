/*
 * Overrides h() of the library OptionPicker to return a view inflated, with no parent, from the
 * same option_picker_header layout.
 */
package com.tellabex.customui.wheelpicker;

import android.view.View;

import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.tellabex.emdoctor.R;

public class YTDOptionPicker extends OptionPicker {
    @Override
    public View h() {
        return View.inflate(getContext(),  R.layout.option_picker_header, null);
    }
}
