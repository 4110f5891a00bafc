/*
 * Sink collector whose emit returns Unit.INSTANCE at once and never suspends or touches the
 * continuation, so collecting into INSTANCE just drains a flow.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Collector that ignores every emitted value. */
public final class EmptyFlowCollector implements FlowCollector<Object> {

    public static final EmptyFlowCollector INSTANCE = new EmptyFlowCollector();

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
