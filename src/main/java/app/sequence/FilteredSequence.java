/*
 * A sequence that keeps the source elements for which the predicate returns true; each call to
 * iterator() starts a new FilteredIterator, so filtering happens lazily and again on every pass.
 */
package app.sequence;

import java.util.Iterator;

import app.functions.ResultFunction;
import app.view.ChildSequence;

public final class FilteredSequence<T> implements Sequence<T> {

    public final Sequence<T> source;
    public final boolean expected;
    public final ResultFunction<T, Boolean> predicate;

    public FilteredSequence(ChildSequence source, ResultFunction predicate) {
        this.source = (Sequence<T>) source;
        // expected is fixed at true, so this constructor only ever builds filters that keep the
        // matching elements.
        this.expected = true;
        this.predicate = predicate;
    }

    @Override
    public Iterator<T> iterator() {
        return new FilteredIterator(this);
    }
}
