/*
 * View model for searching bearings by name inside one library, with a short most-recent-first
 * search history kept in preferences. getSearchHistory loads the stored history into
 * searchHistory, and addSearchHistory reorders that list and writes it back, so the load must come
 * first or the write replaces the stored entries. searchBearingPage pages results by keyword and
 * bearingLib into searchResults and noMoreData. loadBearingDetail passes the response and its task
 * to SearchBearingParameterCallback, then continues on the UI thread through bolts.
 */
package com.tellabex.emdoctor.viewmodel.bearing;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.model.parameter.YtdBearingLibModel;
import com.tellabex.emdoctor.model.parameter.YtdBearingModel;
import com.tellabex.emdoctor.model.parameter.YtdBearingParameterModel;
import com.tellabex.tools.YTDJsonUtils;
import com.tellabex.tools.YTDMapUtils;
import com.tellabex.tools.YTDPrefUtil;
import com.tellabex.tools.YTDStringUtils;

import app.net.HttpClient;
import app.net.ResultListener;

import app.dispatch.BoolListDispatcher;
import app.dispatch.BoolResultDispatcher2;

import bearing.callback.SearchBearingParameterCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bolts.TaskCompletionSource;

import bolts.Task;

public class YtdSearchBearingViewModel extends BaseViewModel {

    /**
     * At most five entries, most recent first, and persisted as one string joined with "=&=".
     */
    public final ArrayList<String> searchHistory = new ArrayList<>();
    public final ArrayList<YtdBearingModel> searchResults = new ArrayList<>();

    public String keyword;

    public boolean noMoreData;

    public YtdBearingLibModel bearingLib;
    public YtdBearingParameterModel bearingParam;
    public YtdBearingModel bearing;

    public int pageNo;

    public YtdSearchBearingViewModel(Application application) {
        super(application);
    }

    /**
     * Loads from preferences only while the in-memory list is empty, so an empty stored history is
     * looked up again on every call.
     */
    public final ArrayList<String> getSearchHistory() {
        if (searchHistory.size() == 0) {
            String value = YTDPrefUtil.getString("SEARCH_BEARING_HISTORY_KEY");
            if (!TextUtils.isEmpty(value)) {
                searchHistory.addAll(YTDStringUtils.splitWithSpace2List(value, "=&="));
            }
        }
        return searchHistory;
    }

    /**
     * For example, [A,B,C,D,E] plus F drops E and gives [F,A,B,C,D], while adding C again moves it
     * to the front as [C,A,B,D,E] with the size unchanged. Empty or null input is ignored.
     */
    public final void addSearchHistory(String bearing) {
        if (!TextUtils.isEmpty(bearing)) {
            if (searchHistory.contains(bearing)) {
                searchHistory.remove(bearing);
            } else if (searchHistory.size() >= 5) {
                searchHistory.remove(searchHistory.size() - 1);
            }
            searchHistory.add(0, bearing);

            // Writes the whole list after every change, so preferences always mirror the in-memory
            // order.
            YTDPrefUtil.setValue("SEARCH_BEARING_HISTORY_KEY", YTDStringUtils.componentsJoinedByString(searchHistory, "=&="));
        }
    }

    /**
     * Requires bearingLib to be non-null and sends keyword as bearingName with the current pageNo
     * and a fixed page size of 15.
     */
    public final Task<Boolean> searchBearingPage(Context context) {

        TaskCompletionSource task = new TaskCompletionSource();

        HashMap parameters = new HashMap<>();
        parameters.put("bearingLibCode", bearingLib.getBearingLibCode());
        parameters.put("bearingName", keyword);
        parameters.put("pageNo", pageNo);
        parameters.put("pageSize", 15);

        HttpClient.getInstance()
                .post(context, "portal/motorNoiseAnalyzer/service/design/queryBearingList", parameters, new androidx.biometric.m_2(2) {
                    @Override
                    public final void a(Map response, boolean success) {
                        if (success) {

                            List<Map<String, Object>> list = (List<Map<String, Object>>) response.get("rows");
                            if (list != null) {
                                List<YtdBearingModel> bearings = (List<YtdBearingModel>) YTDJsonUtils.objectToType(list, new BearingSearchListToken().getType());

                                if (bearings == null) {
                                    bearings = new ArrayList<>();
                                }

                                // Page 1 or lower starts a fresh result set, so a new keyword
                                // should be searched with pageNo reset.
                                if (pageNo <= 1) {
                                    searchResults.clear();
                                }
                                searchResults.addAll(bearings);

                                // noMoreData is true exactly when the collected results equal the
                                // server's total.
                                noMoreData = searchResults.size() == YTDMapUtils.valueOf(response, "total");
                            } else {
                                // A successful response without rows undoes one paging step, and
                                // noMoreData is true only when the server total is 0.
                                --pageNo;
                                noMoreData = YTDMapUtils.valueOf(response, "total") == 0;

                            }
                        }
                        // Completes the task for failures too, so callers receive false instead of
                        // waiting forever.
                        task.setResult(success);
                    }
                });

        return (Task) task.getTask();
    }

    /**
     * Requires bearing to be non-null. The onSuccess step runs only after a successful callback,
     * while the continueWith step runs either way.
     */
    public final void loadBearingDetail(Context context, ResultListener resultListener) {
        TaskCompletionSource task = new TaskCompletionSource();
        HashMap parameters = new HashMap<>();
        parameters.put("bearingCode", bearing.getBearingCode());

        HttpClient.getInstance()
                .post(context, "portal/motorNoiseAnalyzer/service/design/queryBearingDetail", parameters, new SearchBearingParameterCallback(this, task));
        ((Task) task.getTask()).onSuccess(new BoolResultDispatcher2(resultListener, 3), Task.UI_THREAD_EXECUTOR)
                .continueWith(new BoolListDispatcher(resultListener, 3));

    }

    /**
     * Same rule as the library view model: the literal "CUSTOM" or the escaped name counts as
     * custom, and a null name gives false.
     */
    public final boolean isCustomLib(YtdBearingLibModel model) {
        return "CUSTOM".equals(model.getBearingLibName())
                || "\u81ea\u5b9a\u4e49".equals(model.getBearingLibName());
    }
}
