/*
 * Completes the held task with the success flag and ignores the response map, behaving the same as
 * NoopCallback.
 */
package app.member;

import androidx.biometric.m_2;

import java.util.Map;

import bolts.TaskCompletionSource;

/**
 * 简单回调
 * 
 * 用于处理简单的任务回调
 */
public final class SimpleCallback extends m_2 {

  /**
   * 任务持有者
   */
  public final TaskCompletionSource callback;

  /**
   * 构造函数
   * @param callback 任务持有者
   */
  public SimpleCallback(TaskCompletionSource callback) {
    super(2);
    this.callback = callback;
  }

  @Override
  public final void a(Map map, boolean success) {
    callback.setResult(success);
  }
}
