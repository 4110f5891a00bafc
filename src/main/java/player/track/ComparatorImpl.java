/*
 * Compares two YtdNoisePointModels by their point's y value in reverse order.
 */
package player.track;

import com.tellabex.emdoctor.model.noise.YtdNoisePointModel;

import java.util.Comparator;

/**
 * Kind 1 orders noise points for numbering: the loudest point (largest y) first.
 */
public final class ComparatorImpl implements Comparator<Object> {
    public final int kind;

    public ComparatorImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // second is compared to first to reverse the order: with first.y = 3.0 and second.y = 1.5,
        // Double.compare(1.5, 3.0) is negative, so first stays ahead.
        return Double.compare(((YtdNoisePointModel) second).getPoint().getY(),
                ((YtdNoisePointModel) first).getPoint().getY());
    }
}
