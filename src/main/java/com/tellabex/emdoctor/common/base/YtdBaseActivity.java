/*
 * Base activity that fixes the setup order for its subclasses. onCreate is final and runs process
 * init, ARouter injection, data binding of the layout and an optional shared title bar. It then
 * calls initView, creates and binds the ViewModel, and calls initData and onPostSetup. The class
 * also wraps the base context for language or a fixed font scale, shows and hides a loading dialog
 * fragment and offers a first-login benefit dialog. On destroy it cancels the network calls filed
 * under this activity and releases the binding, loading and dialog.
 */
package com.tellabex.emdoctor.common.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellabex.customui.YTDLoading;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.YtdApplication;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.tools.YTDLanguageManager;
import com.tellabex.tools.YTDUINavigationBarHelper;
import com.tellabex.tools.YTDUIStatusBarHelper;
import com.tellabex.tools.log.YTDCrashHandler;
import com.tellabex.tools.log.YTDCrashReport;
import com.tellabex.tools.log.YTDLog;

import app.net.HttpClient;
import app.shell.ActivityStack;
import app.util3.CommonUtils;
import okhttp3.Call;
import ui.login.callbacks.BenefitDialog;

import java.util.Map;
import java.util.Stack;

/**
 * Path:/common/base
 * Desc:通用的Activity基类
 */
