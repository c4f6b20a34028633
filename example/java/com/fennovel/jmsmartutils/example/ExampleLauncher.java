/*
 * Runs the example app as a JUnit test under Robolectric and prints the title bar text, the info
 * line and each list row; it asserts nothing.
 */
package com.fennovel.jmsmartutils.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the example under Robolectric, the Android host here, and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleLauncher {

    @Test
    public void run() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains posted main-looper work so the RecyclerView has laid out its rows before its
        // children are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Title bar: " + ((TextView) activity.findViewById(R.id.title_ctv)).getText());
        System.out.println(((TextView) activity.findViewById(R.id.info)).getText());
        RecyclerView list = activity.findViewById(R.id.list);
        // Only rows RecyclerView has attached as children are printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("Row: " + ((TextView) list.getChildAt(i)).getText());
        }
    }
}
