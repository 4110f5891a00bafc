/*
 * Completes a task with the success flag of a bearing-library list request. On success, it fills
 * the view model's list from the response's "entity" map. The "bearingLibList" value is converted
 * through a Gson type token into library models, and these replace the view model's items. The
 * first item becomes the current, selected library.
 */
package bearing.callback;

import androidx.biometric.m_2;

import com.tellabex.emdoctor.model.parameter.YtdBearingLibModel;
import com.tellabex.emdoctor.viewmodel.bearing.YtdBearingLibraryViewModel;
import com.tellabex.tools.YTDJsonUtils;
import com.tellabex.tools.YTDListUtils;
import com.tellabex.tools.YTDMapUtils;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import bolts.TaskCompletionSource;

/**
 * 轴承库回调类
 */
public final class BearingLibListCallback extends m_2 {

    public final YtdBearingLibraryViewModel viewModel;
    public final TaskCompletionSource callback;

    public BearingLibListCallback(YtdBearingLibraryViewModel viewModel, TaskCompletionSource callback) {
        super(2);
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void a(Map console, boolean inform) {
        if (inform) {
            Map entity = (Map) console.get("entity");
            if (YTDMapUtils.isNoEmpty(entity)) {
                // The token subclass keeps the element type at runtime, so the converted list
                // holds library models rather than plain maps.
                Type type = new BearingLibListType().getType();
                List<YtdBearingLibModel> bearingLibList
                        = (List<YtdBearingLibModel>) YTDJsonUtils.objectToType(entity.get("bearingLibList"), type);
                // A missing or empty list leaves the previous items and current library untouched.
                if (YTDListUtils.isNoEmpty(bearingLibList)) {
                    YtdBearingLibraryViewModel viewModel = this.viewModel;
                    viewModel.bearingItems.clear();
                    viewModel.bearingItems.addAll(bearingLibList);
                    // Only the first item is marked selected here; the selected flags of the other
                    // items are not changed by this code.
                    viewModel.bearingLib = (YtdBearingLibModel) viewModel.bearingItems.get(0);
                    viewModel.bearingLib.setSelected(true);
                }
            }
        }
        callback.setResult(inform);
    }
}
