/*
 * Binds a list item row to a BindingState: its subtitle and title strings fill two text views, its
 * loading flag shows or hides a third, and a throttled listener on the icon clears the state's
 * hint text. setState and the field-change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits in one locked step and updates just
 * the views whose inputs changed. Field changes are tracked by registering each ObservableField
 * under a local id (0 subtitle, 1 loading, 2 title), which onFieldChange maps back to a bit.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import app.motor.ui.BindingState;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ItemBinding extends InputFieldBindingBase {
  /**
   * A single listener object is cached and reused across rebinds; only the state it holds is
   * swapped, so the icon keeps the same listener instance.
   */
  public ThrottledClickListener mCallbackThrottledClickListener;

  /**
   * Bits: 0x1 subtitle changed, 0x2 loading changed, 0x4 title changed, 0x8 state variable
   * replaced, 0x10 full invalidation. The field starts as all ones so the first check reports
   * pending work.
   */
  public long mDirtyFlags = -1L;

  public ItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }

  private ItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.iconImage.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.textFirst.setTag(null);
    this.textSecond.setTag(null);
    this.textThird.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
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
    if (3 == variableId) {
      setState((BindingState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setState(@Nullable BindingState State) {
    this.viewState = State;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
          return onChangeStateSubtitle((ObservableField<String>) object, fieldId);
      case 1 :
          return onChangeStateLoading((ObservableField<Boolean>) object, fieldId);
      case 2 :
          return onChangeStateTitle((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 marks the subtitle bit; any other id returns false and leaves the flags
   * untouched.
   */
  private boolean onChangeStateSubtitle(ObservableField<String> StateSubtitle, int fieldId) {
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
  private boolean onChangeStateLoading(ObservableField<Boolean> StateLoading, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeStateTitle(ObservableField<String> StateTitle, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // The flags are copied and zeroed under the lock, so a change that arrives mid-pass sets
        // fresh bits and schedules another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<Boolean> stateLoading = null;
    java.lang.Boolean stateLoadingValue = null;
    java.lang.String stateTitleValue = null;
    ObservableField<String> stateTitle = null;
    int stateLoadingValueViewVISIBLEViewINVISIBLE = 0;
    BindingState state = viewState;
    ObservableField<String> stateSubtitle = null;
    java.lang.String stateSubtitleValue = null;
    ThrottledClickListener stateCallback = null;

    if ((dirtyFlags & 0x1fL) != 0) {



        // Mask 0x19 means subtitle, state or full invalidation. For example, flags of 0x1 after a
        // subtitle edit re-read only the subtitle.
        if ((dirtyFlags & 0x19L) != 0) {
                    if (state != null) {
                        // read state.subtitle
                        stateSubtitle = state.subtitle;
                    }
                    // Moves the observer for local id 0 onto the current subtitle field, or drops
                    // it when the state or the field is null.
                    updateRegistration(0, stateSubtitle);


                    if (stateSubtitle != null) {
                        // read state.subtitle.value
                        stateSubtitleValue = stateSubtitle.get();
                    }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                        // With a null state the listener variable stays null, so the icon's click
                        // listener is cleared below.
                        if (state != null) {
                            if (mCallbackThrottledClickListener == null) {
                                mCallbackThrottledClickListener = new ThrottledClickListener();
                            }
                            mCallbackThrottledClickListener.value = state;
                            stateCallback = mCallbackThrottledClickListener;
                        }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                    if (state != null) {
                        // read state.loading
                        stateLoading = state.loading;
                    }
                    updateRegistration(1, stateLoading);


                    if (stateLoading != null) {
                        // read state.loading.value
                        stateLoadingValue = stateLoading.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(state.loading.value)
                    boolean stateLoadingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(stateLoadingValue);
                    if ((dirtyFlags & 0x1aL) != 0) {
                        dirtyFlags |= stateLoadingSafeUnbox ? 0x40L : 0x20L;
                    }
                    // True gives VISIBLE. False, or a null value that safeUnbox turns into false,
                    // gives INVISIBLE, which keeps the view's space in the layout.
                    stateLoadingValueViewVISIBLEViewINVISIBLE = stateLoadingSafeUnbox
                        ? android.view.View.VISIBLE
                        : android.view.View.INVISIBLE;
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                    if (state != null) {
                        // read state.title
                        stateTitle = state.title;
                    }
                    updateRegistration(2, stateTitle);


                    if (stateTitle != null) {
                        // read state.title.value
                        stateTitleValue = stateTitle.get();
                    }
        }
    }
    // Each view is written only when its mask matches. For example, a title change (0x4) touches
    // textSecond alone.
    if ((dirtyFlags & 0x18L) != 0) {

        this.iconImage.setOnClickListener(stateCallback);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        this.textFirst.setVisibility(stateLoadingValueViewVISIBLEViewINVISIBLE);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        TextViewBindingAdapter.setText(this.textSecond, stateTitleValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        TextViewBindingAdapter.setText(this.textThird, stateSubtitleValue);
    }
  }
  /**
   * Filters repeated taps by time. For example, with a timestamp of 1000, a tap at 1500 is ignored
   * (500 ms apart), while a tap at 1800 is accepted and resets the timestamp to 1800. value must
   * be non-null; executeBindings only ever assigns it a non-null state.
   */
  public static final class ThrottledClickListener implements android.view.View.OnClickListener{
      public BindingState value;
      @Override
      public final void onClick(android.view.View arg0) {
          // clicks within 800 ms of the last accepted one are ignored
          if (System.currentTimeMillis() - value.timestamp >= 800L) {
              value.timestamp = System.currentTimeMillis();
              value.hintText.setValue("");
          }
      }
  }
}
