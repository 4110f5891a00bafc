/*
 * Lists saved recordings in a RecyclerView: each row is bound through data binding to one model
 * from a caller-supplied list, and taps on a row's controls reach a single ItemActionListener as
 * positions. The list and the listener are public fields the owning screen assigns. Click handlers
 * are created once per view holder and resolve the row's position only when clicked, so a recycled
 * holder always reports the item it currently shows.
 */
package com.tellabex.emdoctor.ui.folder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.model.YtdSavedVideoModel;

import java.util.List;

import app.databinding.BaseSavedVideoBinding;

import ui.ItemCheckListener;

public final class SavedVideoAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied; a null list shows zero rows, and changes appear only after
     * the owner calls a notify method.
     */
    public List<YtdSavedVideoModel> items;
    public ItemActionListener listener;

    public interface ItemActionListener {
        void onDelete(int position);

        void onRename(int position);

        void onOpen(int position);
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final BaseSavedVideoBinding binding;

        public ItemViewHolder(View view) {
            super(view);
            this.binding = (BaseSavedVideoBinding) DataBindingUtil.bind(view);
        }
    }

    @Override
    public final int getItemCount() {
        List<YtdSavedVideoModel> list = this.items;
        return list == null ? 0 : list.size();
    }

    @Override
    public final long getItemId(int position) {
        List<YtdSavedVideoModel> list = this.items;
        if (list == null) {
            return 0L;
        }
        // The row id is the model's hashCode, so two equal models give the same id.
        return list.get(position).hashCode();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        YtdSavedVideoModel savedModel = this.items.get(position);
        BaseSavedVideoBinding binding = itemViewHolder.binding;
        binding.bind(savedModel);
        // A recycled row may still be swiped open from its previous item, so it is closed before
        // being shown again.
        binding.swipeLayout.close();
        // Case files show the tag and hide both side icons; ordinary files do the reverse. Both
        // branches set all three views because a recycled row keeps its previous visibility.
        if (savedModel.isCaseFile()) {
            binding.caseTag.setVisibility(View.VISIBLE);
            binding.caseTag.setText(R.string.folder_case_tag);
            binding.rightIcon.setVisibility(View.GONE);
            binding.leftIcon.setVisibility(View.GONE);
            return;
        }
        binding.caseTag.setVisibility(View.GONE);
        binding.rightIcon.setVisibility(View.VISIBLE);
        binding.leftIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row view itself.
        ItemViewHolder itemViewHolder = new ItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_saved_video, viewGroup, false, null).getRoot());
        BaseSavedVideoBinding binding = itemViewHolder.binding;
        binding.rightIcon.setOnClickListener(new RenameClickListener(this, itemViewHolder));
        DeleteClickListener deleteListener = new DeleteClickListener(this, itemViewHolder);
        binding.leftIcon.setOnClickListener(deleteListener);
        ItemCheckListener listener = new ItemCheckListener(this, itemViewHolder, 0);
        binding.checkIcon.setOnClickListener(listener);
        return itemViewHolder;
    }
}
