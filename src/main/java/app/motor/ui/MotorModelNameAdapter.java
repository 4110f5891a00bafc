/*
 * Lists motor model names in a RecyclerView, one row per YtdMotorModel, and wires each row's clear
 * icon to an ItemClickListener that passes the row position to the listener field. The models list
 * and the listener are assigned from outside, and after changing the list the caller must notify
 * the adapter itself.
 */
package app.motor.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.model.parameter.YtdMotorModel;

import java.util.List;

import app.databinding.ModelItemBindingBase;
import app.list.ItemSelectionListener;

public final class MotorModelNameAdapter extends RecyclerView.Adapter {
  public List<YtdMotorModel> models;
  public ItemSelectionListener listener;

  @Override
  public int getItemCount() {
    List<YtdMotorModel> list = models;
    // A null list is shown as an empty one.
    return list == null ? 0 : list.size();
  }

  @Override
  public long getItemId(int i) {
    List<YtdMotorModel> list = models;
    // Ids come from the model's hashCode, so models that are equal share an id.
    return list == null ? 0 : list.get(i).hashCode();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    MotorModelViewHolder motorModelViewHolder = (MotorModelViewHolder) viewHolder;
    // RecyclerView binds only positions below getItemCount, and that count is non-zero only when
    // the list is non-null.
    motorModelViewHolder.binding.modelNameText.setText(models.get(i).getMotorModel());
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    MotorModelViewHolder motorModelViewHolder = new MotorModelViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_manager_motor_model_name, viewGroup, false));
    motorModelViewHolder.binding.clearIcon.setOnClickListener(new ItemClickListener(this, motorModelViewHolder));
    return motorModelViewHolder;
  }

  public static final class MotorModelViewHolder extends RecyclerView.ViewHolder {
    public final ModelItemBindingBase binding;

    public MotorModelViewHolder(View view) {
      super(view);
      binding = (ModelItemBindingBase) DataBindingUtil.bind(view);
    }
  }
}
