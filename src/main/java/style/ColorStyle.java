/*
 * A plain holder of three colour ints with no logic; every field is 0 until it is set.
 */
package style;

/**
 * The app-wide colour set for dialogs and pickers (YtdApplication fills it at start and hands it
 * to AppSupport.colorStyle): the default text colour and the primary and secondary accents.
 */
public class ColorStyle {
    public int defaultColor;
    public int primaryColor;
    public int secondaryColor;
}
