/*
 * Defines immutable access flag values, each holding a priority and enabled and silent booleans,
 * with four named constants and a VALUES table of five instances whose index matches their
 * priority, 0 through 4.
 */
package app.access;

/**
 * 访问权限标志类
 */
public final class AccessFlags {

  public static final AccessFlags NONE = new AccessFlags(0, true, false);

  public static final AccessFlags FULL = new AccessFlags(4, true, false);

  public static final AccessFlags PARTIAL = new AccessFlags(3, true, false);

  /**
   * LOCKED is the only named constant with enabled false, and the unnamed priority-1 entry in
   * VALUES is the only one with silent true.
   */
  public static final AccessFlags LOCKED = new AccessFlags(2, false, false);

  /**
   * 全部访问权限列表
   */
  public static final AccessFlags[] VALUES = new AccessFlags[]{
    NONE,
    new AccessFlags(1, true, true),
    LOCKED,
    PARTIAL,
    FULL
  };

  /**
   * 优先级
   */
  public final int priority;

  /**
   * 静默标志
   */
  public final boolean silent;

  /**
   * 启用标志
   */
  public final boolean enabled;

  /**
   * 访问权限标志构造函数
   * @param priority 优先级
   * @param enabled 启用标志
   * @param silent 静默标志
   */
  public AccessFlags(int priority, boolean enabled, boolean silent) {
    // The parameter order is priority, enabled, silent, which differs from the field declaration
    // order of silent then enabled.
    this.priority = priority;
    this.enabled = enabled;
    this.silent = silent;
  }
}
