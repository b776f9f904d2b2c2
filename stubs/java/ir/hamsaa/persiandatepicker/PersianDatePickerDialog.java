// Stand-in for the Persian date picker (ir.hamsaa.persiandatepicker), which no registry serves.
// A dialog with year, month and day wheels in the Solar Hijri calendar; OK hands the chosen
// date to the listener, cancel or dismissal calls onDismissed.
package ir.hamsaa.persiandatepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A builder whose setters only store options; show() resolves the THIS_* values against today's
 * date, clamps the start year and month into the wheel ranges, and rebuilds the day wheel's
 * maximum and the title after every wheel change. The OK button sets a flag before dismissing, so
 * the dismiss listener then skips onDismissed.
 */
public class PersianDatePickerDialog {

    public static final int THIS_YEAR = -1;
    public static final int THIS_MONTH = -2;
    public static final int THIS_DAY = -3;

    public static final int NO_TITLE = 0;
    public static final int WEEKDAY_DAY_MONTH_YEAR = 1;
    public static final int DAY_MONTH_YEAR = 2;

    private final Context context;
    private String positiveText = "OK";
    private String negativeText = "Cancel";
    private String todayText = "Today";
    private boolean todayButtonVisible;
    private int minYear = 1300;
    private int maxYear = THIS_YEAR;
    private int initYear = THIS_YEAR;
    private int initMonth = THIS_MONTH;
    private int initDay = THIS_DAY;
    private int actionTextColor = Color.GRAY;
    private Typeface typeface;
    private int titleType = WEEKDAY_DAY_MONTH_YEAR;
    private boolean showInBottomSheet;
    private PersianPickerListener listener;

    public PersianDatePickerDialog(Context context) {
        this.context = context;
    }

    public PersianDatePickerDialog setPositiveString(String text) {
        positiveText = text;
        return this;
    }

    public PersianDatePickerDialog setNegativeString(String text) {
        negativeText = text;
        return this;
    }

    public PersianDatePickerDialog setTodayButton(String text) {
        todayText = text;
        return this;
    }

    public PersianDatePickerDialog setTodayButtonVisible(boolean visible) {
        todayButtonVisible = visible;
        return this;
    }

    public PersianDatePickerDialog setMinYear(int year) {
        minYear = year;
        return this;
    }

    /** A year, or THIS_YEAR. */
    public PersianDatePickerDialog setMaxYear(int year) {
        maxYear = year;
        return this;
    }

    /** Each part may be THIS_YEAR, THIS_MONTH or THIS_DAY for today's. */
    public PersianDatePickerDialog setInitDate(int year, int month, int day) {
        initYear = year;
        initMonth = month;
        initDay = day;
        return this;
    }

    public PersianDatePickerDialog setActionTextColor(int color) {
        actionTextColor = color;
        return this;
    }

    public PersianDatePickerDialog setTypeFace(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public PersianDatePickerDialog setTitleType(int titleType) {
        this.titleType = titleType;
        return this;
    }

    public PersianDatePickerDialog setShowInBottomSheet(boolean showInBottomSheet) {
        this.showInBottomSheet = showInBottomSheet;
        return this;
    }

    public PersianDatePickerDialog setListener(PersianPickerListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        final PersianPickerDate today = PersianPickerDate.today();
        int lastYear = maxYear == THIS_YEAR ? today.getPersianYear() : maxYear;
        int firstYear = Math.min(minYear, lastYear);
        int year = initYear == THIS_YEAR ? today.getPersianYear() : initYear;
        int month = initMonth == THIS_MONTH ? today.getPersianMonth() : initMonth;
        int day = initDay == THIS_DAY ? today.getPersianDay() : initDay;

        final Dialog dialog = showInBottomSheet ? new BottomSheetDialog(context) : new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        final TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(typeface, Typeface.BOLD);
        title.setTextSize(18);
        if (titleType != NO_TITLE) {
            root.addView(title);
        }

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        final NumberPicker yearPicker = wheel(firstYear, lastYear, Math.max(firstYear, Math.min(lastYear, year)));
        final NumberPicker monthPicker = wheel(1, 12, Math.max(1, Math.min(12, month)));
        monthPicker.setDisplayedValues(PersianPickerDate.MONTH_NAMES);
        final NumberPicker dayPicker = wheel(1, 31, 1);
        wheels.addView(dayPicker);
        wheels.addView(monthPicker);
        wheels.addView(yearPicker);
        root.addView(wheels);

        final Runnable update = new Runnable() {
            @Override
            public void run() {
                int length = PersianPickerDate.monthLength(yearPicker.getValue(), monthPicker.getValue());
                dayPicker.setMaxValue(length);
                title.setText(titleOf(selected(yearPicker, monthPicker, dayPicker)));
            }
        };
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                update.run();
            }
        };
        yearPicker.setOnValueChangedListener(onChange);
        monthPicker.setOnValueChangedListener(onChange);
        dayPicker.setOnValueChangedListener(onChange);
        update.run();
        dayPicker.setValue(Math.max(1, Math.min(dayPicker.getMaxValue(), day)));
        update.run();

        LinearLayout actions = new LinearLayout(context);
        actions.setGravity(Gravity.END);
        final boolean[] chosen = {false};
        Button positive = action(positiveText);
        positive.setOnClickListener(v -> {
            chosen[0] = true;
            dialog.dismiss();
            if (listener != null) {
                listener.onDateSelected(selected(yearPicker, monthPicker, dayPicker));
            }
        });
        Button negative = action(negativeText);
        negative.setOnClickListener(v -> dialog.dismiss());
        if (todayButtonVisible) {
            Button todayButton = action(todayText);
            todayButton.setOnClickListener(v -> {
                yearPicker.setValue(today.getPersianYear());
                monthPicker.setValue(today.getPersianMonth());
                update.run();
                dayPicker.setValue(today.getPersianDay());
                update.run();
            });
            actions.addView(todayButton);
        }
        actions.addView(negative);
        actions.addView(positive);
        root.addView(actions);

        dialog.setOnDismissListener(d -> {
            if (!chosen[0] && listener != null) {
                listener.onDismissed();
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private NumberPicker wheel(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(false);
        return picker;
    }

    private Button action(String text) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(actionTextColor);
        button.setTypeface(typeface);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    private static PersianPickerDate selected(NumberPicker year, NumberPicker month, NumberPicker day) {
        return new PersianPickerDate(year.getValue(), month.getValue(), day.getValue());
    }

    private String titleOf(PersianPickerDate date) {
        String text = date.getPersianDay() + " " + PersianPickerDate.MONTH_NAMES[date.getPersianMonth() - 1]
                + " " + date.getPersianYear();
        if (titleType == WEEKDAY_DAY_MONTH_YEAR) {
            return PersianPickerDate.WEEKDAY_NAMES[date.dayOfWeek()] + " " + text;
        }
        return text;
    }
}
