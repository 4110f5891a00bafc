/*
 * Key extractor that returns a noise point's frequency x, used to order selected points by
 * ascending frequency.
 */
package app.diagnose;

import com.tellabex.emdoctor.model.noise.YtdNoisePointModel;

import java.util.function.ToDoubleFunction;

public final class NoisePointFrequency implements ToDoubleFunction {

    @Override
    public double applyAsDouble(Object value) {
        return ((YtdNoisePointModel) value).getPoint().getX();
    }
}
