/*
 * Reads and writes a view's transition alpha, falling back to plain alpha once the
 * transition-alpha methods throw NoSuchMethodError. The getter and setter share one static flag,
 * so a failure in either switches both to the fallback for the rest of the process.
 */
package app.compat;

import android.annotation.SuppressLint;
import android.view.View;

import base.FileUtils;

public class ViewAlphaCompat extends FileUtils
{
    public static boolean transitionAlphaSupported = true;

    public ViewAlphaCompat()
    {
        super();
    }

    @SuppressLint("NewApi")
    public float getAlphaCompat(View view)
    {
        float transitionAlpha;
        if(ViewAlphaCompat.transitionAlphaSupported)
        {
            try
            {
                transitionAlpha = view.getTransitionAlpha();
                return transitionAlpha;
            }
            catch(NoSuchMethodError e)
            {
                // There is no return here, so execution falls through to getAlpha for this call
                // too.
                ViewAlphaCompat.transitionAlphaSupported = false;
            }
        }

        return view.getAlpha();
    }

    @SuppressLint("NewApi")
    public void setAlphaCompat(View view, float alpha)
    {
        if(ViewAlphaCompat.transitionAlphaSupported)
        {
            try
            {
                view.setTransitionAlpha(alpha);
                return;
            }
            catch(NoSuchMethodError e)
            {
                ViewAlphaCompat.transitionAlphaSupported = false;
            }
        }

        view.setAlpha(alpha);
    }
}
