package common;

import android.view.View;

import databinding.ActivityBuySubscriptionBinding;

/** A tap on the 1-month plan row (kind 11) toggles its checkbox. */
public final class BindingClickListener implements View.OnClickListener {
    public final ActivityBuySubscriptionBinding binding;

    public BindingClickListener(int kind, ActivityBuySubscriptionBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        binding.oneMountSubscriptionCb.setChecked(!binding.oneMountSubscriptionCb.isChecked());
    }
}
