/*
 * Handles a benefit-check response for the search view model. When the call succeeds and entity,
 * checkResult and noice_analyzer are each non-empty maps, it sets viewModel.hasBenefit from the
 * parsed hasBenefit value. The task source is then completed with the success flag, whether or not
 * anything was parsed.
 */
package app.motormodel;

import androidx.biometric.m_2;

import com.tellabex.emdoctor.viewmodel.motormodel.YtdSearchModelViewModel;
import com.tellabex.tools.YTDMapUtils;
import com.tellabex.tools.YTDParseUtil;

import java.util.Map;

import bolts.TaskCompletionSource;

public final class SearchBenefitCallback extends m_2 {

    public final TaskCompletionSource<Boolean> callback;

    public final YtdSearchModelViewModel viewModel;

    public SearchBenefitCallback(YtdSearchModelViewModel viewModel, TaskCompletionSource<Boolean> callback){
        super(2);
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final void a(final Map kv, boolean success) {
        if (success )
        {
            Map<String, Object> entity = (Map<String, Object>) kv.get("entity");
            if (YTDMapUtils.isNoEmpty(entity))
            {
                Map<String, Object> payload = (Map<String, Object>) entity.get("checkResult");
                if (YTDMapUtils.isNoEmpty(payload))
                {
                    Map<String, Object> inner = (Map<String, Object>) payload.get("noice_analyzer");
                    // String.valueOf turns a missing hasBenefit into "null" before
                    // YTDParseUtil.parseBoolean reads it; if any level above is empty, the old
                    // hasBenefit stays.
                    if (YTDMapUtils.isNoEmpty(inner))  viewModel.hasBenefit = YTDParseUtil.parseBoolean(String.valueOf(inner.get("hasBenefit")));
                }
            }
        }
        callback.setResult(success);
    }
}
