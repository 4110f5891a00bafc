/*
 * A stream mapping function that pulls one value out of each element; kind decides the cast, so a
 * noise point model yields its point and a PointValue yields its x value.
 */
package app.analyzer;

import com.tellabex.audioanalyzer.PointValue;
import com.tellabex.emdoctor.model.noise.YtdNoisePointModel;

import java.util.function.Function;

public final class PointValueMapper implements Function {

    public final int kind;

    public PointValueMapper(int kind) {
        this.kind = kind;
    }

    public Object apply(Object obj) {
        // Kind 1 reads x from a PointValue. Kind 0 and every other value, such as 5, use the same
        // getPoint() cast, which throws ClassCastException when the element is not a noise point
        // model.
        switch (kind) {
            case 0:
                return ((YtdNoisePointModel) obj).getPoint();
            case 1:
                return ((PointValue) obj).getX();
            default:
                return ((YtdNoisePointModel) obj).getPoint();
        }
    }
}
