/*
 * Wraps a single iterator as a sequence; every iterator() call returns that same iterator, so the
 * elements can be walked only once in total.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IteratorSequence implements Sequence<Object> {

    public final Iterator iterator;

    public IteratorSequence(Iterator iterator) {
        this.iterator = iterator;
    }

    public Iterator<Object> iterator() {
        return this.iterator;
    }
}