public abstract class YtdBaseActivity<V extends ViewDataBinding, VM extends BaseViewModel>
        extends AppCompatActivity {

    public RelativeLayout titleBackLayout;
    public TextView titleBackTitle;
    public TextView titleOk;
    public ImageView titleRightIcon;
    public TextView titleText;
    public ImageView titleBackImage;
    public VM viewModel;
    public V binding;
    /**
     * Binding variable id under which viewModel is set; onCreate assigns it.
     */
    public int variableId;
    public YTDLoading loading;
    //首次登陆提示dialog
    public BenefitDialog dialog;

    /**
     * When no language change is pending, the font scale of the configuration is forced to 1.0, so
     * the system text size setting does not enlarge text on these screens.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        if (YTDLanguageManager.getInstance().isNeedUpdateLanguage()) {
            super.attachBaseContext(YTDLanguageManager.getInstance().getContextWrapper(newBase));
        } else {
            Configuration config = newBase.getResources().getConfiguration();
            config.fontScale = 1.0f;
            super.attachBaseContext(newBase.createConfigurationContext(config));
        }
    }

    /**
     * 获取布局 id
     */
    public abstract int getLayoutId();

    public abstract void initView();

    /**
     * 关闭界面
     */
    public void closeActivity() {
        finish();
    }

    /**
     * 创建自定义 ViewModel
     *
     * @return ViewModel
     */
    public VM createViewModel() {
        return null;
    }

    /**
     * loading is cleared even if dismissing throws, so the next showLoading builds a fresh
     * fragment.
     */
    public final void dismissLoading() {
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
            loading = null;
        }
    }

    public void initData() {

    }

    public boolean interceptBackPress() {
        return false;
    }

    public void onFinishInit() {

    }

    public void onPostSetup() {

    }

    @Override
    public void onBackPressed() {
        // A subclass consumes the back press entirely by returning true from interceptBackPress.
        if (interceptBackPress()) return;
        super.onBackPressed();
    }

    /**
     * Final; subclasses hook in through initView, createViewModel, initData and onPostSetup,
     * called in that order; onFinishInit runs when the title bar's OK button is tapped.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏和导航栏的模式
        YTDUIStatusBarHelper.setStatusBarDarkMode(this);
        YTDUINavigationBarHelper.setNavigationBarDarkMode(this);

        //app初始化
        if (!YtdApplication.isInitialized && !getLocalClassName().contains("SplashActivity")) {
            YtdApplication application = YtdApplication.instance;
            YTDCrashHandler.getInstance().init(application);
            YTDCrashReport.setCrashInterface(new CommonUtils());
            YTDLog.DEBUG = false;
            YtdApplication.isInitialized = true; //app已经初始化
            YTDLog.i("YTDApplication", "hasAppInit");
            YTDLog.i("YTDBaseActivity", "app has rebuild");
        }
        //加载 AutowiredService 并将当前实例对象注入
        ARouter.getInstance();
        // Injection happens before setContentView, so injected fields are ready for getLayoutId
        // and initView; a null service simply skips injection.
        AutowiredService service = (AutowiredService) ARouter.getInstance().build("/arouter/service/autowired").navigation();
        if (service != null) {
            service.autowire(this);
        }
        //初始化控件绑定
        int layoutId = getLayoutId();
        setContentView(layoutId);
        // Binds the views already added to the content frame. getLayoutId must name a data binding
        // layout, because the binding is used below without a null check.
        binding = DataBindingUtil.bindToAddedViews(
                null, (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content), 0, layoutId);
        //公共头部
        LinearLayout titleLayout = findViewById(R.id.base_title);
        // The title bar is optional, but a layout that includes base_title must also contain
        // base_title_back and base_title_ok, which are used without null checks.
        if (titleLayout != null) {
            //顶部留出状态栏高度
            titleLayout.setPadding(0, YTDUIStatusBarHelper.getStatusBarHeight(this), 0, 0);
            titleBackLayout = findViewById(R.id.base_title_back);
            titleText = findViewById(R.id.base_title_title);
            titleOk = findViewById(R.id.base_title_ok);
            titleBackTitle = findViewById(R.id.base_title_back_title);
            titleBackImage = findViewById(R.id.base_title_backImage);
            titleRightIcon = findViewById(R.id.iv_title_right_icon);

            titleBackLayout.setOnClickListener(v -> closeActivity());
            titleOk.setOnClickListener(v -> onFinishInit());
            // Default title state: OK button hidden, back arrow shown, back text hidden.
            // Subclasses can change it in initView or later.
            setTitleOkVisible(false);
            if (titleBackTitle != null)
                titleBackTitle.setVisibility(View.GONE);
            if (titleBackImage != null)
                titleBackImage.setVisibility(View.VISIBLE);
        }
        // initView runs before viewModel is assigned, so it must not use viewModel.
        initView();
        //做下关联，viewModel 变量的绑定 id
        variableId = 4;
        viewModel = createViewModel();
        if (viewModel == null)
            viewModel = (VM) new ViewModelProvider(this).get(BaseViewModel.class);
        binding.setVariable(variableId, viewModel);
        //支持LiveData绑定xml
        binding.setLifecycleOwner(this);
        //让 ViewModel 拥有 View 的生命周期感应
        getLifecycle().addObserver(viewModel);
        initData();
        onPostSetup();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消当前界面发起的网络请求
        HttpClient httpClient = HttpClient.getInstance();
        String tag = toString();
        // Calls are grouped per activity with toString() as the key. The stack is popped and each
        // Call cancelled until it is empty; for example, three pending calls log a count of 3 and
        // all three are cancelled.
        Map callMap = (Map) httpClient.callRegistry.callMap;
        if (callMap.containsKey(tag)) {
            Stack stack = (Stack) callMap.remove(tag);
            if (stack != null) {
                YTDLog.e("YTDHttpManager", "cancel call count:" + stack.size());
                while (stack.size() > 0) {
                    ((Call) stack.pop()).cancel();
                }
            }
        }
        dismissLoading();
        if (binding != null) binding.unbind();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void setTitleOkVisible(boolean isVisible) {
        if (titleOk != null)
            titleOk.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Setting a listener also makes the icon visible.
     */
    public final void setTitleRightIconClick(View.OnClickListener onClickListener) {
        if (titleRightIcon != null) {
            titleRightIcon.setVisibility(View.VISIBLE);
            titleRightIcon.setOnClickListener(onClickListener);
        }
    }

    public final void setTitleResId(@StringRes int resId) {
        if (titleText != null)
            titleText.setText(resId);
    }

    public final void setTitleText(CharSequence charSequence) {
        if (titleText != null)
            titleText.setText(charSequence);
    }

    /**
     * The loading fragment is created once and reused until dismissLoading clears it; a call made
     * while it is already added does nothing.
     */
    public final void showLoading() {
        if (loading == null) {
            YTDLoading newLoading = new YTDLoading();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFillScreen", false);
            newLoading.setArguments(bundle);
            loading = newLoading;
        }
        YTDLoading loading = this.loading;
        FragmentManager fragmentManager;
        boolean stateSaved;
        try {
            fragmentManager = getSupportFragmentManager();
            if (loading.isAdded()) return;
            stateSaved = fragmentManager.isStateSaved();
        } catch (Exception e) {
            YTDLog.log(e);
            return;
        }
        String tag = loading.lockTag;
        try {
            // showNow is used only while the state is unsaved and the manager alive, because the
            // library rejects it after state has been saved.
            if (!stateSaved && !fragmentManager.isDestroyed()) {
                loading.showNow(fragmentManager, tag);
                return;
            }
            //状态已保存时改用事务添加
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(loading, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            YTDLog.log(e);
        }
    }

    /**
     * Shows the benefit dialog only when the stored account is flagged as first login and this
     * activity is on top of the activity stack. It needs a loaded account model, since
     * getAccountModel() is used without a null check.
     */
    public final void showFirstLoginDialog() {
        //不是首次登陆
        if (!YTDAccountManager.getInstance().getAccountModel().isFirstLogin()) return;
        //判断当前界面不是最上层Activity，不弹出
        if (ActivityStack.getInstance().getTopActivity() != this) return;
        // The dialog is built once and reused on later calls until onDestroy dismisses it.
        if (dialog == null) {
            dialog = new BenefitDialog(this);
            dialog.listener = new FirstLoginDialogListener();
        }
        dialog.show();
    }

}
