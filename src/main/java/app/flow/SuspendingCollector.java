package app.flow;

import channels.OutputChannel;
import core.EmptyResult;
import coroutine.Continuation;
import intrinsics.SuspendState;
import kotlinx.coroutines.flow.FlowCollector;

/** Collector that sends every emitted value to a channel. */
public final class SuspendingCollector<T> implements FlowCollector<T> {

    public final OutputChannel<T> channel;

    @SuppressWarnings("unchecked")
    public SuspendingCollector(OutputChannel<? super T> consumer) {
        // The unchecked cast lets a channel typed for a supertype of T receive values as T.
        this.channel = (OutputChannel<T>) consumer;
    }

    @Override
    public final Object emit(T value, Continuation<? super EmptyResult> continuation) {
        Object result = channel.send(value, continuation);
        // A suspended send passes its marker up; a completed send maps to EmptyResult.INSTANCE.
        return result == SuspendState.COROUTINE_SUSPENDED ? result : EmptyResult.INSTANCE;
    }
}
