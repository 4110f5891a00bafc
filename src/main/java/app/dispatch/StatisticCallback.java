/*
 * On a successful reply with an entity, converts the entity map into a YtdAnalyzerStatisticModel
 * through StatisticModelToken and stores it on the current account model; the caller's task is
 * completed with the success flag in every case.
 */
package app.dispatch;

import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.account.YtdAnalyzerStatisticModel;
import com.tellabex.tools.YTDMapUtils;

import java.util.Map;

import bolts.TaskCompletionSource;

public final class StatisticCallback extends androidx.biometric.m_2 {

    public final TaskCompletionSource callback;

    public StatisticCallback(TaskCompletionSource TaskHolder) {
        super(2);
        this.callback = TaskHolder;
    }

    @Override
    public final void a(Map map, boolean z) {
        if (z) {
            Map map2 = (Map) map.get("entity");
            if (map2 != null) {
                // The account model is fetched from the singleton manager when the reply arrives,
                // so the statistics land on whichever account is current then.
                YTDAccountManager.getInstance().getAccountModel().setStatisticModel((YtdAnalyzerStatisticModel) YTDMapUtils.mapToObject(map2, new StatisticModelToken().getType()));
            }
        }
        this.callback.setResult(z);
    }
}
