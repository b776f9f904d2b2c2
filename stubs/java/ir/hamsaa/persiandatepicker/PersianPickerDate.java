// Stand-in for the Persian date picker (ir.hamsaa.persiandatepicker), which no registry serves.
// A Solar Hijri (Jalali) date; month is 1-based (1 = Farvardin).
package ir.hamsaa.persiandatepicker;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Converts to and from days since 1970-01-01 by stepping whole years, then months, away from the 1
 * Farvardin 1403 anchor. today() puts the local calendar date into a UTC calendar, so dividing its
 * millis by a day's length gives an exact day count.
 */
public final class PersianPickerDate {

    static final String[] MONTH_NAMES = {"Farvardin", "Ordibehesht", "Khordad", "Tir", "Mordad", "Shahrivar",
            "Mehr", "Aban", "Azar", "Dey", "Bahman", "Esfand"};
    static final String[] WEEKDAY_NAMES = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    // 1 Farvardin 1403 fell on 2024-03-20, day 19802 after 1970-01-01.
    private static final int ANCHOR_YEAR = 1403;
    private static final long ANCHOR_EPOCH_DAY = 19802;

    private final int year;
    private final int month;
    private final int day;

    PersianPickerDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getPersianYear() {
        return year;
    }

    public int getPersianMonth() {
        return month;
    }

    public int getPersianDay() {
        return day;
    }

    /** The 33-year rule: a year is leap (Esfand has 30 days) when (8y + 29) mod 33 < 8. */
    static boolean isLeapYear(int year) {
        return ((year * 8 + 29) % 33 + 33) % 33 < 8;
    }

    static int monthLength(int year, int month) {
        if (month <= 6) {
            return 31;
        }
        if (month <= 11) {
            return 30;
        }
        return isLeapYear(year) ? 30 : 29;
    }

    private static int yearLength(int year) {
        return isLeapYear(year) ? 366 : 365;
    }

    static PersianPickerDate today() {
        Calendar now = Calendar.getInstance();
        Calendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        return fromEpochDay(utc.getTimeInMillis() / 86_400_000L);
    }

    static PersianPickerDate fromEpochDay(long epochDay) {
        int y = ANCHOR_YEAR;
        long start = ANCHOR_EPOCH_DAY;
        while (epochDay < start) {
            y--;
            start -= yearLength(y);
        }
        while (epochDay >= start + yearLength(y)) {
            start += yearLength(y);
            y++;
        }
        int rest = (int) (epochDay - start);
        int m = 1;
        while (rest >= monthLength(y, m)) {
            rest -= monthLength(y, m);
            m++;
        }
        return new PersianPickerDate(y, m, rest + 1);
    }

    long toEpochDay() {
        long start = ANCHOR_EPOCH_DAY;
        for (int y = ANCHOR_YEAR; y < year; y++) {
            start += yearLength(y);
        }
        for (int y = ANCHOR_YEAR; y > year; y--) {
            start -= yearLength(y - 1);
        }
        for (int m = 1; m < month; m++) {
            start += monthLength(year, m);
        }
        return start + day - 1;
    }

    /** 0 = Sunday; 1970-01-01 was a Thursday. */
    int dayOfWeek() {
        return (int) ((toEpochDay() % 7 + 11) % 7);
    }
}
