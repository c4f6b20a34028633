/*
 * Binds each string into item_row's text view and makes a tap on the row show the same string as a
 * short toast.
 */
package com.fennovel.jmsmartutils.example;

import android.widget.Toast;

import com.fennovel.jmsmartutils.adapter.JMBaseBindAdapter;
import com.fennovel.jmsmartutils.example.databinding.ItemRowBinding;

import java.util.List;

public class RowAdapter extends JMBaseBindAdapter<String, ItemRowBinding> {

    public RowAdapter(List<String> rows) {
        super(R.layout.item_row, rows);
    }

    @Override
    protected void bindData(ItemRowBinding dataBinding, String item) {
        // The text view changes only once the binding's pending rebind runs.
        dataBinding.setItem(item);
    }

    @Override
    protected void convert(ItemRowBinding itemBinding, String item) {
        itemBinding.getRoot().setOnClickListener(v -> Toast.makeText(v.getContext(), item, Toast.LENGTH_SHORT).show());
    }
}
