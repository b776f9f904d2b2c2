package util;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Today's date in the solar (Jalali) calendar, as the checkout reads it: year, month from 0
 * (0 = Farvardin) and day of month. Counted from 1 Farvardin 1403 (20 March 2024); leap years
 * follow the 33-year arithmetic rule.
 */
public final class PersianDate {
    public final int year;
    public final int month;
    public final int day;

    public PersianDate() {
        Calendar now = Calendar.getInstance();
        Calendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        Calendar anchor = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        anchor.clear();
        anchor.set(2024, Calendar.MARCH, 20);
        long days = (utc.getTimeInMillis() - anchor.getTimeInMillis()) / 86_400_000L;
        int y = 1403;
        while (days < 0) days += yearLength(--y);
        while (days >= yearLength(y)) days -= yearLength(y++);
        int m = 0;
        while (days >= monthLength(y, m)) days -= monthLength(y, m++);
        year = y;
        month = m;
        day = (int) days + 1;
    }

    private static boolean leap(int y) {
        return Math.floorMod(y * 8 + 29, 33) < 8;
    }

    private static int yearLength(int y) {
        return leap(y) ? 366 : 365;
    }

    private static int monthLength(int y, int m) {
        return m < 6 ? 31 : m < 11 ? 30 : leap(y) ? 30 : 29;
    }
}
