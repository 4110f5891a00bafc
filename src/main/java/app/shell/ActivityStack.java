/*
 * Holds the app's activity list and started count, shared through a lazily created instance
 * guarded by double-checked locking, and answers top-activity and bulk-finish requests.
 */
package app.shell;

import android.app.Activity;

import com.tellabex.emdoctor.ui.launch.YtdTabbarActivity;
import com.tellabex.emdoctor.ui.login.YtdLoginMainActivity;
import com.tellabex.tools.log.YTDLog;

import java.util.Stack;

public final class ActivityStack {

    public static volatile ActivityStack instance;

    public int startedCount = 0;
    public final Stack<Activity> activities;

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }

        return instance;
    }

    /**
     * activity的工作队列
     */
    public ActivityStack() {
        activities = new Stack<>();
    }

    /**
     * 获取当前最顶层Activity(same as "不能是结束的")
     */
    public Activity getTopActivity() {
        Stack<Activity> stack = activities;
        // Walks from the newest entry down and returns the first one that is not finishing. If all
        // are finishing it returns the newest, and on an empty stack peek throws
        // EmptyStackException.
        for (int i= stack.size() - 1; i >= 0;) {
            Activity activity = stack.get(i--);
            if (!activity.isFinishing()) return activity;
            YTDLog.i("YTDActManager", activity.toString() + " is finishing");
        }
        return stack.peek();
    }

    //释放登录页和主页以外的所有Activity
    public void finishOthers() {
        for (int i = 0; i < activities.size(); i++) {
            Activity activity = activities.get(i);
            if (!(activity instanceof YtdLoginMainActivity)
                    && !(activity instanceof YtdTabbarActivity)) {
                activities.remove(i).finish();
                // Removal shifts later entries left, so the index steps back to check the entry
                // now at i; for example [Login, A, B, Tabbar] ends as [Login, Tabbar].
                i--;
            }
        }
    }

}
