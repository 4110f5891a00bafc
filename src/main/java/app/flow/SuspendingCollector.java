package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

/** Collector that sends every emitted value to a channel. */
public final class SuspendingCollector<T> implements FlowCollector<T> {

    public final SendChannel<T> channel;

    @SuppressWarnings("unchecked")
    public SuspendingCollector(SendChannel<? super T> consumer) {
        // The unchecked cast lets a channel typed for a supertype of T receive values as T.
        this.channel = (SendChannel<T>) consumer;
    }

    @Override
    public final Object emit(T value, Continuation<? super Unit> continuation) {
        Object result = channel.send(value, continuation);
        // A suspended send passes its marker up; a completed send maps to Unit.INSTANCE.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
