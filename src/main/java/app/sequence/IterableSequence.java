/*
 * Adapts a Kotlin sequence to a Java Iterable, so it can drive for-each loops; each iterator()
 * call asks the sequence for a new iterator.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class IterableSequence implements Iterable<Object>, KMappedMarker {

    public final Sequence source;

    public IterableSequence(Sequence sequence) {
        this.source = sequence;
    }

    public Iterator<Object> iterator() {
        return source.iterator();
    }
}
