/*
 * Row holder that finds the name text and the checkbox icon once, so binding can update them
 * without searching the view again.
 */
package app.picker.multiselect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.emdoctor.R;

public final class MultiSelectViewHolder extends RecyclerView.ViewHolder {
  public final TextView nameView;
  public final ImageView iconView;

  public MultiSelectViewHolder(View view) {
    super(view);
    nameView = view.findViewById(R.id.tv_multiSelectItem);
    iconView = view.findViewById(R.id.im_multiSelectItem);
  }
}
