/*
 * Finishes a keyboard-hide resize on the UI thread: it re-lays out the content view and stores the
 * height so that unchanged frames are skipped.
 */
package app.shell;

import bolts.Continuation;
import bolts.Task;

public final class LayoutRunnable implements Continuation {

    public final ContentLayoutHelper owner;
    public final int height;

    public LayoutRunnable(ContentLayoutHelper owner, int height) {
        this.owner = owner;
        this.height = height;
    }

    @Override
    public Object then(Task scheduler) {
        owner.contentView.requestLayout();
        owner.visibleHeight = height;
        return null;
    }
}
