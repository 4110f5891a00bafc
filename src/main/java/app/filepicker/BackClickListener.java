/*
 * Click listener that hands each back-button click to the picker activity's own back-press
 * handling, so it sets no result itself.
 */
package app.filepicker;

import android.view.View;

import com.tellabex.customui.filepicker.LFilePickerActivity;

/** Back button: forwards to the activity's back handling. */
public final class BackClickListener implements View.OnClickListener {

    public final LFilePickerActivity activity;

    public BackClickListener(LFilePickerActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.onBackPressed();
    }
}
