/*
 * Handles a tap on a RecyclerView row for the adapter and holder it was built with. Kind 2 gives
 * single-choice selection in a MotorModelSelectAdapter: the tapped row becomes the selected model,
 * and tapping the selected row clears the selection. The adapter is then redrawn, and its listener
 * is told the position and the new state.
 */
package com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.emdoctor.model.parameter.YtdMotorModel;

import app.motor.ui.MotorModelSelectAdapter;

/**
 * Row click of a list, chosen by kind; adapter and holder must be the types the case casts them
 * to.
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    public final Object adapter;
    public final RecyclerView.ViewHolder holder;

    public a_2(int kind, Object adapter, RecyclerView.ViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                // The motor-model picker: a tap checks the row, a tap on the checked row unchecks it.
                MotorModelSelectAdapter selectAdapter = (MotorModelSelectAdapter) adapter;
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is
                // being removed or before layout, so such taps are dropped instead of indexing the
                // list with -1.
                int position = holder.getAdapterPosition();
                if (position < 0) return;
                YtdMotorModel model = selectAdapter.models.get(position);
                // Rows are matched by their getMotorModel value rather than by object identity.
                // For example, with "A" selected, a tap on "A" gives checked false and clears the
                // selection, while a tap on "B" selects "B".
                boolean checked = selectAdapter.selectedModel == null
                        || !selectAdapter.selectedModel.getMotorModel().equals(model.getMotorModel());
                selectAdapter.selectedModel = checked ? model : null;
                // The whole list is redrawn so that the previously checked row loses its mark as
                // well.
                selectAdapter.notifyDataSetChanged();
                if (selectAdapter.listener != null) {
                    selectAdapter.listener.onItemChecked(position, checked);
                }
                break;
            }
        }
    }
}
