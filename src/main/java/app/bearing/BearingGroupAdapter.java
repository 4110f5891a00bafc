/*
 * RecyclerView adapter that lists bearing libraries by name, drawing the selected one on a
 * highlight color and the rest on grey. Each view holder gets a BearingGroupSelector click handler
 * when it is created. That handler rewrites the selected flags in bearingLibs, redraws this
 * adapter and reports the chosen index to itemListener. A null bearingLibs shows an empty list.
 */
package app.bearing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.model.parameter.YtdBearingLibModel;

import java.util.List;

import app.selection.ItemSelectionListener;

public final class BearingGroupAdapter extends RecyclerView.Adapter {

    public ItemSelectionListener itemListener;
    public List<YtdBearingLibModel> bearingLibs;
    @Override
    public int getItemCount() {
        return bearingLibs == null ? 0 : bearingLibs.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the item's hashCode as its id, so two libraries with equal hash codes share one id.
        return bearingLibs == null ? 0L : bearingLibs.get(position).hashCode();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        BearingGroupViewHolder v = (BearingGroupViewHolder) vh;
        YtdBearingLibModel item = bearingLibs.get(position);
        String bearingLibName = item.getBearingLibName();
        TextView nameView = v.nameView;
        nameView.setText(bearingLibName);
        nameView.setBackgroundColor(v.itemView.getContext()
                .getColor(item.isSelected() ? R.color.bluish_violet_btn : R.color.bg_grey101));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bearing_group_name, parent, false);
        BearingGroupViewHolder vh = new BearingGroupViewHolder(itemView);
        // Attached once per holder; the handler reads the adapter position at click time, so it
        // stays right after the holder is rebound to another row.
        BearingGroupSelector callback = new BearingGroupSelector(this, vh);
        vh.nameView.setOnClickListener(callback);
        return vh;
    }

    public static final class BearingGroupViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;

        public BearingGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
