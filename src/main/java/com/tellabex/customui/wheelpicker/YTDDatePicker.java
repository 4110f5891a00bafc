/*
 * Overrides h() of the library DatePicker to return a view inflated, with no parent, from the
 * option_picker_header layout.
 */
package com.tellabex.customui.wheelpicker;

import android.view.View;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.tellabex.emdoctor.R;

public class YTDDatePicker extends DatePicker {

    @Override
    public View h() {
        return View.inflate(getContext(), R.layout.option_picker_header, null);
    }
}
