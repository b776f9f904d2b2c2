package runnables;

import android.view.View;

import app.ui.binding.ProductRowBinding;

/**
 * ProductAdapter's large row (kind 4): when the product has no count any more, the stepper closes.
 */
public final class RowResetRunnable implements Runnable {
    public final Object binding;
    public final int kind;

    public RowResetRunnable(Object binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ProductRowBinding) binding).addToCartLayout.container.setVisibility(View.GONE);
    }
}
