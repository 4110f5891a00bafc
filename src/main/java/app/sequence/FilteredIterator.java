/*
 * A lazy iterator over a FilteredSequence that yields only the source elements whose predicate
 * result equals the sequence's expected flag. hasNext and next share a state field that records
 * whether the next match is still unknown (-1), absent (0) or held in nextValue (1). This state
 * means the source is advanced only when a caller asks for the next element.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.functions.ResultFunction;
import app.markers.MappedMarker;

public final class FilteredIterator implements Iterator<Object>, MappedMarker {

    public final FilteredSequence sequence;
    public final Iterator iterator;
    public Object nextValue;
    public int state;

    public FilteredIterator(FilteredSequence sequence) {
        this.sequence = sequence;
        this.iterator = sequence.source.iterator();
        this.state = -1;
    }

    public final void findNext() {
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            FilteredSequence seq = this.sequence;
            // The predicate result is compared with expected rather than with true, so the same
            // loop can keep matching elements or drop them.
            if (((Boolean) ((ResultFunction) seq.predicate).invoke(obj)).booleanValue() == seq.expected) {
                this.nextValue = obj;
                this.state = 1;
                return;
            }
        }
        // Once the source is exhausted, state stays at 0, so further hasNext calls return false
        // without touching the source again.
        this.state = 0;
    }

    @Override
    public boolean hasNext() {
        if (this.state == -1) {
            findNext();
        }
        return this.state == 1;
    }

    public Object next() {
        if (this.state == -1) {
            findNext();
        }
        if (this.state == 0) {
            throw new NoSuchElementException();
        } else {
            Object obj = this.nextValue;
            // The held element is cleared and state goes back to -1, so the next call searches
            // again. For example, the source [1, 2, 3] with an odd-number predicate yields 1, then
            // 3, and then reaches state 0.
            this.nextValue = null;
            this.state = -1;
            return obj;
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
