/*
 * Finishes a load-more step on one of three paged list screens when a ResultListener reports back:
 * b picks the screen, c is that screen and d is its SmartRefreshLayout. Each branch first tells
 * the screen's adapter that its data changed, then closes the load-more footer. It picks the
 * no-more-data form when the screen's view model flag says so.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tellabex.emdoctor.ui.bearing.YtdBearingLibraryActivity;
import com.tellabex.emdoctor.ui.home.YtdNavigationFragment;
import com.tellabex.emdoctor.ui.profile.order.YtdProfileOrderActivity;
import com.tellabex.emdoctor.viewmodel.YtdNavigationViewModel;
import com.tellabex.emdoctor.viewmodel.bearing.YtdBearingLibraryViewModel;
import com.tellabex.emdoctor.viewmodel.profile.order.YtdProfileOrderViewModel;

import app.net.ResultListener;

/**
 * A result listener that picks its screen by b. The types of c and d must match that screen, or
 * the casts throw ClassCastException.
 */
public final class b_2 implements ResultListener {
    /**
     * Selects the branch in onResult: 1 for the bearing library activity, 2 for the navigation
     * fragment, and any other value, such as 0 or 3, for the profile order activity.
     */
    public final int b;
    public final Object c;
    public final Object d;

    public b_2(int i, Object target, Object extra) {
        this.b = i;
        this.c = target;
        this.d = extra;
    }

    @Override // app.net.ResultListener
    public final void onResult(boolean result) {
        int i = this.b;
        Object extra = this.d;
        Object target = this.c;
        switch (i) {
            case 1:
                YtdBearingLibraryActivity bearingActivity = (YtdBearingLibraryActivity) target;
                // d is cast twice, here to RefreshLayout and below to SmartRefreshLayout, so it
                // must be a SmartRefreshLayout instance.
                RefreshLayout refreshLayout = (RefreshLayout) extra;
                bearingActivity.bearingAdapter.notifyDataSetChanged();
                // The flag is read after the adapter refresh; when noMoreData is set, loading ends
                // in the no-more-data state, otherwise it simply finishes.
                if (((YtdBearingLibraryViewModel) bearingActivity.viewModel).noMoreData) {
                    ((SmartRefreshLayout) refreshLayout).finishLoadMoreWithNoMoreData();
                } else {
                    ((SmartRefreshLayout) refreshLayout).finishLoadMore();
                }
                bearingActivity.updateEmptyView();
                return;
            case 2:
                YtdNavigationFragment navigationFragment = (YtdNavigationFragment) target;
                RefreshLayout refreshLayout2 = (RefreshLayout) extra;
                navigationFragment.adapter.notifyDataSetChanged();
                if (((YtdNavigationViewModel) navigationFragment.viewModel).noMoreData) {
                    ((SmartRefreshLayout) refreshLayout2).finishLoadMoreWithNoMoreData();
                } else {
                    ((SmartRefreshLayout) refreshLayout2).finishLoadMore();
                }
                // Unlike the other two branches, the navigation screen gets no updateEmptyView
                // call.
                return;
            default:
                YtdProfileOrderActivity orderActivity = (YtdProfileOrderActivity) target;
                RefreshLayout refreshLayout3 = (RefreshLayout) extra;
                orderActivity.adapter.notifyDataSetChanged();
                // The order screen's view model makes the same choice from a lastPage flag instead
                // of noMoreData.
                if (((YtdProfileOrderViewModel) orderActivity.viewModel).lastPage) {
                    ((SmartRefreshLayout) refreshLayout3).finishLoadMoreWithNoMoreData();
                } else {
                    ((SmartRefreshLayout) refreshLayout3).finishLoadMore();
                }
                orderActivity.updateEmptyView();
                return;
        }
    }
}
