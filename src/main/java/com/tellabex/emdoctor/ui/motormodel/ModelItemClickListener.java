/*
 * Turns a throttled tap on a model row's edit button into onModelSelected on the adapter's current
 * listener, which is read at tap time.
 */
package com.tellabex.emdoctor.ui.motormodel;

import ui.input.ThrottledClickListener;

public final class ModelItemClickListener extends ThrottledClickListener {

    public final MotorModelAdapter adapter;
    public final MotorModelAdapter.ModelViewHolder holder;


    public ModelItemClickListener(MotorModelAdapter adapter, MotorModelAdapter.ModelViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }


    @Override
    public final void onThrottledClick() {
        int position = holder.getAdapterPosition();
        // Position is -1 while the row is detached or being rebound, and then no callback fires.
        if (position < 0) return;

        MotorModelAdapter.OnModelActionListener listener = adapter.listener;
        if (listener != null) {
            listener.onModelSelected(position);
        }
    }
}
