/*
 * Compares two epoch-millisecond timestamps by calendar day in the default time zone, matching
 * both the year and the day of year.
 */
package com.dalbenex.app.utils;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static boolean isSameDay(long d1, long d2) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 =  Calendar.getInstance();
        c1.setTime(new Date(d1));
        c2.setTime(new Date(d2));
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
