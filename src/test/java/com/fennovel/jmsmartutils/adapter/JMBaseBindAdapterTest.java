/*
 * Checks, through RowAdapter in MainActivity's list, that JMBaseBindAdapter binds each item into
 * its row before it calls convert, both for the first list and after setList replaces it.
 */
package com.fennovel.jmsmartutils.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.jmsmartutils.example.MainActivity;
import com.fennovel.jmsmartutils.example.R;
import com.fennovel.jmsmartutils.example.RowAdapter;
import com.fennovel.jmsmartutils.example.databinding.ItemRowBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JMBaseBindAdapterTest {

    /**
     * Text each row's TextView already shows at the moment convert runs.
     */
    private final List<String> seenByConvert = new ArrayList<>();

    private List<String> shownRows(RecyclerView list) {
        // Idling the main looper lets RecyclerView run its posted layout so the rows exist as
        // children.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(((TextView) list.getChildAt(i)).getText().toString());
        return rows;
    }

    @Test
    public void everyRowIsBoundBeforeConvertRuns() {
        RecyclerView list = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.list);
        RowAdapter adapter = new RowAdapter(new ArrayList<>(Arrays.asList("a", "b", "c"))) {
            @Override
            protected void convert(ItemRowBinding itemBinding, String item) {
                // ItemRowBinding sets the text only in executeBindings, so this reads the item
                // only if the binding ran before convert.
                seenByConvert.add(itemBinding.text.getText().toString());
            }
        };
        list.setAdapter(adapter);
        assertEquals(Arrays.asList("a", "b", "c"), shownRows(list));
        assertEquals(Arrays.asList("a", "b", "c"), seenByConvert);

        adapter.setList(Arrays.asList("d", "e"));
        assertEquals(Arrays.asList("d", "e"), shownRows(list));
        // Old entries stay, so five strings show convert ran once for each new row.
        assertEquals(Arrays.asList("a", "b", "c", "d", "e"), seenByConvert);
    }
}
