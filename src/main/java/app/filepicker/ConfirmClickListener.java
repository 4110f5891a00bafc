/*
 * Confirm-button listener of the file picker. An oversized selection gets a toast; otherwise the
 * selected paths and the trimmed path field go back in an Intent with RESULT_OK.
 */
package app.filepicker;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tellabex.customui.filepicker.LFilePickerActivity;
import com.tellabex.emdoctor.R;

import java.util.ArrayList;

/** Validates the selection (multi-max check) and returns the result to the caller. */
public final class ConfirmClickListener implements View.OnClickListener {

    public final LFilePickerActivity activity;

    public ConfirmClickListener(LFilePickerActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        final FilePickerOptions params = activity.params;
        final ArrayList<String> selectedPaths = activity.selectedPaths;
        // The limit applies only when limitEnabled is on and maxCount is positive. For example,
        // maxCount 3 with 4 selected paths shows the toast and keeps the picker open, while
        // maxCount 0 never limits.
        if (params.limitEnabled && params.maxCount > 0 && selectedPaths.size() > activity.params.maxCount) {
            Toast.makeText(activity, R.string.lfile_OutSize, Toast.LENGTH_SHORT).show();
            return;
        }
        final Intent data = new Intent();
        data.putStringArrayListExtra("paths", selectedPaths);
        data.putExtra("path",
                activity.pathText.getText().toString().trim());
        activity.setResult(LFilePickerActivity.RESULT_OK, data);
        activity.finish();
    }
}
