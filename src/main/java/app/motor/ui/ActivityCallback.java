/*
 * Routes a save or load result back to one of two screens, chosen by the integer key fixed at
 * construction. Key 0 treats the held activity as the motor-parameter input screen and the held
 * object as the saved parameter model. Any other key treats them as the order list screen and its
 * SmartRefreshLayout. The casts in onResult depend on the caller pairing activity, object and key
 * consistently; a mismatch throws ClassCastException when the callback fires.
 */
package app.motor.ui;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;
import com.tellabex.emdoctor.ui.diagnose.YtdInputMotorParameterActivity;
import com.tellabex.emdoctor.ui.profile.order.YtdProfileOrderActivity;
import com.tellabex.emdoctor.viewmodel.profile.order.YtdProfileOrderViewModel;
import com.tellabex.tools.YTDToast;

import app.net.ResultListener;

/**
 * 适配其它情况下的储存成功回调
 */
public final class ActivityCallback implements ResultListener {
    //<editor-fold desc="fields" defaultState="collapsed">
    // 更新的数据
    public final Object object;
    // 区分回调用途的key
    public final int key;
    // 依赖的activity
    public final YtdBaseActivity activity;
    //</editor-fold>

    //<editor-fold desc="constructors" defaultState="collapsed">
    public ActivityCallback(YtdBaseActivity activity, Object object, int key) {
        this.key = key;
        this.activity = activity;
        this.object = object;
    }
    //</editor-fold>

    @Override
    public void onResult(boolean success) {
        // Only key 0 takes this branch; every other value, negatives included, falls through to
        // the order list handling.
        if (this.key == 0) {
            YtdInputMotorParameterActivity activity = (YtdInputMotorParameterActivity) this.activity;
            YtdMotorParameterModel parameterModel = (YtdMotorParameterModel) this.object;
            if (success) {
                // A non-null parameterModel on the activity means an existing entry was being
                // edited, so the edit message is shown; otherwise the add message is shown.
                if (activity.parameterModel != null) {
                    YTDToast.toast(activity.getString(R.string.model_edit_product_success));
                } else {
                    YTDToast.toast(activity.getString(R.string.model_add_product_success));
                }
                activity.finishWithResult(parameterModel);
            } else {
            }
        } else {
            // This branch never reads success, so the list is redrawn and the refresh animation is
            // ended after a failed load as well.
            YtdProfileOrderActivity activity = (YtdProfileOrderActivity) this.activity;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) this.object;
            activity.adapter.notifyDataSetChanged();
            // When the view model reports the last page, the layout is finished in its
            // no-more-data state instead of a plain refresh finish.
            if (((YtdProfileOrderViewModel) activity.viewModel).lastPage) {
                smartRefreshLayout.finishRefreshWithNoMoreData();
            } else {
                smartRefreshLayout.finishRefresh();
            }
            activity.updateEmptyView();
        }
    }
}
