/*
 * Toolbar with three tappable areas, expand-up, expand-report and close, each wired to its own
 * action object built with this view. AuscultationListener declares one callback per area, and
 * this class only stores it through setAuscultationListener.
 */
package com.tellabex.emdoctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tellabex.emdoctor.R;

public class YTDToolbarAuscultationView extends LinearLayout {

    public RelativeLayout expandUpLayout;
    public RelativeLayout expandReportLayout;
    public RelativeLayout closeLayout;

    public AuscultationListener auscultationListener;

    public YTDToolbarAuscultationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View v = LayoutInflater.from(getContext()).inflate(R.layout.toolbar_auscultation, this, true);
        expandUpLayout = v.findViewById(R.id.rl_expand_up);
        expandReportLayout = v.findViewById(R.id.rl_expand_report);
        closeLayout = v.findViewById(R.id.rl_close);

        expandUpLayout.setOnClickListener(new AuscultationToolbarFirstAction(this));
        // The report area is wired to the Third action and close to the Second, so the action
        // numbering does not follow the field order.
        expandReportLayout.setOnClickListener(new AuscultationToolbarThirdAction(this));
        closeLayout.setOnClickListener(new AuscultationToolbarSecondAction(this));
    }

    public void setAuscultationListener(AuscultationListener auscultationListener) {
        this.auscultationListener = auscultationListener;
    }

    public interface AuscultationListener {

        void onExpandUp();

        void onExpandReport();

        void onClose();
    }
}
