package app.dispatch;

import android.content.Context;

import com.tellabex.emdoctor.viewmodel.YtdNavigationViewModel;

/**
 * 前一个任务结果为 true 时通过 ViewModel 继续加载，否则直接返回 false。
 */
public final class NavigationLoader implements bolts.Continuation {

    private final YtdNavigationViewModel viewModel;
    private final Context context;

    public NavigationLoader(YtdNavigationViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object then(bolts.Task scheduler) {
        YtdNavigationViewModel viewModel = this.viewModel;
        // scheduler.getResult() must be a non-null Boolean, since null throws on unboxing. The context is
        // used only on the true branch.
        Boolean visible = (Boolean) scheduler.getResult();
        if (visible.booleanValue()) {
            return viewModel.loadNewsPage(context);
        }
        return bolts.Task.forResult(Boolean.FALSE);
    }
}
