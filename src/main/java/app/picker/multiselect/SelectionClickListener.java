/*
 * Click handler for one multi-select row. It holds the adapter and the row's holder, so it can
 * find the clicked item when the throttled click fires and then redraw the list.
 */
package app.picker.multiselect;

import java.util.ArrayList;

import ui.input.ThrottledClickListener;

/** Toggles the selection of the clicked item. */
public final class SelectionClickListener extends ThrottledClickListener {
  public final MultiSelectAdapter adapter;
  public final MultiSelectViewHolder holder;

  public SelectionClickListener(MultiSelectAdapter adapter, MultiSelectViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public final void onThrottledClick() {
    MultiSelectAdapter adapter = this.adapter;
    int position = holder.getAdapterPosition();
    // A negative position means the holder is not tied to an item right now, so the click is
    // dropped.
    if (position < 0) {
      return;
    }
    String itemCode = adapter.items.get(position).getCode();
    ArrayList<String> selectedCodes = adapter.selectedCodes;
    if (selectedCodes.contains(itemCode)) {
      selectedCodes.remove(itemCode);
    } else {
      selectedCodes.add(itemCode);
    }
    adapter.notifyDataSetChanged();
  }
}
