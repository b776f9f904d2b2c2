/*
 * Click listener with three shared instances whose onClick returns at once for every kind.
 * ProductSpinnerRetryListener installs firstAction on an item row's decrease button after sending
 * a decrease.
 */
package app.shop.ui;

import android.view.View;

public final class CategoryClickListener implements View.OnClickListener {

    public final int kind;

    public CategoryClickListener(int kind) {
        this.kind = kind;
    }

    public static final CategoryClickListener firstAction = new CategoryClickListener(0);

    public static final CategoryClickListener secondAction = new CategoryClickListener(1);

    public static final CategoryClickListener thirdAction = new CategoryClickListener(2);

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                return;
            default:
                return;
        }
    }
}
