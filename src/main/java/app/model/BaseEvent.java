package app.model;

/**
 * Marker for the holders posted on EventBus; subscribers take a BaseEvent and test its type.
 */
public interface BaseEvent {
}
