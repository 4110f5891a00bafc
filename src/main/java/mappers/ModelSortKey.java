/*
 * Function that turns a list item into the value used for it: a YtdMotorModel's motor model for
 * kind 2, and the item itself for every other kind.
 */
package mappers;

import com.tellabex.emdoctor.model.parameter.YtdMotorModel;

import java.util.function.Function;

/**
 * Maps a list item to the key the server takes for it; kind picks the item type.
 */
public final class ModelSortKey implements Function {
    public final int kind;

    public ModelSortKey(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object item) {
        switch (kind) {
            case 2:
                // A saved motor model is named by its model number.
                return ((YtdMotorModel) item).getMotorModel();
            // Any kind without its own case passes the item through unchanged.
            default:
                return item;
        }
    }
}
