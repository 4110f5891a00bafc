/*
 * Stand-in for kotlinx.coroutines.DefaultExecutor (internal in kotlinx-coroutines 1.8.1): the delay
 * scheduler used when the dispatcher has none. One daemon thread resumes each continuation after
 * its delay. Used by app/util3/CommonUtils.delayCoroutine.
 */
package coroutine;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * The delayed task stays scheduled if the coroutine is cancelled, unlike kotlinx's
 * DefaultExecutor, which removes it on cancellation.
 */
public final class DefaultDelayExecutor implements DelayScheduler {

    public static final DefaultDelayExecutor INSTANCE = new DefaultDelayExecutor();

    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "kotlinx.coroutines.DefaultExecutor");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, ResumableContinuation<? super Unit> continuation) {
        timer.schedule(() -> continuation.resumeWith(Unit.INSTANCE), timeMillis, TimeUnit.MILLISECONDS);
    }
}
