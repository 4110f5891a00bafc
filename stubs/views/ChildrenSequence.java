/*
 * Stand-in for the sequence of core-ktx's ViewGroup.children (an anonymous class of core-ktx),
 * as app/util3/CommonUtils.childrenOf makes it: the child views in order.
 */
package views;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

import androidx.core.view.ViewGroupKt;
import kotlin.sequences.Sequence;

public final class ChildrenSequence implements Sequence<View> {

    private final ViewGroup viewGroup;

    public ChildrenSequence(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    @Override
    public Iterator<View> iterator() {
        return ViewGroupKt.iterator(viewGroup);
    }
}
