/*
 * Stand-in for kotlinx-coroutines' handleUncaughtCoroutineException (internal in kotlinx-coroutines
 * 1.8.1): a coroutine exception that no CoroutineExceptionHandler in the context took goes to the
 * current thread's uncaught exception handler. Used by app/support/AppSupport.handleCoroutineException.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;

public final class ExceptionHandling {

    public static void handleFallback(CoroutineContext context, Throwable exception) {
        // context is unused; kotlinx first calls its service-loaded handlers and attaches a
        // context diagnostic.
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
