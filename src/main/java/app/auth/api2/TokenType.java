package app.auth.api2;

/**
 * Code that uses ordinal() depends on this order, so reordering the constants changes those
 * values.
 */
public enum TokenType {
  /**
   * unknown token type
   */
  UNKNOWN,
  MPE,
  /**
   * upgrade token type.
   */
  UPGRADE_TOKEN
}
