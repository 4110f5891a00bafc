/*
 * Static helpers for sequences: take limits a sequence to its first n elements, and toList reads a
 * sequence to its end and collects the elements into a list.
 */
package app.sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.collections.EmptyReadOnlyList;
import app.common.CollectionHelpers;

public final class SequencesKt extends SequenceBase {

    public static final Sequence take(Sequence sequence, int n) {
        boolean z;
        // A negative count throws IllegalArgumentException, while zero is always wrapped in a
        // LimitedSequence of 0, even for a SlicedSequence.
        if (n >= 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            if (n != 0) {
                // A SlicedSequence carries out take itself; any other sequence is wrapped in a new
                // LimitedSequence.
                if (sequence instanceof SlicedSequence) {
                    sequence = ((SlicedSequence) sequence).take(n);
                } else {
                    sequence = new LimitedSequence<>(sequence, n);
                }
            } else {
                sequence = new LimitedSequence<>(sequence, 0);
            }
            return sequence;
        } else {
            String message = android.support.v4.media.b_2.h("Requested element count ", n, " is less than zero.");
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static final List toList(Sequence sequence) {
        Iterator iterator = sequence.iterator();
        // Empty input returns the single empty read-only list, and a single element returns
        // CollectionHelpers.listOf(first). Only two or more elements build a new ArrayList; for
        // example, [a, b] becomes a list of size 2.
        if (!iterator.hasNext()) {
            return EmptyReadOnlyList.INSTANCE;
        }
        Object first = iterator.next();
        if (!iterator.hasNext()) {
            return CollectionHelpers.listOf(first);
        }
        ArrayList list = new ArrayList();
        list.add(first);
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }
}
