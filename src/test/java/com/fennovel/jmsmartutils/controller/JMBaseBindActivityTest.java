/*
 * Starts Screen, a JMBaseBindActivity subclass whose top bar type, status bar mode, layout and
 * flags come from static fields, under Robolectric. The tests check how the base class builds the
 * view tree and in what order it calls its hooks. Each test sets the statics and then builds a
 * fresh activity with start(). reset() first restores the defaults: title bar, colored status bar,
 * linear layout, Dagger off and activity_main. Screen records hook calls and taps in calls so
 * their order can be asserted.
 */
package com.fennovel.jmsmartutils.controller;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.fennovel.jmsmartutils.enums.JMStatusBarMode;
import com.fennovel.jmsmartutils.enums.JMTopBarType;
import com.fennovel.jmsmartutils.example.App;
import com.fennovel.jmsmartutils.example.R;
import com.fennovel.jmsmartutils.example.databinding.ActivityMainBinding;
import com.fennovel.jmsmartutils.widget.JMTitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.callback.Callback;
import com.trello.rxlifecycle3.android.ActivityEvent;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = JMBaseBindActivityTest.InjectingApp.class)
public class JMBaseBindActivityTest {

    /**
     * Test Application whose injector only records "inject" in the Screen it gets; extending App
     * keeps Utils.init running.
     */
    public static class InjectingApp extends App implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> ((Screen) instance).calls.add("inject");
        }
    }

    /**
     * Presenter that also takes lifecycle events; |= keeps started true once ON_START has arrived.
     */
    public static class Probe extends JMBasePresenter<JMBaseView> implements LifecycleEventObserver {
        boolean started;

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            started |= event == Lifecycle.Event.ON_START;
        }
    }

    /**
     * Load state that shows the platform's one-line list item layout over the content.
     */
    public static class State extends Callback {
        @Override
        protected int onCreateView() {
            return android.R.layout.simple_list_item_1;
        }
    }

    public static class Screen extends JMBaseBindActivity<Probe, ActivityMainBinding> {
        /**
         * The overrides below read these while the activity is created, so they must be set before
         * start().
         */
        static JMTopBarType type;
        static JMStatusBarMode mode;
        static boolean linear, dagger;
        static int layout;
        /**
         * The four lifecycle hooks take indices 0 to 3; taps are added after them.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Whichever bar the base class handed to initTitleBar or initToolBar.
         */
        Object initBar;

        @Override protected int getRootLayoutResID() { return layout; }
        @Override protected JMBasePresenter<JMBaseView> createPresenter() { return mPresenter; }
        @Override protected JMTopBarType getTopBarType() { return type; }
        @Override protected JMStatusBarMode showBarStatus() { return mode; }
        @Override protected boolean isLinear() { return linear; }
        @Override protected boolean isOpenDagger() { return dagger; }
        /**
         * Dark status bar icons only in Color mode.
         */
        @Override protected boolean isBarDarkFont() { return mode == JMStatusBarMode.Color; }
        @Override protected void initTitleBar(JMTitleBar titleBar) { initBar = titleBar; }
        @Override protected void initToolBar(Toolbar toolbar) { initBar = toolbar; }
        @Override protected void initPresenterData() { calls.add("initPresenterData"); }
        @Override protected void initView(Bundle savedInstanceState) { calls.add("initView"); }
        @Override protected void setListener() { calls.add("setListener"); }
        @Override protected void processLogic(Bundle savedInstanceState) { calls.add("processLogic"); }
        @Override public void onClickTitleCtv() { calls.add("title"); }
        @Override public void onClickRightCtv() { calls.add("right"); }
        @Override public void onClickRightSecondaryCtv() { calls.add("rightSecondary"); }
        @Override protected void onNetReload(View v) { calls.add("reload"); }
    }

    @Before
    public void reset() {
        Screen.type = JMTopBarType.TitleBar;
        Screen.mode = JMStatusBarMode.Color;
        Screen.linear = true;
        Screen.dagger = false;
        Screen.layout = R.layout.activity_main;
    }

    private static Screen start() {
        // setup() runs create, start, post-create, resume and visible, so every build step and
        // hook has run when it returns.
        return Robolectric.buildActivity(Screen.class).setup().get();
    }

    @Test
    public void titleBarSitsAboveTheContentAndForwardsTaps() {
        Screen screen = start();
        JMTitleBar bar = screen.mTitleBar;
        assertSame(bar, screen.initBar);
        // linear wrapper: the bar, then LoadSir's container holding the layout
        assertSame(bar.getParent(), screen.mDataBinding.getRoot().getParent().getParent());
        assertEquals(0, ((ViewGroup) bar.getParent()).indexOfChild(bar));
        screen.setTitle("Hello");
        assertEquals("Hello", ((TextView) bar.findViewById(R.id.title_ctv)).getText().toString());
        for (int id : new int[]{R.id.title_ctv, R.id.right_ctv, R.id.right_secondary_ctv}) bar.findViewById(id).performClick();
        // Indices 4 to 6 come after the four hook entries; the left view is tapped last because it
        // finishes the activity.
        assertEquals(Arrays.asList("title", "right", "rightSecondary"), screen.calls.subList(4, 7));
        for (int visibility : new int[]{View.GONE, View.VISIBLE}) {
            screen.setTitleBarDividerViewVisibility(visibility);
            assertEquals(visibility, bar.findViewById(R.id.divider_view).getVisibility());
        }
        bar.findViewById(R.id.left_ctv).performClick();
        assertTrue(screen.isFinishing());

        // Non-linear mode puts the bar into android.R.id.content as its second child, and in that
        // FrameLayout a later child draws over earlier ones.
        Screen.linear = false;
        screen = start();
        ViewGroup content = screen.findViewById(android.R.id.content);
        assertSame(screen.mTitleBar, content.getChildAt(1));
    }

    @Test
    public void toolbarIsTheActionBarWithUpArrow() {
        Screen.type = JMTopBarType.Toolbar;
        Screen screen = start();
        assertSame(screen.mToolbar, screen.initBar);
        // Home-as-up shows the up arrow that the home menu item below answers.
        assertTrue((screen.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        screen.setTitle("Hello");
        assertEquals("Hello", ((TextView) screen.findViewById(R.id.tool_bar_title)).getText().toString());
        // The toolbar's own title stays empty; setTitle writes into tool_bar_title instead.
        assertEquals("", screen.mToolbar.getTitle().toString());
        assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noTopBarMakesTheLayoutTheWholeContent() {
        Screen.type = JMTopBarType.None;
        Screen screen = start();
        // With no top bar, the load-state container sits directly in android.R.id.content.
        assertSame(screen.findViewById(android.R.id.content), screen.mDataBinding.getRoot().getParent().getParent());
        screen.setTitle("Hello");
        assertEquals("Hello", screen.getTitle().toString());
    }

    @Test
    public void zeroLayoutStartsWithoutContent() {
        Screen.layout = 0;
        // Layout 0 inflates no content, so no binding exists.
        assertNull(start().mDataBinding);
    }

    @Test
    public void dataBindingIsTheLayoutsBindingForEveryTopBarType() {
        // Covers every type, since each one puts the layout under a different parent.
        for (JMTopBarType type : JMTopBarType.values()) {
            Screen.type = type;
            Screen screen = start();
            assertSame(screen.findViewById(R.id.info), screen.mDataBinding.info);
        }
    }

    @Test
    public void presenterIsAttachedAndObservesBeforeTheViewHooks() {
        Screen screen = start();
        assertSame(screen, screen.mPresenter.mView);
        assertTrue(screen.mPresenter.started);
        // Each hook ran once, in this order, after attachView and observer registration.
        assertEquals(Arrays.asList("initPresenterData", "initView", "setListener", "processLogic"), screen.calls);
    }

    @Test
    public void daggerInjectsBeforeThePresenterOnlyWhenOpen() {
        assertFalse(start().calls.contains("inject"));
        Screen.dagger = true;
        // With Dagger on, injection comes before any hook.
        assertEquals(Arrays.asList("inject", "initPresenterData"), start().calls.subList(0, 2));
    }

    @Test
    public void statusBarModes() {
        Screen screen = start();
        // Color mode paints the status bar colorPrimary and sets the light-status-bar flag, which
        // means dark icons.
        assertEquals(screen.getColor(R.color.colorPrimary), screen.getWindow().getStatusBarColor());
        int appearance = screen.getWindow().getInsetsController().getSystemBarsAppearance();
        assertTrue((appearance & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0);
        int statusBarHeight = ImmersionBar.getStatusBarHeight(screen);
        // The later modes are compared against this height, so it must be above 0.
        assertTrue(statusBarHeight > 0);

        Screen.mode = JMStatusBarMode.Screen;
        screen = start();
        // Screen mode makes the status bar transparent with light icons and pushes the title bar
        // down by a top margin equal to the status bar height.
        assertEquals(Color.TRANSPARENT, screen.getWindow().getStatusBarColor());
        appearance = screen.getWindow().getInsetsController().getSystemBarsAppearance();
        assertEquals(0, appearance & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        assertEquals(statusBarHeight, ((ViewGroup.MarginLayoutParams) screen.mTitleBar.getLayoutParams()).topMargin);

        Screen.mode = JMStatusBarMode.Gradual;
        // Gradual mode instead sizes the bar's placeholder view to that height.
        assertEquals(statusBarHeight, start().mTitleBar.getStatusBarView().getLayoutParams().height);
    }

    @Test
    public void loadStatesReplaceTheContentAndReload() {
        Screen screen = start();
        View body = screen.mDataBinding.getRoot();
        // The content's parent is the container registered in its place.
        ViewGroup container = (ViewGroup) body.getParent();
        screen.showLayout(State.class);
        assertEquals(View.GONE, body.getVisibility());
        // Child 1 is the state view; a click on it reaches onNetReload.
        container.getChildAt(1).performClick();
        assertTrue(screen.calls.contains("reload"));
        screen.showSuccess();
        assertEquals(View.VISIBLE, body.getVisibility());
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void rxStreamsEndWithTheActivityLife() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        // never() does not end by itself, so completion can only come from the binding at STOP.
        TestObserver<Object> untilStop = Observable.never().compose(controller.get().bindUntilEvent(ActivityEvent.STOP)).test();
        controller.pause();
        untilStop.assertNotComplete();
        controller.stop();
        untilStop.assertComplete();
    }
}
