/*
 * Click listener with eight shared instances, kinds 0 to 7, whose onClick does nothing for any
 * kind. ProductSpinnerClickListener installs secondAction on a product card's increase button
 * after sending an increase, so repeat taps there have no effect.
 */
package app.shop.ui;

import android.view.View;


public final class AllActionClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick. Every branch is empty, so the value only tells the
     * instances apart.
     */
    public final int kind;

    public AllActionClickListener(int kind) {
        this.kind = kind;
    }

    public static final AllActionClickListener firstAction = new AllActionClickListener(0);

    public static final AllActionClickListener secondAction = new AllActionClickListener(1);

    public static final AllActionClickListener thirdAction = new AllActionClickListener(2);

    public static final AllActionClickListener fourthAction = new AllActionClickListener(3);

    public static final AllActionClickListener fifthAction = new AllActionClickListener(4);

    public static final AllActionClickListener sixthAction = new AllActionClickListener(5);

    public static final AllActionClickListener seventhAction = new AllActionClickListener(6);

    public static final AllActionClickListener eighthAction = new AllActionClickListener(7);

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 1 share a label, and kind 7 and any value outside 0 to 6 reach default. Each
        // path just breaks.
        switch (kind) {
            case 0:
            case 1:
                break;
            case 2: {
                break;
            }
            case 3: {
                break;
            }
            case 4: {
                break;
            }
            case 5: {
                break;
            }
            case 6: {
                break;
            }
            default: {
                break;
            }
        }
    }

    /** The blocked increase button of the melrivan screen (CartStateObserver): a tap does nothing. */
    public static final AllActionClickListener INSTANCE = new AllActionClickListener(0);
}
