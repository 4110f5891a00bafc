/*
 * A modal dialog whose body is a MultiSelectPicker built in g() and whose header is inflated from
 * the option_picker_header layout. j() reads the picker through contentView, which g() assigns, so
 * g() must run before j() or contentView is still null.
 */
package com.tellabex.customui.Picker;

import android.view.View;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.tellabex.emdoctor.R;

import java.util.ArrayList;

import app.picker.multiselect.MultiSelectPicker;

public class YTDMultiSelectPicker extends ModalDialog {
    public MultiSelectPicker contentView;
    @Override
    public final View g() {
        contentView = new MultiSelectPicker(getContext());
        return contentView;
    }

    @Override
    public final View h() {
        return View.inflate(getContext(),
                R.layout.option_picker_header, null);
    }

    @Override
    public final void i() {
    }

    @Override
    public final void j() {
        contentView.getSelects();
        final ArrayList<String> selectTitelList = new ArrayList<String>();
        throw null;
    }

}
