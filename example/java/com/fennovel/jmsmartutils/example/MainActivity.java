/*
 * Example screen on JMBaseBindActivity that inflates activity_main, fills the info text with app
 * name, version, version code and device id, and lists the presenter's rows.
 */
package com.fennovel.jmsmartutils.example;

import android.os.Bundle;

import com.fennovel.jmsmartutils.controller.JMBaseBindActivity;
import com.fennovel.jmsmartutils.controller.JMBasePresenter;
import com.fennovel.jmsmartutils.controller.JMBaseView;
import com.fennovel.jmsmartutils.example.databinding.ActivityMainBinding;
import com.fennovel.jmsmartutils.system.JMSystem;

public class MainActivity extends JMBaseBindActivity<MainPresenter, ActivityMainBinding> {

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected JMBasePresenter<JMBaseView> createPresenter() {
        // Returns the inherited mPresenter instead of building a new presenter.
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.app_name);
        mDataBinding.info.setText(JMSystem.getAppName(this) + " " + JMSystem.getSysVersion() + " ("
                + JMSystem.getSysVersionCode() + ")\nDevice ID: " + JMSystem.getPhoneIMEI());
        // RowAdapter binds each string into item_row and shows it as a toast when tapped.
        mDataBinding.list.setAdapter(new RowAdapter(mPresenter.getRows()));
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }
}
