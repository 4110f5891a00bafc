/*
 * Runs the delete when the dialog calls back. It wraps the row's order in a one-element list, maps
 * it to the orderNoList parameter, and posts that to the deleteOrder endpoint. The result goes to
 * a DeleteOrderResultListener for the same position. Loading is shown before the request. The
 * Bolts task's success step runs on the UI thread, and the continueWith step follows on any
 * outcome.
 */
package ytd.profile.order;

import com.tellabex.emdoctor.model.YtdOrderInfo;
import com.tellabex.emdoctor.ui.profile.order.YtdProfileOrderActivity;
import com.tellabex.emdoctor.viewmodel.profile.order.YtdProfileOrderViewModel;

import app.dispatch.BoolCallbackTask;
import bolts.TaskCompletionSource;
import bearing.callback.CallbackDispatcher;
import app.net.HttpClient;
import app.sort.IndexedSortKey;
import bolts.Task;
import app.ui.dialog.GreyConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import app.member.SimpleCallback;

public final class DeleteOrderConfirmListener implements GreyConfirmDialog.CancelListener {

	public final YtdProfileOrderActivity activity;
	public final int position;

	public DeleteOrderConfirmListener(YtdProfileOrderActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onCancel() {
		// 删除订单
		ArrayList list = new ArrayList<>();
		ArrayList orderList = ((YtdProfileOrderViewModel) activity.viewModel).orderList;
		list.add((YtdOrderInfo) orderList.get(position));
		activity.showLoading();
		DeleteOrderResultListener resultListener = new DeleteOrderResultListener(activity, position);
		// Each order passes through IndexedSortKey(2), and the collected list is what the request
		// sends under the orderNoList key.
		List orderNoList = (List) list.stream().map(new IndexedSortKey(2)).collect(Collectors.toList());
		TaskCompletionSource taskHolder = new TaskCompletionSource();
		HashMap map = new HashMap<>();
		map.put("orderNoList", orderNoList);
		HttpClient.getInstance().request(activity, "portal/motorNoiseAnalyzer/service/goods/deleteOrder", map, new SimpleCallback(taskHolder));
		((Task) taskHolder.getTask())
				.onSuccess(new CallbackDispatcher(resultListener, 14), Task.UI_THREAD_EXECUTOR)
				.continueWith(new BoolCallbackTask(resultListener, 13));
	}
}
