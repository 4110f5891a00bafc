/*
 * Fills one saved-video list row from a YtdSavedVideoModel: setVideo stores the model, sets bit
 * 0x1 and requests a rebind, and executeBindings copies the model's saved date, duration and name
 * into three text views. invalidateAll uses bit 0x2, and either bit passes mask 0x3. No observable
 * fields are registered, so the text changes only when setVideo or invalidateAll runs again, not
 * when the model's own values change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.model.YtdSavedVideoModel;
import com.tellabex.emdoctor.view.SwipeItemLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * 描述: 保存的视频列表Item
 */
public final class SavedVideoItemBinding extends BaseSavedVideoBinding  {

    /**
     * Ids here fill slots 4 to 8; the main layout, the tag view and the two action icons go to the
     * base constructor through these slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.rl_main, 4);
        viewIds.put(R.id.tv_case_tag, 5);
        viewIds.put(R.id.ll_menu, 6);
        viewIds.put(R.id.iv_edit_video, 7);
        viewIds.put(R.id.iv_delete_video, 8);
    }

    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets it to 0x2.
     */
    public long dirtyFlags = -1;

    public SavedVideoItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings builds 9 slots: slots 0 to 3 come from tagged views and slots 4 to 8 from
        // viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private SavedVideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[4]
            , (SwipeItemLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.swipeLayout.setTag(null);
        this.mSavedDate.setTag(null);
        this.mVideoDuration.setTag(null);
        this.mVideoName.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the video variable
        if (2 == variableId) {
            // Variable id 2 is routed through setVideo, so the flags and notifications match a
            // direct call.
            setVideo((YtdSavedVideoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVideo(YtdSavedVideoModel Video) {
        this.video = Video;
        synchronized(this) {
            // 0x1 passes mask 0x3, so the next pass rereads all three texts.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a setVideo call made during the
            // pass sets fresh bits.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String videoFileDuration = null;
        java.lang.String videoFileSavedDate = null;
        java.lang.String videoVideoName = null;
        YtdSavedVideoModel video = this.video;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null video, all three strings stay null and are passed to the text
                // setters that way.
                if (video != null) {
                    // read video.fileDuration
                    videoFileDuration = video.getFileDuration();
                    // read video.fileSavedDate
                    videoFileSavedDate = video.getFileSavedDate();
                    // read video.videoName
                    videoVideoName = video.getVideoName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The three setters always run together, because both dirty bits lead to the same
            // mask.
            TextViewBindingAdapter.setText(this.mSavedDate, videoFileSavedDate);
            TextViewBindingAdapter.setText(this.mVideoDuration, videoFileDuration);
            TextViewBindingAdapter.setText(this.mVideoName, videoVideoName);
        }
    }
}
