/*
 * Supports searching saved videos. It keeps a search history saved to preferences as one joined
 * string, a video list the screen fills and filters by name, and observable empty, loading and
 * editing flags. getSearchHistory fills the in-memory history from preferences only while that
 * list is empty, and addSearchHistory changes the list and writes all of it back. Both use the
 * same key and separator.
 */
package com.tellabex.emdoctor.viewmodel.folder;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.model.YtdSavedVideoModel;
import com.tellabex.tools.YTDPrefUtil;
import com.tellabex.tools.YTDStringUtils;

import command.ActionCallback;
import app.search.SearchTextHandler;

import java.util.ArrayList;
import java.util.List;

public class YtdSearchVideoViewModel extends BaseViewModel {
    /** 清空事件 */
    public final ActionCallback clearEvent;
    /** 搜索框文本处理 */
    public final SearchTextHandler searchTextHandler;
    /** 搜索结果列表 */
    public final ArrayList<YtdSavedVideoModel> videoList;
    /** 结果是否为空 */
    public final ObservableField<Boolean> isEmpty;
    /** 搜索历史 */
    public final ArrayList<String> searchHistory;
    /** 是否正在加载中 */
    public final ObservableField<Boolean> isLoading;
    /** 是否进入编辑状态 */
    public final ObservableField<Boolean> isEditing;

    public YtdSearchVideoViewModel(Application application) {
        super(application);
        
        this.clearEvent = new ActionCallback();
        this.searchTextHandler = new SearchTextHandler();
        this.videoList = new ArrayList<>();
        this.isEmpty = new ObservableField<>();
        this.searchHistory = new ArrayList<>();
        this.isLoading = new ObservableField<>();
        this.isEditing = new ObservableField<>();
    }

    /**
     * Empty or null names are ignored and nothing is written.
     */
    public final void addSearchHistory(String name) {
        if (!TextUtils.isEmpty(name)) {
            final ArrayList<String> searchHistory;
            searchHistory = this.searchHistory;
            // 已存在的记录移到最前，最多保留 5 条
            if (searchHistory.contains(name)) {
                searchHistory.remove(name);
            } else if (searchHistory.size() >= 5) {
                searchHistory.remove(searchHistory.size() - 1);
            }

            searchHistory.add(0, name);
            // Saves the whole list as one string joined with "=&=", the separator that
            // getSearchHistory splits on.
            String values = YTDStringUtils.componentsJoinedByString(searchHistory, "=&=");
            YTDPrefUtil.setValue("SEARCH_VIDEO_HISTORY_KEY", values);
        }
    }

    /**
     * Removes in place each video whose name does not contain the given text, ignoring case. i
     * steps back after each removal so that the element shifted into slot i is also checked. The
     * full list is gone afterwards, so setVideoList must be called again to restore it. An empty
     * name keeps every video.
     */
    public final void filterVideos(String name) {
        ArrayList<YtdSavedVideoModel> videos = videoList;
        for (int i = 0; i < videos.size(); i++) {
            YtdSavedVideoModel video = videos.get(i);
            if (!video.getVideoName().toLowerCase().contains(name.toLowerCase())) {
                videos.remove(i);
                i --;
            }
        }
    }

    /**
     * Returns the live list rather than a copy, so a caller that changes it changes the view
     * model's history.
     */
    public final ArrayList getSearchHistory() {
        // Preferences are read only while the in-memory list is empty, so later calls return what
        // is already in memory.
        if (searchHistory.size() == 0) {
            final String history = (String) YTDPrefUtil.getString("SEARCH_VIDEO_HISTORY_KEY");
            if (!TextUtils.isEmpty(history)) {
                List<String> components = YTDStringUtils.splitWithSpace2List(history, "=&=");
                searchHistory.addAll(components);
            }
        }
        return searchHistory;
    }

    /**
     * Copies the items into the existing final list instead of replacing the reference, so
     * anything holding videoList sees the new contents.
     */
    public final void setVideoList(List<YtdSavedVideoModel> videoList) {
        this.videoList.clear();
        this.videoList.addAll(videoList);
    }
}
