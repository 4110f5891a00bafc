/*
 * Handles the bearing parameter dialog on the library screen: confirming stores the entered
 * parameters on the library view model and asks it to save them, with a MultiEventListener
 * wrapping this listener.
 */
package com.tellabex.emdoctor.ui.bearing;

import com.tellabex.emdoctor.model.parameter.YtdBearingParameterModel;
import com.tellabex.emdoctor.viewmodel.bearing.YtdBearingLibraryViewModel;

import app.listener.MultiEventListener;

public final class BearingLibraryParameterListener implements BearingParamDialog.BearingSelectClickListener {

    public final YtdBearingLibraryActivity activity;

    public BearingLibraryParameterListener(YtdBearingLibraryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(YtdBearingParameterModel model) {
        // The cast throws ClassCastException unless the activity's view model is a
        // YtdBearingLibraryViewModel.
        YtdBearingLibraryViewModel libViewModel = (YtdBearingLibraryViewModel) activity.viewModel;
        libViewModel.bearingParam = model;
        libViewModel.saveBearing(activity, model, new MultiEventListener(5, this));
    }

    @Override
    public void onCancel() {

    }
}
