/*
 * Throttled click handler for a row's clear icon. It reports the row's current adapter position to
 * the adapter's selection listener, if one is set.
 */
package app.motor.ui;

import app.list.ItemSelectionListener;
import ui.input.ThrottledClickListener;

public final class ItemClickListener extends ThrottledClickListener {
  public final MotorModelNameAdapter.MotorModelViewHolder holder;
  public final MotorModelNameAdapter adapter;

  public ItemClickListener(MotorModelNameAdapter adapter,
                           MotorModelNameAdapter.MotorModelViewHolder holder) {
    super();
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public final void onThrottledClick() {
    int adapterPosition = holder.getAdapterPosition();
    // getAdapterPosition returns -1 when the holder no longer matches an adapter item, for example
    // while the row is being removed, so such clicks are dropped.
    if (adapterPosition < 0) {
      return;
    }
    ItemSelectionListener itemSelectionListener = adapter.listener;
    if (itemSelectionListener != null) {
      itemSelectionListener.onModelSelected(adapterPosition);
    }
  }
}
