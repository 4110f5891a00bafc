/*
 * Stand-in for WheelPicker's DateFormatter (AndroidPicker, not served by Maven Central), as
 * app/util3/CommonUtils implements it: the text of a year, month and day on the wheels.
 */
package component;

public interface AppComponent {

    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
