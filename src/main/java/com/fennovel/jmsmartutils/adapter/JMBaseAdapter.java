/*
 * Abstract base over BaseQuickAdapter whose two constructors pass the item layout, and optionally
 * the starting list, straight through; subclasses choose the item type and view holder.
 */
package com.fennovel.jmsmartutils.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 描述: BaseQuickAdapter的封装
 */
public abstract class JMBaseAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public JMBaseAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public JMBaseAdapter(int layoutResId) {
        super(layoutResId);
    }
}
