package com.tellabex.customui.filepicker;

import android.widget.Toast;

import com.tellabex.emdoctor.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Handles a tap on a picker row by reading and changing the activity's fileList, selectedPaths,
 * params and adapter. In multiple mode a directory is entered and all checks are cleared, while a
 * file has its absolute path added or removed. In single mode a directory is entered, a file
 * replaces the whole selection when limitEnabled is set, and otherwise a tip toast is shown.
 */
public final class FileItemClickHandler implements FileListAdapter.FileSelectListener {

    public final LFilePickerActivity activity;

    public FileItemClickHandler(LFilePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        LFilePickerActivity activity = this.activity;
        boolean allowMultiple = activity.params.allowMultiple;
        ArrayList<String> selectedPaths = activity.selectedPaths;

        if (allowMultiple) {
            if (((File) activity.fileList.get(position)).isDirectory()) {
                LFilePickerActivity.enterDirectory(activity, position);
                FileListAdapter adapter = activity.adapter;
                int index = 0;

                // enterDirectory has already allocated a fresh all-false array for the new
                // listing; this loop clears it again before the redraw.
                while (index < adapter.checkedStates.length) {
                    adapter.checkedStates[index++] = false;
                }

                adapter.notifyDataSetChanged();
            } else {
                // Selecting toggles membership, so a second tap on the same file removes its path.
                if (selectedPaths.contains(((File) activity.fileList.get(position)).getAbsolutePath())) {
                    selectedPaths.remove(((File) activity.fileList.get(position)).getAbsolutePath());
                } else {
                    selectedPaths.add(((File) activity.fileList.get(position)).getAbsolutePath());
                }

                // A maxCount of 0 or less means no limit. Going over the limit only shows a
                // warning and the path stays selected. Example: with maxCount 2, a third file
                // makes the size 3, which is more than 2, so the toast appears and 3 paths remain.
                if (activity.params.maxCount > 0 && selectedPaths.size() > activity.params.maxCount) {
                    Toast.makeText(activity, R.string.lfile_OutSize, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (((File) activity.fileList.get(position)).isDirectory()) {
            LFilePickerActivity.enterDirectory(activity, position);
        } else if (activity.params.limitEnabled) {
            selectedPaths.clear();
            FileListAdapter adapter = activity.adapter;
            int index = 0;

            while (index < adapter.checkedStates.length) {
                if (index != position) {
                    adapter.checkedStates[index] = false;
                }

                ++index;
            }

            adapter.notifyDataSetChanged();
            selectedPaths.add(((File) activity.fileList.get(position)).getAbsolutePath());
        } else {
            // With limitEnabled false, files cannot be picked, so only a tip toast is shown.
            Toast.makeText(activity, R.string.lfile_ChooseTip, Toast.LENGTH_SHORT).show();
        }
    }
}
