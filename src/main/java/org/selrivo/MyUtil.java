/*
 * Computes the local midnight of the current day in epoch milliseconds by zeroing the time fields
 * of a Calendar in the default time zone.
 */
package org.selrivo;

import java.util.Calendar;

public class MyUtil {

    /**
     * The start of today in local time, in milliseconds: a stamp that changes once a day.
     */
    public static long getTodayTimestamp() {
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY is the 24-hour field, so an afternoon time is cleared as well; HOUR would
        // leave the PM half-day in place.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
