package shopserver;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/**
 * The solar (Jalali) calendar dates the app sends and shows ("yyyyMMdd" in, "yyyy/MM/dd" out).
 * Days are counted from 1 Farvardin 1403, which fell on 20 March 2024; leap years follow the
 * 33-year arithmetic rule.
 */
final class Jalali {
    private static final LocalDate ANCHOR = LocalDate.of(2024, 3, 20);

    private Jalali() {
    }

    static boolean leap(int y) {
        return Math.floorMod(y * 8 + 29, 33) < 8;
    }

    static int monthLength(int y, int m) {
        return m <= 6 ? 31 : m <= 11 ? 30 : leap(y) ? 30 : 29;
    }

    static int yearLength(int y) {
        return leap(y) ? 366 : 365;
    }

    static LocalDate toDate(int y, int m, int d) {
        long days = 0;
        for (int yy = 1403; yy < y; yy++) days += yearLength(yy);
        for (int yy = y; yy < 1403; yy++) days -= yearLength(yy);
        for (int mm = 1; mm < m; mm++) days += monthLength(y, mm);
        return ANCHOR.plusDays(days + d - 1);
    }

    /** "14030215" to a date, or null when the text is not such a date. */
    static LocalDate parse(String text) {
        if (text == null || !text.matches("\\d{8}")) return null;
        int y = Integer.parseInt(text.substring(0, 4));
        int m = Integer.parseInt(text.substring(4, 6));
        int d = Integer.parseInt(text.substring(6));
        if (m < 1 || m > 12 || d < 1 || d > monthLength(y, m)) return null;
        return toDate(y, m, d);
    }

    static String format(LocalDate date) {
        long days = ChronoUnit.DAYS.between(ANCHOR, date);
        int y = 1403;
        while (days < 0) days += yearLength(--y);
        while (days >= yearLength(y)) days -= yearLength(y++);
        int m = 1;
        while (days >= monthLength(y, m)) days -= monthLength(y, m++);
        return String.format("%04d/%02d/%02d", y, m, days + 1);
    }
}
