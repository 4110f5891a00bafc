/*
 * Reports a tracking id and accepts tracking events to record.
 */
package app.auth.api2;

import com.paypal.android.platform.authsdk.authcommon.analytics.TrackingEvent;

public interface TrackingSink {

  String getTrackingId();

  void trackEvent(TrackingEvent trackingEvent);
}
