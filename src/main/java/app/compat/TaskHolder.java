/*
 * Wraps a TaskScheduler so that completing it by cancel, setException or setResult succeeds only
 * once; each method throws IllegalStateException if the task is already complete.
 */
package app.compat;

import tasks.TaskScheduler;

public final class TaskHolder
{
    public final Object cancel = new TaskScheduler<>();

    public final void cancel()
    {
        if (!((TaskScheduler) this.cancel).trySetCanceled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }

    public final void setException(Exception e)
    {
        TaskScheduler task = (TaskScheduler) this.cancel;
        boolean set;
        // Under the task's lock, the complete flag and exception are set before waiters are woken
        // and listeners run, so they see the error.
        synchronized (task.lock) {
            if (task.complete) {
                set = false;
            } else {
                task.complete = true;
                task.exception = e;
                task.lock.notifyAll();
                task.notifyListeners();
                set = true;
            }
        }
        if (!set) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    public final void setResult(Object result)
    {
        if (!((TaskScheduler) cancel).trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }
}
