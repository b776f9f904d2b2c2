package regulation;

import ir.hamsaa.persiandatepicker.PersianPickerDate;
import ir.hamsaa.persiandatepicker.PersianPickerListener;
import shop.hyperonline.ui.home.marketregulation.MarketRegulationActivity;

/** The birth date chosen in the Persian date picker goes into the form and the view model. */
public final class DateSelectionListener implements PersianPickerListener {
    public final MarketRegulationActivity activity;

    public DateSelectionListener(MarketRegulationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(PersianPickerDate date) {
        String birthDate = date.getPersianYear() + "/" + date.getPersianMonth() + "/" + date.getPersianDay();
        activity.getViewModel().birthDate = birthDate;
        activity.getBinding().birthdateInput.setText(birthDate, false);
    }

    @Override
    public void onDismissed() {
    }
}
