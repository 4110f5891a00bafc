/*
 * Runs when the user confirms deleting one bearing or clearing a whole list, on either the bearing
 * library screen (mode 0) or the bearing search screen (any other mode). Both paths first change
 * the shown list, then refresh the empty view, then show loading and post the delete request. The
 * request callback is given a task source, and continuations chained on that task pass the outcome
 * to a result listener. A null model means clearing the whole list, and then a null bearing code
 * is sent.
 */
package app.bearing;

import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.model.parameter.YtdBearingModel;
import com.tellabex.emdoctor.ui.bearing.YtdBearingLibraryActivity;
import com.tellabex.emdoctor.ui.bearing.YtdSearchBearingActivity;
import com.tellabex.emdoctor.viewmodel.bearing.YtdBearingLibraryViewModel;
import com.tellabex.emdoctor.viewmodel.bearing.YtdSearchBearingViewModel;

import app.dispatch.BoolCallbackTask;
import app.dispatch.TabDispatcher;
import app.dispatch.BoolResultDispatcher2;
import app.listener.MultiListener;
import bolts.TaskCompletionSource;
import app.net.HttpClient;
import app.ui.dialog.GreyConfirmDialog;
import bearing.callback.BearingClearCallback;
import bearing.callback.CallbackDispatcher;
import bearing.callback.SearchBearingClearCallback;
import bolts.Task;

import java.util.HashMap;

/**
 * 确定删除轴承回调
 */
public final class BearingDeleteAction implements GreyConfirmDialog.CancelListener {
    /**
     * Chooses the type that activity is cast to: 0 for the library screen, any other value for the
     * search screen; a mismatched activity throws ClassCastException in onCancel.
     */
    public final int mode;
    public final YtdBaseActivity activity;
    public final YtdBearingModel model;
    /**
     * Index of the bearing in the shown list; when model is non-null it must be a valid index
     * there, since the row is removed by index.
     */
    public final int position;

    public BearingDeleteAction(YtdBaseActivity activity, YtdBearingModel model, int position, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onCancel() {
        // The local list changes before the server answers; the network delete is sent afterwards
        // without waiting.
        switch (mode) {
            case 0: {
                YtdBearingLibraryActivity activity = (YtdBearingLibraryActivity) this.activity;
                // Stays null when the whole library is cleared, so the request then carries a null
                // bearing code.
                String bearingCode = null;

                // 调整UI
                RecyclerView.Adapter adapter = activity.bearingAdapter;
                if (model == null) {
                    // 清库
                    ((YtdBearingLibraryViewModel) activity.viewModel).loadedBearings.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    // 删除单个
                    bearingCode = model.getBearingCode();
                    ((YtdBearingLibraryViewModel) activity.viewModel).loadedBearings.remove(position);
                    // Must use the same index just removed from loadedBearings, or the adapter and
                    // its list fall out of step.
                    adapter.notifyItemRemoved(position);
                }
                activity.updateEmptyView();

                // delete action
                activity.showLoading();
                // From here on, model names the view model and shadows the bearing field; the
                // bearing code was read above, before this point.
                YtdBearingLibraryViewModel model = (YtdBearingLibraryViewModel) activity.viewModel;
                // Receives the outcome; its onResult dismisses the loading indicator shown just
                // above.
                BearingLibraryItemCallback resultListener = new BearingLibraryItemCallback(activity);

                // taskHolder.getTask() is read right after post, so it must be set by the time post
                // returns.
                TaskCompletionSource taskHolder = new TaskCompletionSource();
                HashMap params = com.paypal.checkout.paymentbutton.a_2.i("bearingCode", bearingCode);
                // The callback receives taskHolder together with the view model and the code, and
                // the continuations below hang off that task.
                HttpClient.getInstance()
                        .post(activity, "portal/motorNoiseAnalyzer/service/design/deleteBearingInfo", params,
                                new BearingClearCallback(model, bearingCode, taskHolder));
                ((Task) taskHolder.getTask())
                        .continueWith(new BoolCallbackTask(resultListener, 2), Task.UI_THREAD_EXECUTOR)
                        .continueWith(new TabDispatcher(3, resultListener));
                break;
            }
            // Search screen: the same steps, applied to searchResults and to this screen's empty
            // view.
            default: {
                YtdSearchBearingActivity activity = (YtdSearchBearingActivity) this.activity;
                String bearingCode = null;

                // 调整UI
                RecyclerView.Adapter adapter = activity.bearingAdapter;
                if (model == null) {
                    // 清库
                    ((YtdSearchBearingViewModel) activity.viewModel).searchResults.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    // 删除单个
                    bearingCode = model.getBearingCode();
                    ((YtdSearchBearingViewModel) activity.viewModel).searchResults.remove(position);
                    adapter.notifyItemRemoved(position);
                }
                activity.updateBearingEmptyView();

                // delete action
                activity.showLoading();
                YtdSearchBearingViewModel model = (YtdSearchBearingViewModel) activity.viewModel;
                MultiListener resultListener = new MultiListener(5, activity);

                // Same task pattern as the library branch, but onSuccess skips its step when the
                // task faults or is cancelled, while the final continueWith still runs.
                TaskCompletionSource taskHolder = new TaskCompletionSource();
                HashMap params = com.paypal.checkout.paymentbutton.a_2.i("bearingCode", bearingCode);
                HttpClient.getInstance()
                        .post(activity, "portal/motorNoiseAnalyzer/service/design/deleteBearingInfo", params,
                                new SearchBearingClearCallback(model, bearingCode, taskHolder));
                ((Task) taskHolder.getTask())
                        .onSuccess(new CallbackDispatcher(resultListener, 2), Task.UI_THREAD_EXECUTOR)
                        .continueWith(new BoolResultDispatcher2(resultListener, 4));
            }
        }
    }
}
