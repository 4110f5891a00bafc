/*
 * Bolts continuation that runs one UI action after an earlier task, chosen by the type code with
 * obj as its target. Types 0 to 3 finish the other activities, focus a search field and open the
 * keyboard, or show the exit dialog; any other type restarts the app at the splash screen. The
 * incoming task's result is ignored and null is returned.
 */
package app.router;

import android.content.Context;
import android.content.Intent;

import com.tellabex.emdoctor.ui.folder.YtdSearchVideoActivity;
import com.tellabex.emdoctor.ui.home.YtdAnalyzeActivity;
import com.tellabex.emdoctor.ui.launch.SplashActivity;
import com.tellabex.emdoctor.ui.motormodel.YtdSearchModelActivity;
import com.tellabex.emdoctor.ui.profile.YTDCommonActivity;
import com.tellabex.tools.YTDUtils;

import app.databinding.SearchBaseBinding;
import app.databinding.SearchVideoBinding;

import app.shell.ActivityStack;

import bolts.Continuation;
import bolts.Task;

public final class TaskAction implements Continuation {

    /**
     * Selects the action in then; obj must be of the class that type expects, or the cast throws.
     */
    public final int type;
    public final Object obj;

    /**
     * @param type 操作类型
     * @param obj  任务参数
     */
    public TaskAction(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }

    @Override
    public Object then(Task taskScheduler) {
        switch (type) {
            case 0: // 结束其他页面
                ActivityStack activityStack = (ActivityStack) obj;
                activityStack.finishOthers();
                break;
            case 1: // 聚焦搜索视频的输入框
                YtdSearchVideoActivity activity1 = (YtdSearchVideoActivity) obj;
                ((SearchVideoBinding) activity1.binding).actionSearch.requestFocus();
                YTDUtils.openKeyboard(((SearchVideoBinding) activity1.binding).actionSearch);
                break;
            case 2: // 弹出退出确认框
                YtdAnalyzeActivity activity2 = (YtdAnalyzeActivity) obj;
                activity2.showExitDialog();
                break;
            case 3: // 聚焦搜索电机的输入框
                YtdSearchModelActivity activity3 = (YtdSearchModelActivity) obj;
                ((SearchBaseBinding) activity3.binding).searchInput.requestFocus();
                YTDUtils.openKeyboard(((SearchBaseBinding) activity3.binding).searchInput);
                break;
            default: // 重启应用
                // Restart starts SplashActivity with a cleared task, then kills the process and
                // calls System.exit, so the new activity is requested before the process ends.
                Context context = (YTDCommonActivity) obj;
                Intent intent = new Intent(context, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
        }
        return null;
    }
}
