/*
 * View model for the navigation page: a fixed three-entry menu plus a news list fetched from the
 * portal service through HttpClient. loadTopNews resets pageNo to 1 and chains its request's
 * TaskCompletionSource through bolts continuations on the UI thread. loadNewsPage fetches one page
 * of ten articles, appends them to newsItems and updates noMoreData from the response's total.
 * Both news requests complete their task with the success flag, so a failed request yields false
 * rather than a faulted task.
 */
package com.tellabex.emdoctor.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.datastore.preferences.protobuf.h1_2;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.model.YTDHomeInformationModel;
import com.tellabex.emdoctor.model.YtdNavigationMenuModel;
import com.tellabex.tools.YTDListUtils;
import com.tellabex.tools.YTDMapUtils;

import app.net.HttpClient;
import app.net.ResultListener;

import app.dispatch.BoolCallbackTask;
import app.dispatch.NavigationLoader;
import app.dispatch.NavigationRowsCallback;
import app.dispatch.PayResultHandler;

import command.ActionCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bolts.TaskCompletionSource;

import bolts.Task;

public class YtdNavigationViewModel extends BaseViewModel {

    public final ActionCallback topListState = new ActionCallback();
    public final ActionCallback listState = new ActionCallback();
    /**
     * Starts false. It is exposed as an ObservableField so bound views can react to changes.
     */
    public final ObservableField<Boolean> loadingState = new ObservableField<>(false);
    public boolean noMoreData;

    /**
     * Filled once in the constructor in display order; only the first entry sets showTag.
     */
    public final ArrayList<YtdNavigationMenuModel> menuItems = new ArrayList<>();

    /**
     * loadNewsPage appends to this list and never clears it, so a fresh listing has to empty it
     * elsewhere.
     */
    public final ArrayList<YTDHomeInformationModel> newsItems = new ArrayList<>();

    /**
     * Subtracted from newsItems.size() when loadNewsPage judges whether the server's total has
     * been reached.
     */
    public int loadedOffset = 0;
    public int pageNo;
    public int pageCount;
    public int spareIndex;

    public YtdNavigationViewModel(Application application) {
        super(application);

        YtdNavigationMenuModel menu0 = new YtdNavigationMenuModel();
        menu0.setTitle(h1_2.v(R.string.navigation_page_audio_files));
        menu0.setSubTitle(h1_2.v(R.string.navigation_page_audio_files_subtitle));
        menu0.setShowTag(true);

        YtdNavigationMenuModel menu1 = new YtdNavigationMenuModel();
        menu1.setTitle(h1_2.v(R.string.navigation_page_product));
        menu1.setSubTitle(h1_2.v(R.string.navigation_page_product_subtitle));

        YtdNavigationMenuModel menu2 = new YtdNavigationMenuModel();
        menu2.setTitle(h1_2.v(R.string.navigation_page_bearing));
        menu2.setSubTitle(h1_2.v(R.string.navigation_page_bearing_subtitle));

        menuItems.add(menu0);
        menuItems.add(menu1);
        menuItems.add(menu2);

    }

    /**
     * Resets pageNo to 1 and posts an empty parameter map. The bolts chain runs its two
     * onSuccess-style steps on the UI thread only if the preceding step succeeded, while the final
     * continueWith step runs either way.
     */
    public final void loadTopNews(Context context, ResultListener resultListener) {

        pageNo = 1;
        TaskCompletionSource task = new TaskCompletionSource();

        HashMap parameters = new HashMap<>();
        HttpClient.getInstance()
                .post(context, "portal/motorNoiseAnalyzer/service/nonbusiness/queryTopList4AppNews", parameters, new NavigationRowsCallback(this, task));

        ((Task) task.getTask()).onSuccessTask(new NavigationLoader(this, context), Task.UI_THREAD_EXECUTOR)
                .onSuccess(new BoolCallbackTask(resultListener, 0), Task.UI_THREAD_EXECUTOR)
                .continueWith(new PayResultHandler(0, resultListener));
    }

    /**
     * Sends the current pageNo without changing it first. The returned Task completes with the
     * success flag passed to the overridden a.
     */
    public final Task<Boolean> loadNewsPage(Context context) {

        TaskCompletionSource task = new TaskCompletionSource();
        HashMap parameters = new HashMap<>();
        parameters.put("pageSize", String.valueOf(10));
        parameters.put("pageNo", String.valueOf(pageNo));
        HttpClient.getInstance()
                .post(context, "portal/motorNoiseAnalyzer/service/nonbusiness/queryList4AppNews", parameters, new androidx.biometric.m_2(2) {
                    @Override
                    public final void a(Map response, boolean success) {
                        if (success) {
                            List<Map<String, Object>> list = (List<Map<String, Object>>) response.get("rows");
                            if (list != null) {
                                // Uses HomeInformationListToken so the rows convert to a typed
                                // list, and a null conversion becomes an empty list so addAll
                                // never sees null.
                                List<YTDHomeInformationModel> articles = (List<YTDHomeInformationModel>) YTDListUtils.listToObjects(list, new HomeInformationListToken().getType());
                                if (articles == null) {
                                    articles = new ArrayList<>();
                                }
                                newsItems.addAll(articles);
                                // Counts only items beyond loadedOffset. For example, with
                                // loadedOffset 3 and total 20, the flag turns true once newsItems
                                // holds 23 entries.
                                noMoreData = newsItems.size() - loadedOffset == YTDMapUtils.valueOf(response, "total");
                            } else {
                                // A successful response without rows steps pageNo back by one.
                                // noMoreData is then true only when the server reports a total of
                                // 0.
                                --pageNo;
                                noMoreData = YTDMapUtils.valueOf(response, "total") == 0;

                            }
                        }
                        // Runs for failures too, so the task always completes and a failure
                        // resolves to false.
                        task.setResult(success);
                    }
                });

        return (Task) task.getTask();
    }

}
