/*
 * Keeps the shared in-memory list of motor models, reached through SingletonHolder.instance, and
 * runs the server calls that fill it or delete from it. queryMotorModels sends an empty map to the
 * list endpoint, and its inline callback refreshes motorModels from motorModelInfoList.
 * deleteMotorModels maps each chosen model through ModelSortKey(2) and sends the result to the
 * delete endpoint, with DeleteMotorModelCallback finishing the task. Both return a Task<Boolean>
 * that completes with the request's success flag.
 */
package app.motormodel;

import android.content.Context;

import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.model.parameter.YtdMotorModel;
import com.tellabex.tools.YTDJsonUtils;
import com.tellabex.tools.YTDListUtils;
import com.tellabex.tools.YTDMapUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import androidx.biometric.m_2;

import bolts.TaskCompletionSource;

import app.net.HttpClient;

import mappers.ModelSortKey;

import bolts.Task;

/**型号数据仓库*/
public final class MotorModelRepository {

    //region 单例
    public static final class SingletonHolder { public static final MotorModelRepository instance = new MotorModelRepository(); }
    //endregion

    //region 数据
    public final ArrayList motorModels = new ArrayList<>();
    //endregion

    //region 查询
    public final Task<Boolean> queryMotorModels(Context context)
    {
        // The caller gets taskHolder.getTask(), which the callback below completes with true or
        // false.
        TaskCompletionSource<Boolean> taskHolder = new TaskCompletionSource<>();
        // Sent empty because the list query takes no request parameters.
        HashMap<String, Object> map = new HashMap<>();
        m_2 callback = new m_2(2) {
            @Override
            public final void a(Map kv, boolean success) {
                if (success) {
                    Map<String, Object> entity = (Map<String, Object>) kv.get("entity");
                    if (YTDMapUtils.isNoEmpty(entity))
                    {
                        // The token captures the generic List<YtdMotorModel> type, which a plain
                        // class literal cannot express, so the converted list holds typed
                        // elements.
                        Type type = new MotorModelListToken().getType();
                        List<YtdMotorModel> backModels = (List<YtdMotorModel>) YTDJsonUtils.objectToType(entity.get("motorModelInfoList"), type);
                        // Only a non-empty decoded list replaces the cache. An empty entity or an
                        // empty list keeps the previous models, and the task still completes with
                        // true.
                        if (YTDListUtils.isNoEmpty(backModels)) {
                            // Clearing before addAll makes the cache equal the latest server list:
                            // with 3 cached models and 2 returned, the cache ends up holding those
                            // 2.
                            motorModels.clear();
                            motorModels.addAll(backModels);
                        }
                    }
                    taskHolder.setResult(true);
                }
                else taskHolder.setResult(false);
            }
        };
        HttpClient.getInstance().request(context, "portal/motorNoiseAnalyzer/service/design/queryMotorModelInfoList", map,callback);
        return taskHolder.getTask();
    }
    //endregion

    //region 删除
    public static Task<Boolean> deleteMotorModels(YtdBaseActivity activity, ArrayList<YtdMotorModel> deleteItems)
    {
        TaskCompletionSource<Boolean> taskHolder = new TaskCompletionSource<>();
        HashMap<String,Object> map = new HashMap<>();
        // Each selected model becomes one element of motorModelList; an empty deleteItems still
        // sends the request, with an empty list.
        map.put("motorModelList", deleteItems.stream().map(new ModelSortKey(2)).collect(Collectors.toList()));
        DeleteMotorModelCallback callback = new DeleteMotorModelCallback(taskHolder);
        HttpClient.getInstance().request(activity, "portal/motorNoiseAnalyzer/service/design/deleteMotorInfo",map,callback);
        return taskHolder.getTask();
    }
    //endregion
}
