// Written by hand as the data binding compiler would write it: no binding compiler runs in this build.
package androidx.databinding;

import android.view.View;

import com.fennovel.jmsmartutils.example.R;
import com.fennovel.jmsmartutils.example.databinding.ActivityMainBinding;
import com.fennovel.jmsmartutils.example.databinding.ItemRowBinding;

/**
 * Maps the example's two layouts, activity_main and item_row, to their binding classes, both by
 * layout id and by layout tag, so the data binding runtime can build a binding for an inflated
 * view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each layout id gets a new binding around the given root; any other id gives null,
        // meaning no binding is known.
        if (layoutId == R.layout.activity_main) return new ActivityMainBinding(component, view);
        if (layoutId == R.layout.item_row) return new ItemRowBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Bindings with several root views are never supplied, so this always gives null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Any other tag gives 0, meaning no layout.
        if ("layout/activity_main_0".equals(tag)) return R.layout.activity_main;
        if ("layout/item_row_0".equals(tag)) return R.layout.item_row;
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
