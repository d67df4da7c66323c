/*
 * Checks that DateSlotView, built from an attribute set or from code alone, starts on the range
 * from seven days ago to today as yyyy-MM-dd text.
 */
package com.melrevan.widget;

import android.app.Activity;

import com.lansatix.housekeeper.AppTest;
import com.sh.zsh.jr_ui_library.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

public class DateSlotViewTest extends AppTest {

    @Test
    public void showsTheLastWeek() {
        DateSlotView slot = new DateSlotView(start(Activity.class), Robolectric.buildAttributeSet().build());
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // The start is 604800000 ms back from now; both sides use the same pattern, so only the
        // calendar day is compared, not the time of day.
        assertEquals(day.format(new Date(System.currentTimeMillis() - 7 * 24 * 3600 * 1000L)), text(slot, R.id.startTime_text));
        assertEquals(day.format(new Date()), text(slot, R.id.endTime_text));
    }

    @Test
    public void builtInCodeGivesTheLastWeek() {
        DateSlotView slot = new DateSlotView(start(Activity.class));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        assertEquals(day.format(new Date(System.currentTimeMillis() - 7 * 24 * 3600 * 1000L)), slot.getStartTime());
        assertEquals(day.format(new Date()), slot.getEndTime());
    }
}
