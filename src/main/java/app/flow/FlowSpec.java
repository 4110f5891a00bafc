package app.flow;

import coroutine.Continuation;

/**
 * Base for handlers bound to a {@link FlowState}.
 */
public abstract class FlowSpec<T> {
    /**
     * Returns the continuations associated with the given state.
     */
    public abstract Continuation[] collectorsFor(FlowState state);

    /**
     * Abstract; each subclass decides per state whether fusing applies.
     */
    public abstract boolean canFuse(FlowState state);
}
