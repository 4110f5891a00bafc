/*
 * Screen that lists the motor models passed in as showModels and lets them be deleted by position.
 * initData attaches an adapter that shares the view model's motorModels list and observes the add
 * and delete events. onPostSetup copies showModels into that list, and back press posts the same
 * list in a MotorListHolder before closing. Deletion asks for confirmation through a reused dialog
 * that runs a delete task for the given position.
 */
package com.tellabex.emdoctor.ui.diagnose;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.e_2;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.model.parameter.YtdMotorModel;
import com.tellabex.emdoctor.viewmodel.diagnose.YtdManagerMotorModelViewModel;
import com.tellabex.tools.YTDListUtils;
import com.tellabex.tools.YTDUIStatusBarHelper;

import app.model.MotorListHolder;

import app.ui.dialog.GreyConfirmDialog;

import app.listener.CallbackDispatcher;

import java.util.List;

import app.databinding.MotorModelBinding;

import app.motor.ui.DeleteMotorModelsTask;
import app.motor.ui.MotorModelNameAdapter;

import app.ui.observers.ViewStateObserver;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/diagnose/managerMotorParameter")
public class YtdManagerMotorModelActivity extends YtdBaseActivity<MotorModelBinding, YtdManagerMotorModelViewModel> {

    @Autowired
    public List<YtdMotorModel> showModels;

    public final MotorModelNameAdapter adapter = new MotorModelNameAdapter();
    public GreyConfirmDialog loadingDialog;

    public static final int DEFAULT_POSITION = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_manager_motor_model;
    }

    @Override
    public final void initView() {
    }

    @Override
    public final YtdManagerMotorModelViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdManagerMotorModelViewModel.class);
    }

    @Override
    public final void initData() {
        viewModel.addEvent.liveData.observe(this, new ViewStateObserver(17, this));

        binding.modelRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.modelRecyclerView.setHasFixedSize(true);
        // The adapter holds the view model's list object itself, so later changes to that list,
        // such as the addAll in onPostSetup, are in the list it reads.
        adapter.models = viewModel.motorModels;
        binding.modelRecyclerView.setAdapter(adapter);

        adapter.listener = new CallbackDispatcher(9, this);

        viewModel.deleteEvent.liveData.observe(this, new e_2(20, this));
    }

    @Override
    public final void onPostSetup() {
        binding.container.getLayoutParams().height = YTDUIStatusBarHelper.getStatusBarHeight(this) + ((int) getResources().getDimension(R.dimen.dp_50));
        // showModels must be non-null here or addAll throws; the passed models are appended after
        // anything the list already holds.
        viewModel.motorModels.addAll(showModels);
        // isLoading is set to whether the list is empty, e.g. an empty showModels sets it true.
        boolean loading = YTDListUtils.isEmpty(viewModel.motorModels);
        viewModel.isLoading.set(loading);
    }

    @Override
    public final boolean interceptBackPress() {
        MotorListHolder holder = new MotorListHolder();
        // The receiver gets the same list object the adapter reads, including any changes made on
        // this screen.
        holder.motorList = viewModel.motorModels;
        EventBus.getDefault().post(holder);
        finishAfterTransition();
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Position -1 shows the delete-all hint and any other value shows the single-item hint. The
     * dialog is created once and reused, and its confirm action is a DeleteMotorModelsTask for
     * that position.
     */
    public final void showDeleteDialog(int position) {
        if (this.loadingDialog == null) {
            this.loadingDialog = new GreyConfirmDialog(YtdManagerMotorModelActivity.this);
        }

        String hint = position == -1 ? getString(R.string.motor_parameter_delete_all_hint) :
                getString(R.string.motor_parameter_delete_hint);
        loadingDialog.showWithConfirm(hint, null, new DeleteMotorModelsTask(YtdManagerMotorModelActivity.this, position));
    }

}
