package ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.flow.AppUtils;

import com.google.android.material.internal.ThemeEnforcement;
import com.tellabex.tools.R;

import compat.ButtonTintHelper;
import resources.ColorResources;
import styleable.Styleables;
import theme.ThemeOverlay;

/**
 * A radio button whose button tint can be derived from the theme's colorControlActivated,
 * colorOnSurface and colorSurface when {@code useMaterialThemeColors} is set.
 */
public final class MaterialRadioButton extends AppCompatRadioButton {

  public static final int[][] STATE_SETS = {
      {android.R.attr.state_enabled, android.R.attr.state_checked},
      {android.R.attr.state_enabled, -android.R.attr.state_checked},
      {-android.R.attr.state_enabled, android.R.attr.state_checked},
      {-android.R.attr.state_enabled, -android.R.attr.state_checked}
  };

  public ColorStateList tintList;

  public boolean useMaterialThemeColors;

  public MaterialRadioButton(Context context, AttributeSet attrs) {
    // The themed wrapper must be passed to super so that getContext() below returns it and
    // attributes and theme colors resolve through it.
    super(
        ThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
        attrs);
    Context context2 = getContext();

    TypedArray a =
        ThemeEnforcement.obtainStyledAttributes(
            context2,
            attrs,
            Styleables.MATERIAL_RADIO_BUTTON,
            R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

    // An explicit tint is applied at once. Because a tint is then set, onAttachedToWindow leaves
    // it in place instead of using theme colors.
    if (a.hasValue(0)) {
      ButtonTintHelper.setButtonTintList(this, ColorResources.getColorStateList(context2, a, 0));
    }

    // Only stored here. Theme colors are applied in onAttachedToWindow, not in the constructor.
    useMaterialThemeColors = a.getBoolean(1, false);

    a.recycle();
  }

  /**
   * Returns a ColorStateList for use as a RadioButton's button drawable tint list. It's created
   * from colorControlActivated and colorOnSurface layered over colorSurface for each state.
   */
  private ColorStateList getMaterialThemeColorsTintList() {
    // Built on first use and reused on later calls.
    if (tintList == null) {
      int rbControlActivated = AppUtils.getThemeColor(R.attr.colorControlActivated, this);
      int rbOnSurface = AppUtils.getThemeColor(R.attr.colorOnSurface, this);
      int rbSurface = AppUtils.getThemeColor(R.attr.colorSurface, this);

      // Entry i pairs with STATE_SETS row i. Enabled and checked uses colorControlActivated at
      // full alpha. Enabled and unchecked uses colorOnSurface at 0.54. Both disabled states use
      // colorOnSurface at 0.38. All are layered over colorSurface.
      int[] colorStates = new int[STATE_SETS.length];
      colorStates[0] = AppUtils.layerColor(rbSurface, 1, rbControlActivated);
      colorStates[1] = AppUtils.layerColor(rbSurface, 0.54f, rbOnSurface);
      colorStates[2] = AppUtils.layerColor(rbSurface, 0.38f, rbOnSurface);
      colorStates[3] = AppUtils.layerColor(rbSurface, 0.38f, rbOnSurface);
      tintList = new ColorStateList(STATE_SETS, colorStates);
    }

    return tintList;
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Skipped when any tint is already set, so a tint from attributes or code wins over theme
    // colors.
    if (useMaterialThemeColors && ButtonTintHelper.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * Sets whether to use colorControlActivated and colorOnSurface to calculate the button tint
   * list. When {@code false}, the button tint list is cleared. This is set to {@code false} by
   * default.
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;

    if (useMaterialThemeColors) {
      ButtonTintHelper.setButtonTintList(this, getMaterialThemeColorsTintList());
    } else {
      // Clears every tint, including one set from attributes.
      ButtonTintHelper.setButtonTintList(this, null);
    }
  }
}
