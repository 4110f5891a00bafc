/*
 * RecyclerView adapter that shows each string in items as one row and reports row clicks. Each
 * created row view gets a MenuItemClickListener tied to its own view holder. The clicked index is
 * therefore read from the holder at click time instead of being fixed when the row is bound.
 */
package ui.dialog.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.emdoctor.R;
import com.tellabex.tools.YTDListUtils;

import java.util.List;

import app.selection.ItemSelectionListener;

public final class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    public ItemSelectionListener itemSelectionListener;

    /**
     * May be null, in which case getItemCount reports zero and no row is bound.
     */
    public List<String> items;

    @NonNull
    @Override
    public final MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                   int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_menu, parent, false);
        MenuViewHolder viewHolder = new MenuViewHolder(itemView);
        // The listener is attached once per created view rather than in onBindViewHolder, so a
        // recycled row keeps a single listener whatever position it later shows.
        itemView.setOnClickListener(new MenuItemClickListener(this, viewHolder));
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        holder.label.setText(items.get(position));
    }

    @Override
    public final int getItemCount() {
        return YTDListUtils.isEmpty(items) ? 0 : items.size();
    }

    public static final class MenuViewHolder extends RecyclerView.ViewHolder {

        public final TextView label;

        public MenuViewHolder(View itemView) {
            super(itemView);
            this.label = itemView.findViewById(R.id.tv_item_menu);
        }
    }
}
