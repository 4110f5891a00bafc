package app.model;

/** 无附加数据的事件 */
public final class PlainEvent implements BaseEvent {}
