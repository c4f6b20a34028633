/*
 * Base activity that builds its screen in onCreate in a fixed order. It inflates the subclass
 * layout, inside a title bar or toolbar frame when one is chosen, binds it with DataBinding and
 * registers it with LoadSir. It then optionally runs Dagger injection and obtains the presenter as
 * a ViewModel from the first generic type argument. Only after that does it call the subclass
 * hooks initView, setListener and processLogic. Status bar styling through ImmersionBar comes
 * last, picked by showBarStatus and getTopBarType. mTitleBar and mToolbar are set only while the
 * frame is built, so code that uses them depends on the chosen top bar type.
 */
package com.fennovel.jmsmartutils.controller;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.fennovel.jmsmartutils.R;
import com.fennovel.jmsmartutils.enums.JMStatusBarMode;
import com.fennovel.jmsmartutils.enums.JMTopBarType;
import com.fennovel.jmsmartutils.widget.JMTitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;

import dagger.android.AndroidInjection;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

/**
 * 描述: 1、增加TitleBar顶部导航NavigationBar样式<br>
 * 2、增加Toolbar顶部导航NavigationBar样式<br>
 * 3、使用activity+databinding，可不使用mvp模式<br>
 */

public abstract class JMBaseBindActivity<P extends JMBasePresenter, DB extends ViewDataBinding> extends JMBaseRxActivity implements JMTitleBar.Delegate, LifecycleProvider<ActivityEvent>, JMBaseView {
    //顶栏标题栏
    protected JMTitleBar mTitleBar;
    //顶栏工具栏
    protected Toolbar mToolbar;
    //DataBinding
    protected DB mDataBinding;
    //mvp的Presenter
    protected P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The super call runs first, so the frame, injection and presenter are all set up before
        // any subclass hook below runs.
        super.onCreate(savedInstanceState);
        //设置根布局文件
        // A zero layout id skips the content view, the binding and the load service, so
        // mDataBinding and mBaseLoadService stay null.
        if (getRootLayoutResID() != 0) {
            View contentView = initContentView();
            // initContentView also sets mTitleBar or mToolbar as a side effect, which is why the
            // null checks that follow come after it.
            onContentViewInitCompleted(contentView);
        }
        //初始化标题栏根容器
        if (mTitleBar != null) {
            //初始化BarTitle
            initTitleBar(mTitleBar);
        }
        if (mToolbar != null) {
            //初始化ToolBar
            initToolBar(mToolbar);
        }
        //注册Dagger
        if (isOpenDagger()) {
            // Injection happens after the views exist but before the presenter and initView, so
            // injected fields can be used from initView and processLogic but not from initTitleBar
            // or initToolBar.
            AndroidInjection.inject(this);
        }
        //注册Presenter
        mPresenter = initViewModel();
        // With a presenter, attachView runs first and it is added as a lifecycle observer of this
        // activity, so it receives its lifecycle events. initPresenterData comes last, when the
        // presenter is already wired.
        if (mPresenter != null) {
            //Presenter绑定View
            mPresenter.attachView(this);
            //Presenter生命周期绑定
            getLifecycle().addObserver(mPresenter);
            //Presenter初始化
            initPresenterData();
        }
        //初始化视图
        initView(savedInstanceState);
        //设置监听
        setListener();
        //业务流程处理
        processLogic(savedInstanceState);
        //设置状态栏
        if (showBarStatus() == JMStatusBarMode.Color) {
            // Gradual mode is applied only with the TitleBar type, because setGradual sizes the
            // title bar's status bar area; any other combination leaves the status bar untouched.
            setBarColor();
        } else if (showBarStatus() == JMStatusBarMode.Screen) {
            setBarScreen();
        } else if (showBarStatus() == JMStatusBarMode.Gradual) {
            if (getTopBarType() == JMTopBarType.TitleBar) {
                setGradual();
            }
        }
        //是否显示正确界面
        if (isShowSuccess()) showSuccess();
    }

    /**
     * MVVM模式ViewModel的初始化
     */
    protected P initViewModel() {
        /**
         * 获取 在子类中传递过来的泛型
         */
        Type genericSuperclass = getClass().getGenericSuperclass();
        if (genericSuperclass != null) {
            // Reads the type arguments the concrete subclass passes to this class. For example, a
            // subclass of JMBaseBindActivity<MainPresenter, ActivityMainBinding> yields
            // MainPresenter.class at index 0.
            Type[] actualTypeArguments = ((ParameterizedType) genericSuperclass).getActualTypeArguments();
            Class<P> tClass = (Class<P>) actualTypeArguments[0];
            // ViewModelProvider scopes the instance to this activity, so the same presenter comes
            // back after a configuration change instead of a new one.
            return new ViewModelProvider(this).get(tClass);
        }
        // A null presenter makes onCreate skip attaching and lifecycle registration.
        return null;
    }

    /**
     * 初始化Presenter的数据
     */
    protected void initPresenterData() {
    }

    /**
     * 是否开启 Dagger
     */
    protected boolean isOpenDagger() {
        return false;
    }

    /**
     * 是否显示加载成功界面
     */
    protected boolean isShowSuccess() {
        return true;
    }

    public void setStatusBarView(View view) {
        ImmersionBar.setStatusBarView(this, view);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title goes where the current top bar shows it: the window title, the JMTitleBar
        // text, or a custom TextView inside the toolbar.
        if (getTopBarType() == JMTopBarType.None) {
            super.setTitle(title);
        } else if (getTopBarType() == JMTopBarType.TitleBar) {
            mTitleBar.setTitleText(title);
        } else if (getTopBarType() == JMTopBarType.Toolbar) {
            // The built-in toolbar and action bar titles are cleared so only the custom
            // tool_bar_title text is visible.
            mToolbar.setTitle("");
            Objects.requireNonNull(getSupportActionBar()).setTitle("");
            TextView tvTitle = mToolbar.findViewById(R.id.tool_bar_title);
            tvTitle.setText(title);
        }
    }

    /**
     * 创建mvp的Presenter
     */
    protected abstract JMBasePresenter<JMBaseView> createPresenter();

    /**
     * 初始化视图ContentView
     */
    protected View initContentView() {
        View contentView = null;
        if (getTopBarType() == JMTopBarType.None) {
            // Inflating with no parent means the root's layout attributes from XML are not applied
            // against a parent when it becomes the content view.
            contentView = getLayoutInflater().inflate(getRootLayoutResID(), null);
            setContentView(contentView);
        } else if (getTopBarType() == JMTopBarType.TitleBar) {
            contentView = initTitleBarContentView();
        } else if (getTopBarType() == JMTopBarType.Toolbar) {
            contentView = initToolbarContentView();
        }

        //创建dataBinding
        mDataBinding = DataBindingUtil.bind(contentView);
        // For both bar types the returned view is the subclass layout's root from the content
        // stub, not the frame. The binding and LoadSir registration therefore cover only the
        // subclass layout.
        return contentView;
    }

    /**
     * 初始化对应的View（绑定控件或View）
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 设置监听器
     */
    protected abstract void setListener();

    /**
     * 处理业务逻辑
     */
    protected abstract void processLogic(Bundle savedInstanceState);

    /**
     * 初始化标题栏
     */
    protected void initTitleBar(JMTitleBar titleBar) {
    }

    /**
     * 初始化工具栏
     */
    protected void initToolBar(Toolbar toolbar) {
    }

    @Override
    public void onClickLeftCtv() {
        // The left title bar button acts as back navigation; the other delegate callbacks do
        // nothing unless overridden.
        onBackPressed();
    }

    @Override
    public void onClickRightCtv() {

    }

    @Override
    public void onClickRightSecondaryCtv() {

    }

    @Override
    public void onClickTitleCtv() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in initToolbarContentView; it is handled as
        // back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // ************************************************* TitleBar **************************************************

    /**
     * 初始化标题栏样式ContentView
     */
    @SuppressLint("RestrictedApi")
    protected View initTitleBarContentView() {
        // The frame goes in first, then the title bar is inflated into its stub and the content
        // into contentVs. Since a ViewStub can be inflated only once, this can run only once per
        // activity.
        super.setContentView(titleBarContentView());
        //添加头部layout
        ViewStub titleBarStub = findViewById(R.id.title_bar_stub);
        titleBarStub.setLayoutResource(R.layout.inc_title_bar);
        titleBarStub.inflate();
        mTitleBar = findViewById(R.id.titleBar);
        // Setting the delegate routes title bar clicks to the onClick callbacks of this activity.
        mTitleBar.setDelegate(this);
        //添加布局主体内容
        ViewStub viewStub = findViewById(R.id.contentVs);
        viewStub.setLayoutResource(getRootLayoutResID());
        return viewStub.inflate();
    }

    /**
     * 根布局——是否是Merge
     */
    protected int titleBarContentView() {
        // isLinear chooses between two frames. Both must contain title_bar_stub and contentVs,
        // which are looked up by id afterwards.
        return isLinear() ? R.layout.root_title_bar_layout_linear : R.layout.root_title_bar_layout_merge;
    }


    // ************************************************* ToolBar **************************************************

    /**
     * 初始化工具栏样式ContentView
     */
    @SuppressLint("RestrictedApi")
    protected View initToolbarContentView() {
        // Same stub sequence as the title bar version, but with a Toolbar. setSupportActionBar
        // needs a theme without its own action bar.
        super.setContentView(toolbarContentView());
        //添加头部layout
        ViewStub toolbarVs = findViewById(R.id.title_bar_stub);
        toolbarVs.setLayoutResource(R.layout.inc_toolbar);
        toolbarVs.inflate();
        mToolbar = findViewById(R.id.toolbar);
        // Registering the toolbar as the action bar is what lets getSupportActionBar work here and
        // in setTitle.
        setSupportActionBar(mToolbar);
        //设置返回导航
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        //添加布局主体内容
        ViewStub viewStub = findViewById(R.id.contentVs);
        viewStub.setLayoutResource(getRootLayoutResID());
        return viewStub.inflate();
    }

    /**
     * 根布局——是否是Merge
     */
    protected int toolbarContentView() {
        return isLinear() ? R.layout.root_layout_linear : R.layout.root_layout_merge;
    }

    protected boolean isLinear() {
        return true;
    }

    /**
     * TitleBar is the default, so without an override the title bar frame is built.
     */
    protected JMTopBarType getTopBarType() {
        return JMTopBarType.TitleBar;
    }

    // ********************************************* 状态栏 *************************************************

    /**
     * 设置根布局文件
     */
    @LayoutRes
    protected abstract int getRootLayoutResID();

    /**
     * 状态栏模式
     */
    protected JMStatusBarMode showBarStatus() {
        return JMStatusBarMode.Color;
    }

    /**
     * 状态栏颜色模式
     */
    protected void setBarColor() {
        // The status bar is tinted with getStatusBarColor, and fitsSystemWindows(true) keeps
        // content below it.
        ImmersionBar immersionBar = ImmersionBar.with(this).statusBarColor(getStatusBarColor()).fitsSystemWindows(true);
        changeStatusBarDarkFont(immersionBar);
        immersionBar.init();
    }

    /**
     * 状态栏是否使用深色字体
     */
    protected boolean isBarDarkFont() {
        return false;
    }

    /**
     * 状态栏渐变模式
     */
    protected void setGradual() {
        // The status bar becomes transparent and content is drawn under it. The title bar's status
        // bar view is then given the status bar height, so its background fills that strip.
        ImmersionBar immersionBar = ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar();
        changeStatusBarDarkFont(immersionBar);
        immersionBar.init();
        // 给状态栏留出高度
        setStatusBarView(mTitleBar.getStatusBarView());
        mTitleBar.setStatusBarBackgroundHeight(ImmersionBar.getStatusBarHeight(this));
    }

    /**
     * 全屏模式
     */
    protected void setBarScreen() {
        // Also transparent, but here the title bar is pushed down by a top margin instead of
        // extending behind the status bar.
        ImmersionBar immersionBar = ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar().titleBarMarginTop(mTitleBar);
        changeStatusBarDarkFont(immersionBar);
        immersionBar.init();
    }

    /**
     * 修改StatusBar Dark Font
     */
    protected void changeStatusBarDarkFont(ImmersionBar immersionBar) {
        // Dark font is added to the builder before init() is called by the caller, since init
        // applies the configuration built so far.
        if (isBarDarkFont()) {
            immersionBar.statusBarDarkFont(true, 0.2f);
        }
    }

    /**
     * 显示或隐藏分割线
     */
    public void setTitleBarDividerViewVisibility(int visibility) {
        // The title bar is null for the None and Toolbar types, so the call is ignored then.
        if (mTitleBar != null)
            mTitleBar.setDividerViewVisibility(visibility);
    }

    /**
     * 状态栏颜色
     */
    @ColorRes
    protected int getStatusBarColor() {
        return R.color.colorPrimary;
    }

    /**************************************************** 网络断网状态 ***********************************************/

    /**
     * 本地加载布局
     */
    protected LoadService mBaseLoadService;

    /**
     * Content 初始化完成
     */
    protected void onContentViewInitCompleted(View contentView) {
        // The content view is registered only once, using LoadSir's default configuration. Taps on
        // the reload layout are forwarded to onNetReload.
        if (mBaseLoadService == null) {
            mBaseLoadService = LoadSir.getDefault().register(contentView, new Callback.OnReloadListener() {

                @Override
                public void onReload(View v) {
                    JMBaseBindActivity.this.onNetReload(v);
                }

            });
        }
    }

    /**
     * 点击重新加载
     */
    protected void onNetReload(View v) {

    }

    /**
     * 显示加载成功
     */
    protected void showSuccess() {
        // mBaseLoadService is null when getRootLayoutResID returned 0, so nothing is shown then.
        if (mBaseLoadService != null) mBaseLoadService.showSuccess();
    }

    /**
     * 显示指定的加载状态布局
     */
    protected void showLayout(Class<? extends Callback> clazz) {
        // Switches the registered content to the state layout of the given callback class.
        mBaseLoadService.showCallback(clazz);
    }

    @Override
    public JMBaseRxActivity getBaseRxActivity() {
        // The activity returns itself, exposing its Rx base to code that only has the JMBaseView
        // interface.
        return this;
    }
}
