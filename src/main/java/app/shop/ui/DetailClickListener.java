/*
 * Click listener with four shared instances whose onClick returns immediately for every kind.
 * ProductRetryListener installs firstAction on a product row's decrease button after a decrease is
 * sent, so further taps there do nothing.
 */
package app.shop.ui;

import android.view.View;


public final class DetailClickListener implements View.OnClickListener {

    public final int kind;

    public DetailClickListener(int kind) {
        this.kind = kind;
    }

    public static final DetailClickListener firstAction = new DetailClickListener(0);

    public static final DetailClickListener secondAction = new DetailClickListener(1);

    public static final DetailClickListener thirdAction = new DetailClickListener(2);

    public static final DetailClickListener fourthAction = new DetailClickListener(3);

    @Override
    public final void onClick(View view) {
        // Kind 1 falls into kind 0, while kinds 2, 3 and any other value return on their own.
        switch (kind) {
            case 1:
                // fall-through
            case 0:
                return;
            case 2:
                return;
            default:
                return;
        }
    }

    /** The no-op listener set on the detail cart icon at the stock limit. */
    public static final DetailClickListener INSTANCE = new DetailClickListener(0);
}
