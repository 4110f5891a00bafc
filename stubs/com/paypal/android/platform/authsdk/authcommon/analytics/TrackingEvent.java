/*
 * Stand-in for the PayPal auth SDK's analytics TrackingEvent (the PayPal SDK is not served): the
 * impression event app/support/AppSupport.createImpression makes.
 */
package com.paypal.android.platform.authsdk.authcommon.analytics;

public abstract class TrackingEvent {

    public static final class Impression extends TrackingEvent {

        public final String componentType;
        public final String interactionType;
        public final String stage;
        public final String reference;

        public Impression(String componentType, String interactionType, String stage, String reference) {
            this.componentType = componentType;
            this.interactionType = interactionType;
            this.stage = stage;
            this.reference = reference;
        }
    }
}
