/*
 * Binds a motor parameter dialog layout to seven text views showing a parameter model's motor
 * name, model number, pole count, run speed, phase count, slot count and winding type. The dialog
 * is set through setModel (variable id 1). Its model field is an ObservableField registered under
 * local id 0, so replacing the dialog, replacing the field's value, or calling invalidateAll each
 * sets a dirty bit and requests a rebind. executeBindings then re-reads the whole chain and
 * rewrites all seven texts together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;

import app.motor.ui.MotorParameterDialog;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MotorParameterBinding extends AbstractMotorParameterBinding {
  /**
   * Maps ids to slots 8 to 22. Slots 1 to 7 hold the bound text views and slot 0 the root, giving
   * 23 slots in all.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_content, 8);
    sViewsWithIds.put(R.id.iv_close, 9);
    sViewsWithIds.put(R.id.iv_edit_parameter, 10);
    sViewsWithIds.put(R.id.ll_parameter, 11);
    sViewsWithIds.put(R.id.tv_rated_speed, 12);
    sViewsWithIds.put(R.id.tv_rated_frequency, 13);
    sViewsWithIds.put(R.id.tv_rated_power, 14);
    sViewsWithIds.put(R.id.tv_switch_frequency, 15);
    sViewsWithIds.put(R.id.tv_front_bearing, 16);
    sViewsWithIds.put(R.id.tv_front_bearing_angle, 17);
    sViewsWithIds.put(R.id.tv_back_bearing, 18);
    sViewsWithIds.put(R.id.tv_back_bearing_angle, 19);
    sViewsWithIds.put(R.id.ll_bottom_btn, 20);
    sViewsWithIds.put(R.id.tv_confirm_params, 21);
    sViewsWithIds.put(R.id.rl_edit_parameter, 22);
  }

  public final android.widget.TextView mboundView1;

  public final android.widget.TextView mboundView2;

  public final android.widget.TextView mboundView3;

  public final android.widget.TextView mboundView4;

  public final android.widget.TextView mboundView5;

  public final android.widget.TextView mboundView6;

  public final android.widget.TextView mboundView7;

  /**
   * Bits: 0x1 model field changed, 0x2 dialog replaced, 0x4 full invalidation. The field starts as
   * all ones so the first check reports pending work.
   */
  public long mDirtyFlags = -1L;

  public MotorParameterBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps the layout into 23 slots with no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
  }

  private MotorParameterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[9]
        , (LinearLayout) bindings[20]
        , (LinearLayout) bindings[11]
        , (RelativeLayout) bindings[22]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[15]
        );
    // Each bound view is kept as a field, and its tag is cleared once it has been collected into
    // the array.
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setModel((MotorParameterDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setModel(@Nullable MotorParameterDialog Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
          return onChangeModelModel((ObservableField<YtdMotorParameterModel>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 marks 0x1; other ids leave the flags alone and return false.
   */
  private boolean onChangeModelModel(ObservableField<YtdMotorParameterModel> ModelModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Copy and reset happen together under the lock, so a change that arrives during the pass
        // sets new bits for another pass.
        mDirtyFlags = 0;
    }
        ObservableField<YtdMotorParameterModel> modelModel = null;
        YtdMotorParameterModel modelModelValue = null;
        java.lang.String modelModelValueSlotNum = null;
        java.lang.String modelModelValueRunSpeed = null;
        java.lang.String modelModelValuePoleNum = null;
        java.lang.String modelModelValueModelNumber = null;
        java.lang.String modelModelValuePhaseNum = null;
        java.lang.String modelModelValueMotorName = null;
        java.lang.String modelModelValueWindingType = null;
        // The dialog is read once into a local, so every read in this pass uses the same dialog; a
        // setModel call during the pass sets new bits for a later pass.
        MotorParameterDialog model = mModel;

    if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.model
                    modelModel = model.model;
                }
                // Moves the local id 0 observer onto the dialog's current model field; with a null
                // dialog or field the observer is dropped.
                updateRegistration(0, modelModel);


                if (modelModel != null) {
                    // read model.model.value
                    modelModelValue = modelModel.get();
                }


                // With a null dialog, field or value, every string stays null and all seven views
                // are bound with null.
                if (modelModelValue != null) {
                    modelModelValueSlotNum = modelModelValue.getSlotNum();
                    modelModelValueRunSpeed = modelModelValue.getRunSpeed();
                    modelModelValuePoleNum = modelModelValue.getPoleNum();
                    modelModelValueModelNumber = modelModelValue.getModelNumber();
                    modelModelValuePhaseNum = modelModelValue.getPhaseNum();
                    modelModelValueMotorName = modelModelValue.getMotorName();
                    modelModelValueWindingType = modelModelValue.getWindingType();
                }
    }
    // All seven texts share one mask, so a change to any input rewrites every view. For example, a
    // new model value (0x1) updates the names and counts at once.
    if ((dirtyFlags & 0x7L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView1, modelModelValueMotorName);
        TextViewBindingAdapter.setText(this.mboundView2, modelModelValueModelNumber);
        TextViewBindingAdapter.setText(this.mboundView3, modelModelValuePoleNum);
        TextViewBindingAdapter.setText(this.mboundView4, modelModelValueRunSpeed);
        TextViewBindingAdapter.setText(this.mboundView5, modelModelValuePhaseNum);
        TextViewBindingAdapter.setText(this.mboundView6, modelModelValueSlotNum);
        TextViewBindingAdapter.setText(this.mboundView7, modelModelValueWindingType);
    }
  }
}
