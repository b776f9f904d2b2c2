package tasks;

import android.view.View;

import app.ui.binding.ProductItemBinding;

/**
 * ProductAdapter's small item (kind 1): when the product has no count any more, the stepper closes.
 */
public final class HideCartRunnable implements Runnable {
    public final Object binding;
    public final int kind;

    public HideCartRunnable(Object binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ProductItemBinding) binding).addToCartLayout.container.setVisibility(View.GONE);
    }
}
