/*
 * RecyclerView adapter that shows a list of strings as tags. Taps and long presses are forwarded
 * by adapter position to a SearchHistoryActionListener. Both items and listener are set from
 * outside, and a null items list shows nothing.
 */
package search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.emdoctor.R;

import app.databinding.TitleTextBinding;

import java.util.List;

/**
 * The search-history tags (item_history_name): a tap chooses a tag, a long press removes it.
 */
public final class HistoryTagAdapter extends RecyclerView.Adapter<HistoryTagAdapter.TagViewHolder> {
    public List<String> items;
    public SearchHistoryActionListener listener;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_name, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        holder.binding.titleText.setText(items.get(position));
        holder.binding.titleText.setOnClickListener(v -> {
            // The position is read when the tag is clicked, not captured at bind time, so it stays
            // correct after items move; -1 during a removal is ignored.
            int index = holder.getAdapterPosition();
            if (index >= 0 && listener != null) listener.onSelect(index);
        });
        holder.binding.titleText.setOnLongClickListener(v -> {
            int index = holder.getAdapterPosition();
            // A long press always removes a single tag, because allDelete is passed as false.
            if (index >= 0 && listener != null) listener.onDelete(index, false);
            // Returning true consumes the long press, so no click fires after it.
            return true;
        });
    }

    public static final class TagViewHolder extends RecyclerView.ViewHolder {
        public final TitleTextBinding binding;

        public TagViewHolder(View view) {
            super(view);
            // Binds the view that was already inflated; its titleText is the tag's text view.
            binding = DataBindingUtil.bind(view);
        }
    }
}
