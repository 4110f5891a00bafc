/*
 * Keeps the registry's map in step with each screen's calls. start pushes a call under the
 * context's string form before the call is enqueued, and finish takes it out when its answer
 * arrives. The screen's entry is dropped once its stack is empty.
 */
package app.net;

import android.content.Context;

import java.util.Stack;

import okhttp3.Call;

/**
 * Adds calls to the registry when they start and takes them out when they answer.
 */
public final class CallTracker {
    public final CallRegistry registry;

    public CallTracker(CallRegistry registry) {
        this.registry = registry;
    }

    public void start(Context context, Call call) {
        // String.valueOf turns a null context into the key "null" instead of throwing.
        String tag = String.valueOf(context);
        Stack<Call> stack = registry.callMap.get(tag);
        if (stack == null) {
            stack = new Stack<>();
            registry.callMap.put(tag, stack);
        }
        stack.push(call);
    }

    /**
     * Returns false when the call was no longer registered, i.e. its screen cancelled it.
     */
    public boolean finish(Context context, Call call) {
        String tag = String.valueOf(context);
        Stack<Call> stack = registry.callMap.get(tag);
        if (stack == null) {
            return false;
        }
        boolean removed = stack.remove(call);
        if (stack.isEmpty()) {
            registry.callMap.remove(tag);
        }
        return removed;
    }
}
