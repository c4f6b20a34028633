/*
 * Stand-in for LoadSir's Callback (LoadSir is served by no registry here): a load state that
 * shows one layout in place of the registered content.
 */
package com.kingja.loadsir.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    /**
     * The layout this state shows.
     */
    protected abstract int onCreateView();

    public View getRootView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(onCreateView(), parent, false);
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
