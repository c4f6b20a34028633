/*
 * Keeps the Application in a static field for library code such as JMPermissions and JMSystem.
 */
package com.fennovel.jmsmartutils;

import android.app.Application;

/**
 * 描述: 保存应用的Application，由应用启动时调用 init 传入
 */
public class Utils {

    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    /**
     * 未初始化时返回 null
     */
    public static Application getApp() {
        return sApp;
    }
}
