/*
 * Lists picker items, each with a checkbox icon. The checked item codes live in selectedCodes,
 * which the click listener toggles and the picker hands back to callers.
 */
package app.picker.multiselect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.customui.Picker.YTDPickerModel;
import com.tellabex.emdoctor.R;

import java.util.ArrayList;
import java.util.List;

public final class MultiSelectAdapter extends RecyclerView.Adapter<MultiSelectViewHolder> {
  public List<YTDPickerModel> items;
  /** 选中的codes */
  public final ArrayList<String> selectedCodes = new ArrayList<>();

  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  @Override
  public void onBindViewHolder(@NonNull MultiSelectViewHolder holder, int position) {
    // A row is drawn checked when its code appears anywhere in selectedCodes; positions past the
    // end of the list are left untouched.
    if (position < items.size()) {
      boolean isChecked = selectedCodes.contains(items.get(position).getCode());
      holder.nameView.setText(items.get(position).getName());
      if (isChecked) {
        holder.iconView.setImageResource(R.drawable.ytd_buildschemecheckboxchecked);
      } else {
        holder.iconView.setImageResource(R.drawable.ytd_buildschemecheckbox);
      }
    }
  }

  @NonNull
  @Override
  public MultiSelectViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ytdbuildscheme_multiselectpicker, parent, false);
    MultiSelectViewHolder holder = new MultiSelectViewHolder(view);
    // The listener is attached once per created holder and looks up the holder's current position
    // on each click, so it stays correct after the row is rebound.
    view.setOnClickListener(new SelectionClickListener(this, holder));
    return holder;
  }
}
