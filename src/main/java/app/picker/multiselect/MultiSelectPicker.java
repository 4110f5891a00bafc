/*
 * Inflates a layout holding a vertical RecyclerView backed by a MultiSelectAdapter, and lets
 * callers supply items, preselect codes and read back the selection.
 */
package app.picker.multiselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.customui.Picker.YTDPickerModel;
import com.tellabex.emdoctor.R;

import java.util.List;

public final class MultiSelectPicker extends RelativeLayout {
  public RecyclerView recyclerView;
  public final MultiSelectAdapter adapter = new MultiSelectAdapter();

  public MultiSelectPicker(Context context) {
    super(context);
    LayoutInflater.from(context).inflate(R.layout.view_ytdbuildscheme_multiselectpicker, this, true);
    recyclerView = findViewById(R.id.rv_multiSelectPicker);
    recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    recyclerView.setAdapter(adapter);
  }

  /** Sets items. */
  public void setData(List<YTDPickerModel> items) {
    // Null or empty input is ignored, so any items already shown remain.
    if (items == null || items.isEmpty()) {
      return;
    }
    adapter.items = items;
    adapter.notifyDataSetChanged();
  }

  /** Sets default codes. */
  public void setDefaultCodes(List<String> codes) {
    if (codes == null || codes.isEmpty()) {
      return;
    }
    // Codes are appended to those already selected, and duplicates are kept. No redraw is
    // requested here, so the new checks show only on the next bind.
    adapter.selectedCodes.addAll(codes);
  }

  public List<String> getSelects() {
    // Returns the adapter's live list, which later clicks keep changing.
    return adapter.selectedCodes;
  }
}
