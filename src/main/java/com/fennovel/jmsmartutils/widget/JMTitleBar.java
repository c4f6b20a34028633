/*
 * Vertical title bar that inflates jm_title_bar into itself and sends taps on its left, title,
 * right and secondary right views to one Delegate. The status bar placeholder's height and the
 * divider's visibility are set from outside. Until setDelegate is called, taps do nothing.
 */
package com.fennovel.jmsmartutils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovel.jmsmartutils.R;

/**
 * 描述: 标题栏：状态栏占位、左侧/标题/右侧/右侧次要按钮、底部分割线
 */
public class JMTitleBar extends LinearLayout implements View.OnClickListener {

    private final View mStatusBarView;
    private final TextView mTitleCtv;
    private final View mDividerView;
    private Delegate mDelegate;

    public JMTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Must come before the findViewById calls below, which look up views in the layout
        // inflated here.
        inflate(context, R.layout.jm_title_bar, this);
        mStatusBarView = findViewById(R.id.status_bar_view);
        mTitleCtv = findViewById(R.id.title_ctv);
        mDividerView = findViewById(R.id.divider_view);
        // All four views share this bar as their listener; onClick tells them apart by id, so the
        // title view is tappable too.
        for (int id : new int[]{R.id.left_ctv, R.id.title_ctv, R.id.right_ctv, R.id.right_secondary_ctv}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (mDelegate == null) return;
        int id = v.getId();
        if (id == R.id.left_ctv) {
            mDelegate.onClickLeftCtv();
        } else if (id == R.id.title_ctv) {
            mDelegate.onClickTitleCtv();
        } else if (id == R.id.right_ctv) {
            mDelegate.onClickRightCtv();
        } else if (id == R.id.right_secondary_ctv) {
            mDelegate.onClickRightSecondaryCtv();
        }
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setTitleText(CharSequence text) {
        mTitleCtv.setText(text);
    }

    public View getStatusBarView() {
        return mStatusBarView;
    }

    /**
     * 设置状态栏占位的高度
     */
    public void setStatusBarBackgroundHeight(int height) {
        // The placeholder has layout params because it was inflated into this bar; requestLayout
        // makes the new height take effect.
        mStatusBarView.getLayoutParams().height = height;
        mStatusBarView.requestLayout();
    }

    public void setDividerViewVisibility(int visibility) {
        mDividerView.setVisibility(visibility);
    }

    public interface Delegate {
        void onClickLeftCtv();

        void onClickTitleCtv();

        void onClickRightCtv();

        void onClickRightSecondaryCtv();
    }
}
