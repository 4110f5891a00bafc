package app.flow;

import core.EmptyResult;
import coroutine.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Collector that ignores every emitted value. */
public final class EmptyFlowCollector implements FlowCollector<Object> {

    public static final EmptyFlowCollector INSTANCE = new EmptyFlowCollector();

    /**
     * Completes immediately and never suspends, so every emitted value is dropped.
     */
    @Override
    public final Object emit(Object value, Continuation<? super EmptyResult> continuation) {
        return EmptyResult.INSTANCE;
    }
}
