package clicks;

import android.view.View;

import databinding.ActivityBuySubscriptionBinding;

/** A tap on the 3-month plan row (kind 14) toggles its checkbox. */
public final class BindingClickHandler implements View.OnClickListener {
    public final ActivityBuySubscriptionBinding binding;

    public BindingClickHandler(int kind, ActivityBuySubscriptionBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        binding.threeMountSubscriptionCb.setChecked(!binding.threeMountSubscriptionCb.isChecked());
    }
}
