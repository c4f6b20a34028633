/*
 * Hands the Application to Utils at startup, before any activity starts.
 */
package com.fennovel.jmsmartutils.example;

import android.app.Application;

import com.fennovel.jmsmartutils.Utils;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
