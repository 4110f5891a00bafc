/*
 * Base fragment that mirrors the base activity. onCreateView inflates a data binding layout.
 * onViewCreated runs initView, creates the ViewModel or falls back to a BaseViewModel, binds it
 * under variable id 4 and registers it as a lifecycle observer, then calls initData and
 * onViewReady. onDestroyView unbinds and dismisses any loading fragment a subclass stored.
 */
package com.tellabex.emdoctor.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.tellabex.customui.YTDLoading;
import com.tellabex.tools.log.YTDLog;

/**
 * Path:/common/base
 * Desc:通用的Fragment基类
 */
public abstract class YtdBaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    public VM viewModel;
    public int variableId;
    public V binding;
    public YTDLoading loading;

    /**
     * 获取布局 id
     */
    public abstract int getLayoutId();

    public abstract void initView();

    /**
     * 创建自定义 ViewModel
     *
     * @return ViewModel
     */
    public VM createViewModel() {
        return null;
    }

    public void initData() {

    }

    /**
     * 所有组件的状态都初始化完成
     */
    public void onViewReady() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container; the framework attaches the
        // returned root.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false, null);
        View root = binding.getRoot();
        //防止 Fragment 底层的 View 点击事件透传给 Activity
        root.setClickable(true);
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
        }
        if (loading != null) {
            try {
                if (loading.getFragmentManager() == null) {
                    YTDLog.i("YTDLoading", "not associated with a fragment manager");
                } else {
                    loading.dismissAllowingStateLoss();
                }
            } catch (Exception e) {
                YTDLog.log(e);
            }
            // Cleared even if dismissal throws, so no reference to the old loading fragment
            // outlives the view.
            loading = null;
        }
    }

    /**
     * Final, so subclasses customise only through the hooks.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before viewModel is assigned, so it must not use viewModel.
        initView();

        variableId = 4;                     //模型ViewModel的id
        viewModel = createViewModel();      //创建ViewModel实例

        //未创建则使用默认ViewModel
        if (viewModel == null) {
            // Scoped to this fragment rather than its activity, so it is not shared with the
            // host's ViewModel.
            viewModel = (VM) new ViewModelProvider(this).get(BaseViewModel.class);
        }

        //将ViewModel与视图绑定
        binding.setVariable(variableId, viewModel);
        //通过LiveData实时观察数据
        binding.setLifecycleOwner(this);
        //监听生命周期
        getLifecycle().addObserver(viewModel);

        initData();
        onViewReady();

    }


}
