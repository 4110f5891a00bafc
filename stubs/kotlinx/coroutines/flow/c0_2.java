/*
 * Stand-in for kotlinx-coroutines' ReadonlyStateFlow (private in kotlinx-coroutines 1.8.1), as
 * app/util3/CommonUtils.flowOnWithDispatcher returns it: a read-only view of a state flow, kept
 * with the job that feeds it. No class of this name exists in kotlinx-coroutines-core.
 */
package kotlinx.coroutines.flow;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

/**
 * Unlike kotlinx's ReadonlyStateFlow, not a FusibleFlow, so buffer, flowOn and conflate wrap it
 * instead of fusing.
 */
public final class c0_2<T> implements StateFlow<T> {

    private final StateFlow<T> flow;
    public final Job job;

    public c0_2(StateFlow<T> flow, Job job) {
        this.flow = flow;
        this.job = job;
    }

    @Override
    public T getValue() {
        return flow.getValue();
    }

    @Override
    public List<T> getReplayCache() {
        return flow.getReplayCache();
    }

    /** Overrides both Flow.collect and SharedFlow.collect (raw continuation: their signatures differ only there). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
