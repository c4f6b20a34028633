package com.fennovel.jmsmartutils.controller;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * 描述: 带 RxLifecycle 的 AppCompatActivity
 */
public abstract class JMBaseRxActivity extends RxAppCompatActivity {
}
