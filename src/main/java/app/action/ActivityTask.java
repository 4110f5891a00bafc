/*
 * A bolts Continuation that ignores the finished task and runs one screen action picked by kind.
 * then always returns null, so any continuation after it gets no result.
 */
package app.action;

import com.tellabex.emdoctor.ui.motormodel.YtdSearchModelActivity;
import com.tellabex.emdoctor.ui.profile.member.YtdMemberCenterActivity;

import bolts.Continuation;
import bolts.Task;

/**
 * A delayed screen action chosen by kind; target must be the screen that case casts to.
 */
public final class ActivityTask implements Continuation {
    /**
     * 1 closes the search screen and 2 reloads the member centre; any other value does nothing.
     */
    public final int kind;
    public final Object target;

    public ActivityTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object then(Task task) {
        switch (kind) {
            case 1:
                // The search screen closes once the analyzer it opened is on top.
                ((YtdSearchModelActivity) target).finish();
                break;
            case 2:
                // Member centre: a reload event asks for the member and the packages again.
                ((YtdMemberCenterActivity) target).reloadMemberInfo();
                break;
            default:
                break;
        }
        return null;
    }
}
