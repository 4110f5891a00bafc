/*
 * Stand-in for kotlinx-coroutines' IncompleteStateBox (private in kotlinx-coroutines 1.8.1): a
 * job state wrapped in a box; app/support/AppSupport.unboxState takes it out.
 */
package coroutines;

public final class JobStateBox {

    public final Object state;

    public JobStateBox(Object state) {
        this.state = state;
    }
}
