/*
 * Models ordered severity levels as a rank plus an exclusive flag. The covers method compares two
 * levels by rank, and it lets equal ranks match only when the receiver is not exclusive or is the
 * FATAL instance itself.
 */
package app.access;

public final class Severity {

  public static final Severity OFF = new Severity(0, false);

  public static final Severity FATAL = new Severity(9, true);

  public static final Severity ERROR = new Severity(6, false);

  public static final Severity WARN = new Severity(2, false);

  public static final Severity INFO = new Severity(4, false);

  /**
   * Rank of this level.
   */
  public final int rank;

  /**
   * Whether or not this level is a special one.
   */
  public final boolean exclusive;

  /**
   * Holds twelve levels with ranks 0 through 10 in ascending order, with rank 10 appearing twice,
   * once exclusive and once not; each named constant sits at the index equal to its rank.
   */
  public static final Severity[] VALUES = new Severity[]{
      OFF,
      new Severity(1, true),
      WARN,
      new Severity(3, true),
      INFO,
      new Severity(5, true),
      ERROR,
      new Severity(7, true),
      new Severity(8, false),
      FATAL,
      new Severity(10, false),
      new Severity(10, true)
    };

  /**
   * 等级构造函数
   */
  public Severity(int value, boolean exclusive) {
    this.rank = value;
    this.exclusive = exclusive;
  }

  /**
   * 检查本等级是否低于另一等级，或与之同级且非独占（FATAL 视为非独占）
   */
  public final boolean covers(Severity other) {
    // FATAL == this compares identity, so only that exact instance gets the exception: new
    // Severity(9, true).covers(FATAL) is false, while FATAL.covers(FATAL) is true.
    return (rank < other.rank)
        || (!exclusive || FATAL == this) && rank == other.rank;
  }
}
