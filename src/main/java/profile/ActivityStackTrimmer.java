/*
 * Bolts continuation that finishes every activity in the shared stack except the top one, then
 * rebuilds the stack so it holds only that top activity.
 */
package profile;

import android.app.Activity;

import java.util.Stack;

import app.shell.ActivityStack;

import bolts.Continuation;
import bolts.Task;

/**
 * 仅保留栈顶的 Activity，其余全部关闭
 */
public final class ActivityStackTrimmer implements Continuation {

  @Override
  public Object then(Task scheduler) {
    Stack<Activity> activities = ActivityStack.getInstance().activities;
    if (!activities.isEmpty()) {
      Activity topActivity = activities.peek();
      for (Activity activity : activities) {
        if (topActivity != activity) {
          activity.finish();
        }
      }
      // Clearing and re-adding keeps the stack matching the single activity left open. An empty
      // stack is left untouched.
      activities.clear();
      activities.add(topActivity);
    }
    return null;
  }
}
