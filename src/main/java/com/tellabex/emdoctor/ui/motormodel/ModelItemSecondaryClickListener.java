/*
 * Turns a throttled tap on a model row's delete button into onItemDelete on the adapter's current
 * listener, passing the row's adapter position at tap time.
 */
package com.tellabex.emdoctor.ui.motormodel;

import ui.input.ThrottledClickListener;

public final class ModelItemSecondaryClickListener extends ThrottledClickListener {

    public final MotorModelAdapter adapter;
    public final MotorModelAdapter.ModelViewHolder holder;

    public ModelItemSecondaryClickListener(MotorModelAdapter adapter, MotorModelAdapter.ModelViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onThrottledClick() {
        int position = holder.getAdapterPosition();
        // A holder without a current position reports -1, and then no callback fires.
        if (position < 0) return;

        MotorModelAdapter.OnModelActionListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemDelete(position);
        }
    }
}
