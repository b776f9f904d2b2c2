// Stand-in under the code's obfuscated name for the Persian date picker's dialog (the library
// inlined as public fields, then a() shows it): a() hands the fields to PersianDatePickerDialog.
package ir.hamsaa.persiandatepicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

public final class g_2 {
    /** typeface */
    public static Typeface v;

    private final Context context;
    /** positive text */
    public String b = "OK";
    /** negative text */
    public String c = "Cancel";
    /** today text */
    public String j = "Today";
    /** today button visible */
    public boolean k;
    /** min year */
    public int h = 1300;
    /** max year */
    public int e = PersianDatePickerDialog.THIS_YEAR;
    /** the initial date */
    public final InitDate i = new InitDate();
    /** action text colour */
    public int l = Color.GRAY;
    /** title type */
    public int t = PersianDatePickerDialog.WEEKDAY_DAY_MONTH_YEAR;
    /** show in a bottom sheet */
    public boolean u;
    /** listener */
    public PersianPickerListener d;

    public g_2(Context context) {
        this.context = context;
    }

    /** show */
    public void a() {
        PersianDatePickerDialog dialog = new PersianDatePickerDialog(context)
                .setPositiveString(b).setNegativeString(c).setTodayButton(j).setTodayButtonVisible(k)
                .setMinYear(h).setMaxYear(e).setInitDate(i.year, i.month, i.day).setActionTextColor(l)
                .setTitleType(t).setShowInBottomSheet(u).setListener(d);
        if (v != null) {
            dialog.setTypeFace(v);
        }
        dialog.show();
    }

    /** The initial date; each part may be THIS_YEAR, THIS_MONTH or THIS_DAY. */
    public static final class InitDate {
        public int year = PersianDatePickerDialog.THIS_YEAR;
        public int month = PersianDatePickerDialog.THIS_MONTH;
        public int day = PersianDatePickerDialog.THIS_DAY;

        /** set */
        public void j(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }
    }
}
