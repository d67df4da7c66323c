/*
 * Formats today's date moved by a number of days.
 */
package com.lansatix.housekeeper.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtil {

    /**
     * 今天加上days天的日期，yyyy-MM-dd
     */
    public static String getDateString(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar carries over months and years, and negative days go back; adding 3 to the 30th
        // of a 31-day month lands on the 2nd of the next month.
        calendar.add(Calendar.DATE, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }
}
