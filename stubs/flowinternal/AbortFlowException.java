/*
 * Stand-in for kotlinx.coroutines.flow.internal.AbortFlowException (internal in kotlinx-coroutines
 * 1.8.1): thrown by a collector to stop a flow early; owner is the collector that threw it.
 * Used by app/util3/CommonUtils.first/firstWhere and their collectors.
 */
package flowinternal;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {

    public final transient Object owner;

    public AbortFlowException(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
