/*
 * Stand-in for kotlinx-coroutines' Empty job state (private class Empty of JobSupport,
 * kotlinx-coroutines 1.8.1): the state of a job with no handlers yet, active or new. Kept by
 * app/support/AppSupport (EMPTY_ACTIVE, EMPTY_INACTIVE).
 */
package coroutines;

/**
 * Not an Incomplete and with no list, unlike kotlinx's Empty.
 */
public final class EmptyState {

    public final boolean isActive;

    public EmptyState(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public String toString() {
        return "Empty{" + (isActive ? "Active" : "New") + "}";
    }
}
