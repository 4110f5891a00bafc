package app.ui.colorstate;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Utility methods used when applying state colors to views.
 */
public final class StateColors  {
  /**
   * A plain pressed state. It matches any state set that contains pressed.
   */
  public static final int[] PRESSED_STATE = {android.R.attr.state_pressed};
  public static final int[] SELECTED_PRESSED_STATE = {
    android.R.attr.state_selected, android.R.attr.state_pressed
  };
  public static final int[] SELECTED_STATE = {android.R.attr.state_selected};
  public static final int[] ENABLED_PRESSED_STATE = {
    android.R.attr.state_enabled, android.R.attr.state_pressed
  };

  public static final String TAG = StateColors.class.getSimpleName();

  /** Creates a {@link ColorStateList} given a selected color. */
  public static ColorStateList createSelector(ColorStateList selectedColor) {
    return new ColorStateList(
      new int[][]{SELECTED_STATE, StateSet.NOTHING},
      new int[]{
        getStateColor(selectedColor, SELECTED_PRESSED_STATE),
        getStateColor(selectedColor, PRESSED_STATE)
      });
  }

  /** Returns the color for the given state with its alpha doubled, capped at 255. */
  public static int getStateColor(@Nullable ColorStateList colorStateList, int[] state) {
    int defaultColor =
      colorStateList != null
        ? colorStateList.getColorForState(state, colorStateList.getDefaultColor())
        : Color.TRANSPARENT;
    // The new alpha is double the old one, capped at 255. For example, 100 becomes 200, and 180
    // becomes 255 rather than 360.
    return androidx.core.graphics.ColorUtils.setAlphaComponent(
      defaultColor, Math.min(Color.alpha(defaultColor) * 2, 255));
  }

  /**
   * Returns the given list, or a transparent one when it is null. On older releases a warning is
   * logged when the default color is transparent but the pressed color is not.
   */
  public static ColorStateList validateColor(@Nullable ColorStateList colorStateList) {
    if (colorStateList == null) {
      return ColorStateList.valueOf(Color.TRANSPARENT);
    }

    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
      boolean isDefaultTransparent = Color.alpha(colorStateList.getDefaultColor()) == 0;
      // The fallback of 0 counts as transparent. A list with no pressed entry is therefore treated
      // as a transparent pressed color.
      boolean isPressedTransparent =
        Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATE, 0)) == 0;
      if (isDefaultTransparent && !isPressedTransparent) {
        Log.w(
          TAG,
          "Use a non-transparent color for the default color as it will be used to finish "
            + "ripple animations.");
      }
    }

    return colorStateList;
  }

  /**
   * Returns true only when the state set has enabled and at least one of focused, hovered or
   * pressed. For example, {enabled, hovered} gives true, and {focused} alone gives false.
   */
  public static boolean hasEnabledFocusState(@NonNull int[] state) {
    boolean state_focused = false;
    boolean state_enabled = false;

    for (int s : state) {
      if (s == android.R.attr.state_enabled) {
        state_enabled = true;
      } else if (s == android.R.attr.state_focused
        || s == android.R.attr.state_hovered
        || s == android.R.attr.state_pressed) {
        state_focused = true;
      }
    }
    return state_enabled && state_focused;
  }
}
