package app.model;

/** 标签 → int 对象（data） */
public final class LabeledLevel implements BaseEvent {
    /**
     * Until the sender assigns them, label stays null and level stays 0.
     */
    public String label;
    public int level;
}
