// Written by hand as the data binding compiler would write it: no binding compiler runs in this build.
package com.fennovel.jmsmartutils.example.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.jmsmartutils.example.R;

/**
 * Binding for activity_main that exposes its info text view and list, found once by id in the
 * constructor; it holds no variables, so every rebind hook does nothing.
 */
public class ActivityMainBinding extends ViewDataBinding {

    public final TextView info;
    public final RecyclerView list;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // The final 0 is the count of observed fields; none are observed here.
        super(bindingComponent, root, 0);
        info = root.findViewById(R.id.info);
        list = root.findViewById(R.id.list);
        // Tags the root with this binding so the runtime can find the binding from the view later.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing can be pending, since there is no variable to change.
        return false;
    }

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
    }
}
