package shared;

import android.view.View;

import databinding.ActivityBuySubscriptionBinding;

/** A tap on the 1-year plan row (kind 13) toggles its checkbox. */
public final class BindingClickAction implements View.OnClickListener {
    public final ActivityBuySubscriptionBinding binding;

    public BindingClickAction(int kind, ActivityBuySubscriptionBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        binding.oneYearSubscriptionCb.setChecked(!binding.oneYearSubscriptionCb.isChecked());
    }
}
