package app.sequence;

import java.util.Iterator;

import app.markers.MappedMarker;
import app.text.TextSequence;

/**
 * Adapts a sequence to Iterable for for-each loops. Each iterator call delegates to the source.
 */
public final class IterableSequence implements Iterable<Object>, MappedMarker {

    public final Sequence source;

    public IterableSequence(TextSequence sequence) {
        this.source = sequence;
    }

    public Iterator<Object> iterator() {
        return source.iterator();
    }
}
