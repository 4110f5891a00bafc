/*
 * Key extractor for comparators: type 0 returns a PointValue's x, any other type returns a
 * YtdSavedVideoModel's saved date, so the input must match the type.
 */
package app.diagnose;

import com.tellabex.audioanalyzer.PointValue;
import com.tellabex.emdoctor.model.YtdSavedVideoModel;

import java.util.function.Function;

public final class ValueExtractor implements Function {

    public final int type;

    public ValueExtractor(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object input) {
        switch (type) {
            case 0:
                return ((PointValue) input).getX();
            default:
                return ((YtdSavedVideoModel) input).getSavedDate();
        }
    }
}
