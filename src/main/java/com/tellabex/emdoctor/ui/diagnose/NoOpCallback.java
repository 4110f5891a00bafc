/*
 * A throttled click listener whose click handler does nothing.
 */
package com.tellabex.emdoctor.ui.diagnose;

import ui.input.ThrottledClickListener;

public final class NoOpCallback extends ThrottledClickListener {
    @Override
    public final void onThrottledClick() {
        // Do nothing
    }
}
