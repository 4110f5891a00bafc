/*
 * Recording toolbar that shows a single folder icon while idle and otherwise a menu with
 * start/pause, stop, close and a recording indicator. setRecordStatus stores the status and sets
 * all of that visibility, the start icon image and the indicator animation. Click actions are
 * separate objects built with this view, and setRecordTime only sets the time text.
 */
package com.tellabex.emdoctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.dialog.EmptyAction;
import com.tellabex.audioanalyzer.model.RecordStatus;
import com.tellabex.emdoctor.R;

public class YTDToolbarRecordFolderView extends LinearLayout {

    public ImageView folderIcon;
    public ImageView startIcon;
    public ImageView stopIcon;
    public ImageView closeIcon;
    public ImageView recordingIcon;

    public TextView timeView;

    public LinearLayout menuLayout;

    /**
     * Holds a RecordStatus constant; the constructor never calls setRecordStatus, so the field
     * starts at 0 and the initial visibility comes from the layout.
     */
    public @RecordStatus
    int recordStatus;

    public RecordStatusListener recordStatusListener;

    public YTDToolbarRecordFolderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View v = LayoutInflater.from(context).inflate(R.layout.toolbar_record_folder, this, true);
        folderIcon = v.findViewById(R.id.iv_record_folder);
        startIcon = v.findViewById(R.id.iv_start_record);
        stopIcon = v.findViewById(R.id.iv_stop_record);
        closeIcon = v.findViewById(R.id.iv_record_close);
        recordingIcon = v.findViewById(R.id.iv_recording);
        timeView = v.findViewById(R.id.tv_record_time);
        menuLayout = v.findViewById(R.id.ll_record_menu);

        // Giving the menu container a click listener makes it clickable, so taps on its background
        // are consumed and do not reach views behind it.
        menuLayout.setOnClickListener(new EmptyAction());
        folderIcon.setOnClickListener(new RecordFolderStartAction(this));
        startIcon.setOnClickListener(new RecordFolderToggleAction(this));
        stopIcon.setOnClickListener(new RecordFolderStopAction(this));
        closeIcon.setOnClickListener(new RecordFolderCloseHintAction(this));
    }

    public void setRecordStatus(@RecordStatus int recordStatus) {
        this.recordStatus = recordStatus;
        // Idle hides the whole menu; the indicator animation is not cleared here, only hidden
        // along with the menu.
        if (recordStatus == RecordStatus.RECORD_IDLE) {
            folderIcon.setVisibility(View.VISIBLE);
            menuLayout.setVisibility(View.GONE);
        } else {
            folderIcon.setVisibility(View.GONE);
            menuLayout.setVisibility(View.VISIBLE);

            // Any non-idle status other than RECORDING shows the start image and stops the
            // indicator animation.
            boolean isRecording = recordStatus == RecordStatus.RECORDING;
            startIcon.setImageResource(isRecording ? R.mipmap.ic_pause_record : R.mipmap.ic_start_record);

            if (isRecording) {
                // The animation is reloaded and restarted on every RECORDING call, replacing any
                // animation already on the indicator.
                Animation breathingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_recording_alpha);
                recordingIcon.startAnimation(breathingAnim);
            } else {
                recordingIcon.clearAnimation();
            }
        }
    }

    public void setRecordStatusListener(RecordStatusListener recordStatusListener) {
        this.recordStatusListener = recordStatusListener;
    }

    public void setRecordTime(String time) {
        timeView.setText(time);
    }

    public interface RecordStatusListener {
    }
}
