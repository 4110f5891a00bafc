/*
 * Shows a list of motor models in a RecyclerView, one data-bound row per model, and routes row
 * taps to one OnModelActionListener that the host sets. Each row gets three click handlers once,
 * when it is created. The handlers look up the holder's position and the adapter's listener only
 * when tapped, so rebinding a row or replacing the listener needs no new handlers. The host
 * assigns models and listener directly, and must call a notify method after it changes the list.
 */
package com.tellabex.emdoctor.ui.motormodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.model.parameter.YtdMotorModel;

import java.util.List;

import app.databinding.MotorItemBinding;

import ui.ItemCheckListener;

public final class MotorModelAdapter extends RecyclerView.Adapter {
    public List<YtdMotorModel> models;
    public MotorModelAdapter.OnModelActionListener listener;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_motor_model, parent, false, null);
        ModelViewHolder holder = new ModelViewHolder(binding.getRoot());
        MotorItemBinding itemBinding = holder.binding;

        itemBinding.editButton.setOnClickListener(new ModelItemClickListener(this, holder));

        itemBinding.deleteButton.setOnClickListener(new ModelItemSecondaryClickListener(this, holder));

        itemBinding.mainLayout.setOnClickListener(new ItemCheckListener(this, holder, 1));

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ModelViewHolder holder = (ModelViewHolder) viewHolder;
        YtdMotorModel model = models.get(position);
        MotorItemBinding itemBinding = holder.binding;
        // 绑定数据到视图
        itemBinding.setModel(model);
        // Closes any swipe left open on a recycled row, so its revealed buttons do not appear on a
        // different model.
        itemBinding.swipeLayout.close();
    }

    @Override
    public final int getItemCount() {
        return models == null ? 0 : models.size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids are the model's hashCode widened to long, so equal models share an id, and 0 is
        // returned when there is no list.
        return models == null ? 0L : models.get(position).hashCode();
    }

    public static final class ModelViewHolder extends RecyclerView.ViewHolder {
        public final MotorItemBinding binding;

        public ModelViewHolder(View itemView) {
            super(itemView);
            this.binding = (MotorItemBinding) DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Each callback receives an adapter position into models; which callbacks fire depends on the
     * handlers attached in onCreateViewHolder.
     */
    public interface OnModelActionListener {
        void onItemDelete(int position);

        void onItemClick(int position);

        void onModelSelected(int position);
    }
}
