// Stand-in for the Persian date picker (ir.hamsaa.persiandatepicker), which no registry serves.
package ir.hamsaa.persiandatepicker;

public interface PersianPickerListener {
    void onDateSelected(PersianPickerDate persianPickerDate);

    void onDismissed();
}
