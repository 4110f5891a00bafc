/*
 * Ignores the response map and simply completes the held task with the success flag it receives,
 * on either outcome.
 */
package app.member;

import androidx.biometric.m_2;

import java.util.Map;

import bolts.TaskCompletionSource;

/**
 * 空操作回调
 * 
 * 用于处理无需处理结果的回调
 */
public final class NoopCallback extends m_2 {

  /**
   * 任务持有者
   */
  public final TaskCompletionSource callback;

  /**
   * 构造函数
   * @param callback 任务持有者
   */
  public NoopCallback(TaskCompletionSource callback) {
    super(2);
    this.callback = callback;
  }

  @Override
  public final void a(Map map, boolean success) {
    this.callback.setResult(success);
  }
}
