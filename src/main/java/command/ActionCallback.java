/*
 * Turns a click into a LiveData event that fires TRUE on each invoke, execute or call.
 */
package command;

import androidx.lifecycle.MutableLiveData;

/**
 * A view model's command: the binding's click listener calls it, and the screen observes
 * {@link #liveData} to act on the click.
 */
public class ActionCallback {

    public final MutableLiveData<Boolean> liveData = new MutableLiveData<>();

    /** The same stream, under the name one screen reads it by. */
    public final MutableLiveData<Boolean> statusData = liveData;

    /** A state flag a screen sets on the command (not the click stream; nothing acts on it). */
    public final MutableLiveData<Boolean> trigger = new MutableLiveData<>();

    public void invoke() {
        // setValue must run on the main thread. Each call notifies active observers even though
        // the value is always TRUE.
        liveData.setValue(Boolean.TRUE);
    }

    /**
     * Same as invoke.
     */
    public void execute() {
        invoke();
    }

    /**
     * Same as invoke.
     */
    public void call() {
        invoke();
    }
}
