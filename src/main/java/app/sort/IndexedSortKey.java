/*
 * Function that turns list items into the values sent to the server. Only kind 2 changes the item;
 * every other kind returns it unchanged.
 */
package app.sort;

import com.tellabex.emdoctor.model.YtdOrderInfo;

import java.util.function.Function;

/**
 * Maps a list item to the key the server takes for it; kind picks the item type.
 */
public final class IndexedSortKey implements Function {
    public final int kind;

    public IndexedSortKey(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object item) {
        switch (kind) {
            case 2:
                // An order is named by its order number.
                return ((YtdOrderInfo) item).getOrderNo();
            default:
                return item;
        }
    }
}
