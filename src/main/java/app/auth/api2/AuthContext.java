/*
 * Gives auth code access to a tracker, the auth providers and the core auth component through
 * three getters.
 */
package app.auth.api2;

import com.paypal.android.platform.authsdk.authcommon.AuthCoreComponent;
import com.paypal.android.platform.authsdk.authcommon.analytics.ITracker;
import com.paypal.platform.authsdk.AuthProviders;

public interface AuthContext {
  ITracker getTracker();

  AuthProviders getAuthProviders();

  AuthCoreComponent getAuthCoreComponent();
}
