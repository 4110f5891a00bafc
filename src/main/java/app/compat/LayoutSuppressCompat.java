/*
 * Toggles layout suppression on a ViewGroup. From API 29 it calls suppressLayout directly; below
 * that it tries the same call until it first proves missing.
 */
package app.compat;

import android.os.Build;
import android.view.ViewGroup;

public final class LayoutSuppressCompat
{
    public static boolean suppressLayoutSupported = true;

    public static void setSuppressLayout(ViewGroup viewGroup, boolean z)
    {
        if (Build.VERSION.SDK_INT >= 29)
        {
            viewGroup.suppressLayout(z);
        }
        else
        {
            // After one NoSuchMethodError the static flag stays false, so later calls on older
            // devices do nothing.
            if (!suppressLayoutSupported)
                return;
            try
            {
                viewGroup.suppressLayout(z);
            }
            catch (NoSuchMethodError e)
            {
                LayoutSuppressCompat.suppressLayoutSupported = false;
            }
        }
    }
}
