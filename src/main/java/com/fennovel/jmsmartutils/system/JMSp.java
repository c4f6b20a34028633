/*
 * Wraps one private SharedPreferences file, chosen by name, and reads and writes string values in
 * it.
 */
package com.fennovel.jmsmartutils.system;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 描述: 按名称存取的 SharedPreferences
 */
public class JMSp {

    private final SharedPreferences mSp;

    private JMSp(SharedPreferences sp) {
        mSp = sp;
    }

    /**
     * Each call makes a new wrapper around the file with that name.
     */
    public static JMSp getInstance(Context context, String name) {
        return new JMSp(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /**
     * 没有该键时返回 ""
     */
    public String getString(String key) {
        return mSp.getString(key, "");
    }

    /**
     * isCommit 为 true 时同步提交，否则异步 apply
     */
    public void put(String key, String value, boolean isCommit) {
        SharedPreferences.Editor editor = mSp.edit().putString(key, value);
        // commit writes to storage before it returns; apply updates memory at once and writes in
        // the background.
        if (isCommit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
