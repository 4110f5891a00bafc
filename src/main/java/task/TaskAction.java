/*
 * Callable whose every kind ends in the same branch: target is cast to TaskCompletionSource,
 * completed with true, and null is returned.
 */
package task;

import java.util.concurrent.Callable;

import bolts.TaskCompletionSource;

/**
 * Background jobs started with Task.callInBackground; `kind` picks the case. Case 1: the tab bar's
 * extra job after a first install or an upgrade (install state other than 3). Its work is not in
 * the tree; it completes its source so that the tab bar's joined start-up result arrives.
 */
public final class TaskAction implements Callable<Object> {

    public final int kind;
    public final Object target;

    public TaskAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 1:
            default:
                ((TaskCompletionSource) target).trySetResult(Boolean.TRUE);
                return null;
        }
    }
}
