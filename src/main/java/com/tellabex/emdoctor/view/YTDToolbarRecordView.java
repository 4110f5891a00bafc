/*
 * Recording toolbar that shows one record icon while idle and otherwise a menu with start/pause,
 * stop and a recording indicator. setRecordStatus is the one place that sets this visibility, the
 * start icon image and the indicator animation, and recordStatus keeps the last value passed.
 * Three click actions are built with this view; there is no close icon, and the menu container has
 * no click handler of its own.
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

import com.tellabex.audioanalyzer.model.RecordStatus;
import com.tellabex.emdoctor.R;

public class YTDToolbarRecordView extends LinearLayout {

    public ImageView recordIcon;
    public ImageView startIcon;
    public ImageView stopIcon;
    public ImageView recordingIcon;

    public TextView timeView;

    public LinearLayout menuLayout;

    public @RecordStatus
    int recordStatus;

    public RecordStatusListener recordStatusListener;

    public YTDToolbarRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View v = LayoutInflater.from(getContext()).inflate(R.layout.toolbar_record, this, true);
        recordIcon = v.findViewById(R.id.iv_record);
        startIcon = v.findViewById(R.id.iv_start_record);
        stopIcon = v.findViewById(R.id.iv_stop_record);
        recordingIcon = v.findViewById(R.id.iv_recording);
        timeView = v.findViewById(R.id.tv_record_time);
        menuLayout = v.findViewById(R.id.ll_record_menu);

        recordIcon.setOnClickListener(new RecordAnalyzeStartAction(this));
        startIcon.setOnClickListener(new RecordAnalyzeToggleAction(this));
        stopIcon.setOnClickListener(new RecordAnalyzeStopAction(this));
    }

    public void setRecordStatus(@RecordStatus int recordStatus) {
        this.recordStatus = recordStatus;
        // Going idle hides the menu without clearing the indicator animation.
        if (recordStatus == RecordStatus.RECORD_IDLE) {
            recordIcon.setVisibility(View.VISIBLE);
            menuLayout.setVisibility(View.GONE);
        } else {
            recordIcon.setVisibility(View.GONE);
            menuLayout.setVisibility(View.VISIBLE);

            // Any non-idle status other than RECORDING shows the start image and clears the
            // indicator animation.
            boolean isRecording = recordStatus == RecordStatus.RECORDING;
            startIcon.setImageResource(isRecording ? R.mipmap.ic_pause_record : R.mipmap.ic_start_record);

            if (isRecording) {
                // Loaded fresh on each RECORDING call, so repeated calls restart the animation.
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


    /**
     * Declares no methods; it is only stored by setRecordStatusListener.
     */
    public interface RecordStatusListener {

    }
}
