/*
 * Binds one saved-video list row: final fields for the row's views and a video model the subclass
 * renders. setVideo is left to the subclass. bind pairs it with an immediate binding pass so a
 * reused row shows its new model before it is drawn.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellabex.emdoctor.model.YtdSavedVideoModel;
import com.tellabex.emdoctor.view.SwipeItemLayout;

/**
 * Views of item_saved_video: leftIcon (delete), rightIcon (rename), checkIcon (the row, opens or
 * selects it), the swipe layout (root), the case tag and the name, date and duration texts.
 */
public abstract class BaseSavedVideoBinding extends ViewDataBinding {
    /**
     * Not set in this class; setVideo is the subclass's entry for changing it.
     */
    public YtdSavedVideoModel video;

    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final RelativeLayout checkIcon;
    public final SwipeItemLayout swipeLayout;
    public final TextView caseTag;
    public final TextView mSavedDate;
    public final TextView mVideoDuration;
    public final TextView mVideoName;

    public BaseSavedVideoBinding(Object bindingComponent, View root, ImageView leftIcon, ImageView rightIcon,
            RelativeLayout checkIcon, SwipeItemLayout swipeLayout, TextView caseTag, TextView mSavedDate,
            TextView mVideoDuration, TextView mVideoName) {
        super(bindingComponent, root, 0);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.checkIcon = checkIcon;
        this.swipeLayout = swipeLayout;
        this.caseTag = caseTag;
        this.mSavedDate = mSavedDate;
        this.mVideoDuration = mVideoDuration;
        this.mVideoName = mVideoName;
    }

    public abstract void setVideo(YtdSavedVideoModel video);

    /**
     * Shows a row's model at once (used when a recycled row is bound).
     */
    public final void bind(YtdSavedVideoModel model) {
        setVideo(model);
        // Without this, the change from setVideo waits for the next scheduled rebind, so a
        // recycled row could briefly show the previous video's texts; it must run on the main
        // thread.
        executePendingBindings();
    }
}
