/*
 * Shows motor models as selectable rows. The row whose name equals the name of selectedModel gets
 * the violet background and the checked icon, and every other row gets the grey background and the
 * empty check. The whole row is clickable through a handler built with this adapter and its
 * holder. Only onBindViewHolder reads selectedModel, so a change to it appears only after the
 * affected rows are rebound.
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

import app.databinding.ImageTextRowBinding;
import app.list.SearchHistoryActionListener;

public final class MotorModelSelectAdapter extends RecyclerView.Adapter {
  public List<YtdMotorModel> models;
  public SearchHistoryActionListener listener;
  public YtdMotorModel selectedModel;

  @Override
  public int getItemCount() {
    List<YtdMotorModel> list = models;
    // A null list is shown as an empty one.
    return list == null ? 0 : list.size();
  }

  @Override
  public long getItemId(int i) {
    List<YtdMotorModel> list = models;
    if (list == null) {
      return 0;
    }
    return list.get(i).hashCode();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    MotorModelSelectViewHolder motorModelSelectViewHolder =
      (MotorModelSelectViewHolder) viewHolder;
    String motorModel = models.get(i).getMotorModel();
    motorModelSelectViewHolder.binding.label.setText(motorModel);
    YtdMotorModel ytdMotorModel = selectedModel;
    // Matching is by name, not by object identity, so two distinct objects with the same name both
    // count as selected. When selectedModel is set, its name must be non-null.
    boolean selected = ytdMotorModel != null && ytdMotorModel.getMotorModel().equals(motorModel);
    motorModelSelectViewHolder.binding.container.setBackgroundResource(selected ? R.drawable.bg_radius_12_bluish_violet : R.drawable.bg_radius_12_bg_grey101);
    motorModelSelectViewHolder.binding.icon.setImageResource(selected ? R.mipmap.ic_check_selected : R.mipmap.ic_check);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    MotorModelSelectViewHolder motorModelSelectViewHolder = new MotorModelSelectViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_motor_model_name, viewGroup, false));
    motorModelSelectViewHolder.itemView.setOnClickListener(
      new com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.a_2(2, this,
        motorModelSelectViewHolder));
    return motorModelSelectViewHolder;
  }

  public static final class MotorModelSelectViewHolder extends RecyclerView.ViewHolder {
    public final ImageTextRowBinding binding;

    public MotorModelSelectViewHolder(View view) {
      super(view);
      binding = (ImageTextRowBinding) DataBindingUtil.bind(view);
    }
  }
}
