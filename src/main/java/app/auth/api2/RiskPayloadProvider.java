/*
 * Supplies a risk payload as a string on demand, through one method.
 */
package app.auth.api2;

public interface RiskPayloadProvider {
  String getRiskPayload();
}
