/*
 * Lists motor models from a shared repository singleton and lets the user check one; the checked
 * model's name becomes the view model's search keyword. initData binds the adapter to the
 * repository's list and observes two view-model events. It then registers with EventBus and starts
 * an asynchronous query while a loading indicator shows. A MotorListHolder event replaces the
 * repository list's contents in place and refreshes the adapter. onDestroy unregisters from
 * EventBus.
 */
package com.tellabex.emdoctor.ui.diagnose;

import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.model.parameter.YtdMotorModel;
import com.tellabex.emdoctor.viewmodel.diagnose.YtdSelectMotorModelViewModel;
import com.tellabex.tools.YTDListUtils;
import com.tellabex.tools.YTDUIStatusBarHelper;
import com.tellabex.tools.log.YTDLog;

import app.databinding.SelectMotorModelBinding;
import app.dispatch.BoolCallbackTask;
import app.model.BaseEvent;
import app.model.MotorListHolder;
import app.motormodel.MotorModelRepository;
import app.ui.observers.ViewStateObserver;
import app.motor.ui.MotorModelSelectAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import bolts.Task;

import app.list.SearchHistoryActionListener;

/**
 * 选择电机配置
 */
@Route(path = "/user/diagnose/selectMotorParameter")
public class YtdSelectMotorModelActivity extends YtdBaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Created with the activity. initData gives it the repository's list object itself, not a
     * copy.
     */
    public final MotorModelSelectAdapter adapter = new MotorModelSelectAdapter();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_motor_model;
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void onPostSetup() {
        //适配状态栏
        ViewGroup.LayoutParams param = ((SelectMotorModelBinding) binding).mDivider.getLayoutParams();
        // Same sizing rule as the PDF screen: status-bar height plus the 50dp dimension.
        param.height = YTDUIStatusBarHelper.getStatusBarHeight(this) + (int) getResources().getDimension(R.dimen.dp_50);
        //设置标题
        setTitleText(getString(R.string.motor_parameter_select_model));
    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdSelectMotorModelViewModel.class);
    }

    @Override
    public final void initData() {
        ((SelectMotorModelBinding) binding).mModelList.setLayoutManager(new LinearLayoutManager(this));
        ((SelectMotorModelBinding) binding).mModelList.setHasFixedSize(true);
        MotorModelRepository repository = MotorModelRepository.SingletonHolder.instance;
        // The adapter and the repository share one list, so appendMotorList can refill that list
        // and only needs to notify the adapter.
        adapter.models = repository.motorModels;
        // The list starts with nothing selected.
        adapter.selectedModel = null;
        ((SelectMotorModelBinding) binding).mModelList.setAdapter(adapter);
        adapter.listener = new SearchHistoryActionListener() {
            @Override
            public void onItemClicked(int position) {

            }

            @Override
            public void onItemChecked(int position, boolean checked) {
                // Checking an item sets its model name as the keyword, and unchecking sets null.
                // The position indexes the repository list, which is the same list the adapter
                // shows.
                if (checked) {
                    ((YtdSelectMotorModelViewModel) viewModel).setSearchKeyword(((YtdMotorModel) MotorModelRepository.SingletonHolder.instance.motorModels
                            .get(position)).getMotorModel());
                } else {
                    ((YtdSelectMotorModelViewModel) viewModel).setSearchKeyword(null);
                }
            }
        };


        //选择
        ((YtdSelectMotorModelViewModel) viewModel).clearEvent.liveData
                .observe(this, new com.paypal.android.platform.authsdk.otplogin.ui.error.b_2(20, this));
        ((YtdSelectMotorModelViewModel) viewModel).selectEvent.liveData.observe(this, new ViewStateObserver(18, this));


        //注册eventbus
        EventBus.getDefault().register(this);

        //电机列表数据查询
        showLoading();
        app.listener.CallbackDispatcher callback = new app.listener.CallbackDispatcher(10, this);
        // In Bolts, onSuccess runs its step on the UI thread only when the query finishes without
        // fault or cancellation. continueWith runs afterwards in every case.
        repository.queryMotorModels(this).onSuccess(new bearing.callback.CallbackDispatcher(callback, 4), Task.UI_THREAD_EXECUTOR)
                .continueWith(new BoolCallbackTask(callback, 6));
    }

    /**
     * 电机刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent eventMsg) {
        YTDLog.i(getClass().getName(), "eventbus 接受消息");
        // ThreadMode.MAIN delivers on the main thread, where the adapter refresh below must run.
        // Other BaseEvent types are ignored.
        if (!(eventMsg instanceof MotorListHolder))
            return;
        appendMotorList((MotorListHolder) eventMsg);
    }

    private void appendMotorList(MotorListHolder holder) {
        List<YtdMotorModel> motorList = holder.motorList;
        // contains compares with equals. If the selected model is missing from the new list, the
        // selection and keyword are cleared. For example, a selection of A and a new list of B and
        // C clears both.
        if (!motorList.contains(adapter.selectedModel)) {
            adapter.selectedModel = null;
            ((YtdSelectMotorModelViewModel) viewModel).setSearchKeyword(null);
        }
        MotorModelRepository repository = MotorModelRepository.SingletonHolder.instance;
        // The incoming models are copied into the shared list in place, so the adapter's reference
        // still points at the current data.
        repository.motorModels.clear();
        repository.motorModels.addAll(motorList);
        adapter.notifyDataSetChanged();
        ((YtdSelectMotorModelViewModel) viewModel).isLoading.set(YTDListUtils.isEmpty(repository.motorModels));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // unregister is called only when this instance is still registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
