// Written by hand as the data binding compiler would write it: no binding compiler runs in this build.
package com.fennovel.jmsmartutils.example.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemRowBinding extends ViewDataBinding {

    public final TextView text;
    private String mItem;
    private boolean mDirty;

    public ItemRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        text = (TextView) root;
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(String item) {
        mItem = item;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    // No BR ids are generated here, so the variable is set through its setter.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        text.setText(mItem);
    }
}
