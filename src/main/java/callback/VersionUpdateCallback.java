/*
 * On success with an entity, three string values of the version answer overwrite fields of the tab
 * bar view model. In every other case the model keeps what it had. Either way the task is
 * completed afterwards.
 */
package callback;

import com.tellabex.emdoctor.viewmodel.YtdTabbarViewModel;

import java.util.Map;

import bolts.TaskCompletionSource;

/**
 * Answer of member/appVersionUpdate for the tab bar. The view model's fields carry it under other
 * names (read by MultiEventListener case 10): title = the update flag ("NO", "FORCE" or another
 * value for an optional update), normalIcon = the update message, selectedIcon = the download
 * link. The answer names no update type, so tabCount keeps its value. Completes the task with the
 * call's outcome.
 */
public final class VersionUpdateCallback extends androidx.biometric.m_2 {

    public final YtdTabbarViewModel viewModel;
    public final TaskCompletionSource callback;

    public VersionUpdateCallback(YtdTabbarViewModel viewModel, TaskCompletionSource TaskHolder) {
        super(2);
        this.viewModel = viewModel;
        this.callback = TaskHolder;
    }

    @Override
    public final void a(Map map, boolean z) {
        if (z) {
            Map entity = (Map) map.get("entity");
            // A successful call without an entity keeps the earlier title, normalIcon and
            // selectedIcon.
            if (entity != null) {
                // A key missing from the entity stores null in its field.
                viewModel.title = (String) entity.get("result");
                viewModel.normalIcon = (String) entity.get("message");
                viewModel.selectedIcon = (String) entity.get("linkUrl");
            }
        }
        // Completed whether or not the fields changed.
        this.callback.setResult(z);
    }
}
