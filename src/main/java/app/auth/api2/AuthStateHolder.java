package app.auth.api2;

import com.paypal.android.platform.authsdk.authinterface.AuthenticationState;

/**
 * This class holds the current auth state and an optional token.
 */
public final class AuthStateHolder {
  /**
   * The state starts as Anonymous and the token starts as null until a caller sets them.
   */
  public AuthenticationState state = AuthenticationState.Anonymous;
  public String token;
}
