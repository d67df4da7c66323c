/*
 * Checks that SlidingTabsAdapter, given titles with a repeat, yields upper-cased tab labels with
 * the duplicate dropped, both through SlidingTagView and when built from a layout id with no
 * context.
 */
package com.lansatix.housekeeper.widget.slidetab;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansatix.housekeeper.AppTest;
import com.lansatix.housekeeper.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SlidingTabsAdapterTest extends AppTest {

    @Test
    public void namesEachTabOnceInCapitals() {
        Activity activity = start(Activity.class);
        String[] titles = {"all", "paid", "all", "done"};
        SlidingTagView tabs = new SlidingTagView(activity, null);
        tabs.setAdapter(new SlidingTabsAdapter(titles, activity), titles.length);
        LinearLayout row = (LinearLayout) tabs.getChildAt(0);
        String[] shown = new String[row.getChildCount()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = ((TextView) row.getChildAt(i)).getText().toString();
        }
        // Four titles with all twice give three labels, yet the row is expected to hold four
        // children, titles.length of them, with the last one empty.
        assertEquals("[ALL, PAID, DONE, ]", java.util.Arrays.toString(shown));
        // built with a tab layout and no context
        assertEquals("PAID", ((TextView) new SlidingTabsAdapter(R.layout.base_tabs, titles).getView(1)).getText().toString());
    }
}
