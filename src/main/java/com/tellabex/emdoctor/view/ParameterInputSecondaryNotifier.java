/*
 * Second click handler on ThrottledClickListener that behaves like ParameterInputNotifier: a tap
 * calls the parameter input's selectListener.onSelect if one is set.
 */
package com.tellabex.emdoctor.view;

import ui.input.ThrottledClickListener;

public final class ParameterInputSecondaryNotifier extends ThrottledClickListener {

    public final YTDParameterInput parameterInput;

    public ParameterInputSecondaryNotifier(YTDParameterInput parameterInput) {
        this.parameterInput = parameterInput;
    }

    @Override
    public void onThrottledClick() {
        if (parameterInput.selectListener != null) {
            parameterInput.selectListener.onSelect();
        }
    }
}
