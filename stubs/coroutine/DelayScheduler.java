/*
 * Stand-in for kotlinx.coroutines.Delay (kotlinx-coroutines 1.8.1), whose
 * scheduleResumeAfterDelay takes a kotlinx CancellableContinuation: schedules the resumption of the
 * bundle's own continuation (coroutine.ResumableContinuation) after a delay. Used by
 * app/util3/CommonUtils.delayCoroutine.
 */
package coroutine;

import kotlin.Unit;

public interface DelayScheduler {

    /**
     * Only this member is kept; kotlinx's Delay also has invokeOnTimeout.
     */
    void scheduleResumeAfterDelay(long timeMillis, ResumableContinuation<? super Unit> continuation);
}
