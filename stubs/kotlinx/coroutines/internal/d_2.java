/*
 * Stand-in for kotlinx.coroutines.internal.DispatchedContinuation (internal in kotlinx-coroutines
 * 1.8.1), as app/util3/CommonUtils.getOrCreateCancellable tests for it and asks it for a reusable
 * continuation (k() = claimReusableCancellableContinuation). No class of this name exists in
 * kotlinx-coroutines-core.
 */
package kotlinx.coroutines.internal;

import kotlin.coroutines.Continuation;

public abstract class d_2<T> implements Continuation<T> {

    /** The reusable continuation this one holds, or null. */
    public abstract Object k();
}
