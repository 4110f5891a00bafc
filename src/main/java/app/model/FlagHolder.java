/*
 * Event carrying one boolean, fixed at construction because the field is final.
 */
package app.model;

/** 布尔状态承载对象（event） */
public final class FlagHolder implements BaseEvent {
    public final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
