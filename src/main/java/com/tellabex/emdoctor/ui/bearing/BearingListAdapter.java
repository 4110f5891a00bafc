/*
 * RecyclerView adapter that draws one row per bearing with its name and formatted update time,
 * plus a check icon and highlight when rows are selectable. Each holder gets delete, select and
 * check click handlers once, at creation. These handlers look up the row position when tapped and
 * report back through the shared itemListener. The list, the listener and the selectable flag are
 * public fields that the owning screen assigns directly.
 */
package com.tellabex.emdoctor.ui.bearing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.model.parameter.YtdBearingModel;
import com.tellabex.tools.YTDDateUtils;

import app.bearing.BearingGroupClickListener;

import java.util.List;

public final class BearingListAdapter extends RecyclerView.Adapter {
    /**
     * The backing list; getItemCount treats null as empty.
     */
    public List<YtdBearingModel> bearings;
    public BearingItemListener itemListener;
    /**
     * Copied into each holder when it is created, so it must be set before rows are first laid out
     * to take effect on them.
     */
    public boolean selectable;

    @Override
    public int getItemCount() {
        return bearings == null ? 0 : bearings.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the model's hashCode, so two bearings with equal hashes get the same id.
        return bearings == null ? 0 : bearings.get(position).hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bearing_model, parent, false);
        BearingViewHolder viewHolder = new BearingViewHolder(view);
        viewHolder.checkable = selectable;
        // The three handlers are made once per holder and read the holder's adapter position when
        // tapped, so they stay correct after the holder is rebound to another row.
        BearingDeleteClickListener deleteClickListener = new BearingDeleteClickListener(this, viewHolder);
        viewHolder.deleteView.setOnClickListener(deleteClickListener);
        BearingSelectClickListener clickListener = new BearingSelectClickListener(this, viewHolder);
        viewHolder.itemLayout.setOnClickListener(clickListener);
        BearingGroupClickListener groupClickListener = new BearingGroupClickListener(this, viewHolder);
        viewHolder.checkView.setOnClickListener(groupClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BearingViewHolder viewHolder = (BearingViewHolder) holder;
        // Reached only when getItemCount is above zero, which needs a non-null list.
        YtdBearingModel bearingModel = bearings.get(position);
        String bearingName = bearingModel.getBearingName();
        viewHolder.nameView.setText(bearingName);
        String dateString = YTDDateUtils.stampToDate(String.valueOf(bearingModel.getUpdateTimeStamp()));
        viewHolder.dateView.setText(dateString);
        // Selection lives on the model. A selected bearing shows ic_check_selected on the
        // bluish_violet_btn background; any other shows ic_check on bg_grey101.
        if (viewHolder.checkable) {
            viewHolder.checkView.setVisibility(View.VISIBLE);
            int resId = bearingModel.isSelected() ? R.mipmap.ic_check_selected : R.mipmap.ic_check;
            viewHolder.checkView.setImageResource(resId);
            Context context = viewHolder.itemView.getContext();
            int colorResId = bearingModel.isSelected() ? R.color.bluish_violet_btn : R.color.bg_grey101;
            @ColorInt int bgColor = context.getColor(colorResId);
            viewHolder.itemLayout.setBackgroundColor(bgColor);
        } else {
            // Non-selectable rows only hide the check icon; this branch does not set the
            // background.
            viewHolder.checkView.setVisibility(View.GONE);
        }
    }

    public static final class BearingViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout itemLayout;
        public final TextView nameView;
        public final TextView dateView;
        public final ImageView deleteView;
        public final ImageView checkView;
        public boolean checkable;

        public BearingViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.rl_main);
            nameView = itemView.findViewById(R.id.tv_name);
            dateView = itemView.findViewById(R.id.tv_date);
            deleteView = itemView.findViewById(R.id.iv_delete_item);
            checkView = itemView.findViewById(R.id.iv_check);
        }
    }

    /**
     * Callbacks to the owning screen, each given an adapter position; the search activity reads -1
     * in onItemDelete as deleting every bearing.
     */
    public interface BearingItemListener {
        void onItemSelect(int pos);
        void onItemChecked(int pos, boolean isChecked);
        void onItemDelete(int pos);
    }
}
