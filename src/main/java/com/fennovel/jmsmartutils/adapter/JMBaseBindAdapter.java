/*
 * Binds each list item through the DataBinding object held by its view holder. For each item,
 * convert takes the holder's binding, lets the subclass fill in the data, and flushes pending
 * bindings at once so views show the values immediately. It then lets the subclass attach
 * listeners.
 */
package com.fennovel.jmsmartutils.adapter;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 描述: BaseQuickAdapter与DataBinding的封装
 */
public abstract class JMBaseBindAdapter<T, BD extends ViewDataBinding> extends JMBaseAdapter<T, BaseDataBindingHolder<BD>> {

    public JMBaseBindAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public JMBaseBindAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<BD> holder, T item) {
        //Adapter绑定数据
        BD itemBinding = holder.getDataBinding();
        // A holder whose item view has no binding returns null; that item is skipped instead of
        // failing.
        if (itemBinding != null) {
            //初始化数据
            bindData(itemBinding, item);
            //Adapter绑定数据，刷新
            itemBinding.executePendingBindings();
            //监听器等
            convert(itemBinding, item);
        }
    }

    /**
     * 设置监听器等-子类复写
     */
    protected abstract void convert(BD itemBinding, T item);

    /**
     * 设置数据-子类复写
     */
    protected abstract void bindData(BD dataBinding, T item);

}
