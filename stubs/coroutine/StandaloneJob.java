/*
 * Stand-in for kotlinx-coroutines' StandaloneCoroutine (private in kotlinx-coroutines 1.8.1): a
 * coroutine whose failure goes to the context's exception handler. Made by
 * app/util3/CommonUtils.flowOnWithDispatcher.
 */
package coroutine;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public class StandaloneJob extends AbstractCoroutine<Unit> {

    public StandaloneJob(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}
