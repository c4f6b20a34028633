/*
 * Stand-in for LoadSir's LoadService (LoadSir is served by no registry here): a container put in
 * the content's place that shows either the content or one load state's layout.
 */
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

public class LoadService {

    private final FrameLayout mContainer;
    private final View mContent;
    private final Callback.OnReloadListener mOnReloadListener;

    LoadService(View content, Callback.OnReloadListener onReloadListener) {
        mContent = content;
        mOnReloadListener = onReloadListener;
        mContainer = new FrameLayout(content.getContext());
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            parent.removeViewAt(index);
            parent.addView(mContainer, index, content.getLayoutParams());
        }
        mContainer.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void showCallback(Class<? extends Callback> callback) {
        View stateView;
        try {
            // Makes any Callback class by reflection on each call; LoadSir shows only callbacks
            // added through its builder and throws IllegalArgumentException for others.
            stateView = callback.getDeclaredConstructor().newInstance().getRootView(mContainer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        stateView.setOnClickListener(mOnReloadListener::onReload);
        showSuccess();
        mContent.setVisibility(View.GONE);
        mContainer.addView(stateView);
    }

    public void showSuccess() {
        mContainer.removeViews(1, mContainer.getChildCount() - 1);
        mContent.setVisibility(View.VISIBLE);
    }
}
