/*
 * Declares an empty callback type bound to a View subtype.
 */
package app.ui.view;

import android.view.View;

public interface ViewCallback<V extends View> {}
