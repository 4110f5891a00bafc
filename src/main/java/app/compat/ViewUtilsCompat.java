/*
 * The static initializer picks a view-utilities implementation by SDK level. Left/top/right/bottom
 * changes and the translationAlpha property are then routed through it. Because impl is assigned
 * before the property is built, property get and set reach the chosen implementation.
 */
package app.compat;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import viewsupport.ViewHelper;

public final class ViewUtilsCompat
{
    public static ViewUtilsImpl impl;
    public static final Property<View, Float> translationAlphaProperty;

    static
    {
        // API 29 and above get ViewUtilsApi29; older levels use the base ViewUtilsImpl.
        if (Build.VERSION.SDK_INT >= 29)
        {
            impl = new ViewUtilsApi29();
        }
        else
        {
            impl = new ViewUtilsImpl();
        }

        translationAlphaProperty = new TranslationAlphaProperty();
        new Property<View, Rect>(Rect.class, "clipBounds")
        {
            @Override
            public final Rect get(View view)
            {
                return ViewHelper.ClipBoundsAccess.getClipBounds(view);
            }

            @Override
            public final void set(View view, Rect rect)
            {
                ViewHelper.ClipBoundsAccess.setClipBounds(view, rect);
            }
        };
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom)
    {
        impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    /**
     * Exposes alpha as an animatable Float property named translationAlpha. Get boxes the float
     * from impl and set unboxes it, so a null value throws NullPointerException.
     */
    static class TranslationAlphaProperty extends Property<View, Float>
    {
        TranslationAlphaProperty()
        {
            super(Float.class, "translationAlpha");
        }

        @Override
        public final Float get(View view)
        {
            return ViewUtilsCompat.impl.getAlphaCompat(view);
        }

        @Override
        public final void set(View view, Float value)
        {
            float alpha = value;
            ViewUtilsCompat.impl.setAlphaCompat(view, alpha);
        }
    }
}
