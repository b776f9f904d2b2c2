package listeners;

import android.view.View;

import databinding.ActivityBuySubscriptionBinding;

/** A tap on the 6-month plan row (kind 9) toggles its checkbox. */
public final class BindingItemListener implements View.OnClickListener {
    public final ActivityBuySubscriptionBinding binding;

    public BindingItemListener(int kind, ActivityBuySubscriptionBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        binding.sixMountSubscriptionCb.setChecked(!binding.sixMountSubscriptionCb.isChecked());
    }
}
