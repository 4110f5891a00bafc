/*
 * Keeps a search screen's model list and a recent-search history of at most five entries.
 * setModels loads the full list, and filterModels narrows it in place by case-insensitive
 * substring, so widening a search needs setModels again first. getHistory fills the history from
 * preferences on first use. addHistory moves or inserts a keyword at the front and saves the list,
 * joined with the same separator getHistory splits on.
 */
package com.tellabex.emdoctor.viewmodel.motormodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.model.parameter.YtdMotorModel;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;
import com.tellabex.tools.YTDPrefUtil;
import com.tellabex.tools.YTDStringUtils;

import command.ActionCallback;
import app.search.SearchTextHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索型号ViewModel
 */
public class YtdSearchModelViewModel extends BaseViewModel {
    public final ActionCallback searchKeyword = new ActionCallback();
    public final SearchTextHandler filterOptions = new SearchTextHandler();
    public final ArrayList filteredModels = new ArrayList(); // 型号列表
    /**
     * loading, showHistory and showEmpty are all created without a value and stay null until set,
     * so check them before unboxing.
     */
    public final ObservableField<Boolean> loading = new ObservableField<Boolean>();
    public final ArrayList history = new ArrayList();
    public final ObservableField<Boolean> showHistory = new ObservableField<Boolean>();

    public final ObservableField<Boolean> showEmpty = new ObservableField<Boolean>();

    public YtdMotorParameterModel motorParameter;
    public boolean hasBenefit;

    public YtdSearchModelViewModel(Application application) {
        super(application);
    }

    public final void addHistory(String motorModel) {
        // Null or empty keywords are ignored, so nothing is stored or saved for them.
        if (TextUtils.isEmpty(motorModel)) {
            return;
        }

        ArrayList motorModels = history;
        // An existing entry is removed and re-added at the front, so this call adds no duplicate;
        // otherwise a full list of five drops its last, oldest entry. Example: [A,B,C,D,E] plus F
        // gives [F,A,B,C,D], and plus C gives [C,A,B,D,E].
        if (motorModels.contains(motorModel)) {
            motorModels.remove(motorModel);
        }
        else if (motorModels.size() >= 5) {
            motorModels.remove(motorModels.size() - 1);
        }

        // 将新搜索记录添加到首位
        motorModels.add(0, motorModel);

        // Saving replaces the stored value with this instance's in-memory list, which holds
        // previously saved entries only after getHistory has loaded them.
        String historyString = YTDStringUtils.componentsJoinedByString(motorModels, "=&=");
        YTDPrefUtil.setValue("SEARCH_MODEL_HISTORY_KEY", historyString);
    }

    public final void filterModels(String keyword) {
        // remove(i--) steps the index back after each removal, so the element shifted into slot i
        // is checked too. With [X1, X2, A3] and keyword "a", X1 and then X2 are removed at index
        // 0, and A3 is kept. Neither keyword nor any model name may be null.
        for (int i = 0; i < filteredModels.size(); i++) {
            YtdMotorModel model = (YtdMotorModel) filteredModels.get(i);
            if (!model.getMotorModel().toLowerCase().contains(keyword.toLowerCase())) {
                filteredModels.remove(i--);
            }
        }
    }

    /**
     * 加载搜索历史记录
     */
    public final ArrayList getHistory() {
        // Loads from preferences only while the list is empty, so later calls return the cached
        // list. The returned list is the live field itself, so any change a caller makes to it
        // alters this view model's history.
        if (history.size() == 0) {
            String historyString = YTDPrefUtil.getString("SEARCH_MODEL_HISTORY_KEY");
            if (!TextUtils.isEmpty(historyString)) {
                history.addAll(YTDStringUtils.splitWithSpace2List(historyString, "=&="));
            }
        }
        return history;
    }

    /**
     * 设置型号列表
     */
    public final void setModels(List<YtdMotorModel> motorModels) {
        // Clearing first makes the list hold exactly the given models, which also undoes any
        // earlier filterModels call.
        filteredModels.clear();
        filteredModels.addAll(motorModels);
    }
}
