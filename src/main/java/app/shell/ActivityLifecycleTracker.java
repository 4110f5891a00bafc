/*
 * Keeps the shared ActivityStack in step with the activity lifecycle and turns its
 * started-activity count into foreground and background signals. The first start from a count of
 * zero posts FlagHolder(false) on the default EventBus and, unless the activity is SplashActivity,
 * restarts the online-duration clock. The stop that returns the count to zero posts
 * FlagHolder(true). While BehaviorTracker is recording, that stop also adds the elapsed time to
 * its model, saves the model and checks whether an upload is due. The count stays right only if
 * starts and stops pair up.
 */
package app.shell;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import app.model.FlagHolder;
import app.util3.CommonUtils;
import com.tellabex.emdoctor.model.YtdBehaviorModel;
import com.tellabex.tools.log.YTDLog;

import java.util.Stack;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public final ActivityStack manager;

    public ActivityLifecycleTracker(ActivityStack am) {
        manager = am;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        manager.activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Stack<Activity> stack = manager.activities;
        if (stack.isEmpty()) return;
        // Stack.remove(Object) drops the first matching entry; an activity already taken out by
        // finishOthers is not found, so nothing changes.
        if (stack.contains(activity)) stack.remove(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityStack am = manager;
        if (0 == am.startedCount) {
            YTDLog.i("YTDActManager", "app onForeground");
            EventBus dispatcher = EventBus.getDefault();
            FlagHolder message = new FlagHolder(false);
            dispatcher.post(message);
            // app在线时长计时器启动
            if (!"SplashActivity".equals(activity.getClass().getSimpleName())) {
                // 确保行为记录器已创建
                BehaviorTracker tracker = BehaviorTracker.BehaviorSingletonHolder.INSTANCE;
                // Reading the holder builds the singleton if needed, which sets filePath and loads
                // the saved model. Resetting lastTickTime then keeps time spent in the background
                // out of the next accumulated duration.
                BehaviorTracker.lastTickTime = System.currentTimeMillis();
            }
        }

        ++am.startedCount;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ActivityStack am = manager;
        --am.startedCount;
        if (0 == am.startedCount) {
            YTDLog.i("YTDActManager", "app onBackground");
            EventBus dispatcher = EventBus.getDefault();
            FlagHolder message = new FlagHolder(true);
            dispatcher.post(message);
            // app在线时长计时器停止
            if (!"SplashActivity".equals(activity.getClass().getSimpleName())) {
                BehaviorTracker tracker = BehaviorTracker.BehaviorSingletonHolder.INSTANCE;
                if (tracker.isRecording) {
                    tracker.accumulateOnlineDuration();
                    YtdBehaviorModel model =  tracker.behavior;
                    CommonUtils.saveBehaviorModel(BehaviorTracker.filePath, model);
                    tracker.uploadIfDue();
                }
            }
        }
    }

}
