/*
 * RecyclerView adapter for the home screen's horizontal menu. Each item gets a fixed size from
 * itemWidth and itemHeight, shows title, subtitle, count and an optional tag from its model, and
 * reports clicks by position to onItemSelectListener. The fields are public and set by the owner;
 * changes show only after a rebind.
 */
package homeui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.model.YtdNavigationMenuModel;

import java.util.List;

import app.selection.ItemSelectionListener;

/**
 * 首页横向菜单：音频文件、产品、轴承
 */
public final class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    /**
     * Shared with the view model's menuItems, so a change there shows after notifyDataSetChanged.
     */
    public List<YtdNavigationMenuModel> items;
    /**
     * Pixel size forced on every item at bind time. A value of 0 gives items of zero size, so set
     * it before the first layout.
     */
    public int itemWidth;
    public int itemHeight;
    /**
     * May be null; clicks are then ignored.
     */
    public ItemSelectionListener onItemSelectListener;

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the RecyclerView adds the view itself and
        // the layout params match the parent's type.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_navigation_menu, parent, false);
        return new MenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        YtdNavigationMenuModel model = items.get(position);
        // Reuses the existing layout params and sets them back, which requests a new layout for
        // recycled views that held another size.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.width = itemWidth;
        params.height = itemHeight;
        holder.itemView.setLayoutParams(params);
        holder.titleView.setText(model.getTitle());
        holder.subtitleView.setText(model.getSubTitle());
        // String.valueOf is needed because setText with an int would be taken as a resource id.
        holder.countView.setText(String.valueOf(model.getCount()));
        holder.tagView.setVisibility(model.isShowTag() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (onItemSelectListener != null) {
                // Reads the position at click time, not the bound one, so it stays correct after
                // items move. It can be NO_POSITION (-1) while a change is pending.
                onItemSelectListener.onItemSelected(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no items instead of throwing.
        return items == null ? 0 : items.size();
    }

    public static final class MenuViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView subtitleView;
        public final TextView countView;
        public final TextView tagView;

        public MenuViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_menu_title);
            subtitleView = itemView.findViewById(R.id.tv_menu_subtitle);
            countView = itemView.findViewById(R.id.tv_menu_count);
            tagView = itemView.findViewById(R.id.tv_menu_tag);
        }
    }
}
