/*
 * Presenter that keeps its view in mView once attachView is called; as a ViewModel and
 * LifecycleObserver it can be held by a ViewModelProvider and added to a lifecycle.
 */
package com.fennovel.jmsmartutils.controller;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;

/**
 * 描述: mvp的Presenter，作为 ViewModel 创建并观察 Activity 的生命周期
 */
public class JMBasePresenter<V extends JMBaseView> extends ViewModel implements LifecycleObserver {

    protected V mView;

    public void attachView(V view) {
        mView = view;
    }
}
