/*
 * Click listener with six shared instances, kinds 0 to 5, whose onClick returns without effect for
 * every kind. ProductSpinnerRetryListener installs thirdAction on a product card's decrease button
 * while a decrease is pending.
 */
package app.shop.ui;

import android.view.View;


public final class MelrivanActionClickListener implements View.OnClickListener {

    public final int kind;

    public MelrivanActionClickListener(int kind) {
        this.kind = kind;
    }

    public static final MelrivanActionClickListener firstAction = new MelrivanActionClickListener(0);

    public static final MelrivanActionClickListener secondAction = new MelrivanActionClickListener(1);

    public static final MelrivanActionClickListener thirdAction = new MelrivanActionClickListener(2);

    public static final MelrivanActionClickListener fourthAction = new MelrivanActionClickListener(3);

    public static final MelrivanActionClickListener fifthAction = new MelrivanActionClickListener(4);

    public static final MelrivanActionClickListener sixthAction = new MelrivanActionClickListener(5);

    @Override
    public final void onClick(View view) {
        // Kind 3 returns on its own, kinds 0 and 1 share a return, kind 4 falls into kind 2, and
        // kind 5 reaches default. All of them end without doing any work.
        switch (kind) {
            case 3:
                return;
            case 0:
            case 1:
                return;
            case 4:

                // fall-through
            case 2:
                return;
            default:
                return;
        }
    }

    /** The capped increase button of a cart row (CartAdapter): a tap does nothing. */
    public static final MelrivanActionClickListener INSTANCE = new MelrivanActionClickListener(0);
}
