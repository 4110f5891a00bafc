package app.shell;

import app.tasks.BackgroundTask;
import app.tasks.TaskScheduler;

/**
 * Runs after the keyboard-hide delay: relays out with the restored height, then records the new
 * visible height.
 */
public final class LayoutRunnable implements BackgroundTask {

    public final ContentLayoutHelper owner;
    public final int height;

    public LayoutRunnable(ContentLayoutHelper owner, int height) {
        this.owner = owner;
        this.height = height;
    }

    @Override
    public Object execute(TaskScheduler scheduler) {
        owner.contentView.requestLayout();
        // Storing the height stops the listener from handling the same frame again.
        owner.visibleHeight = height;
        return null;
    }
}
