/*
 * Implements ViewCallback for View without declaring any members.
 */
package app.view;

import android.view.View;

import app.ui.view.ViewCallback;

public final class ViewConsumer implements ViewCallback<View> {
}
