/*
 * Click listener with six shared instances whose onClick does nothing for any kind.
 * ProductRetryClickListener installs firstAction on a product row's increase button right after
 * sending an increase, so taps there are ignored from then on.
 */
package app.shop.ui;

import android.view.View;


public final class MixedActionClickListener implements View.OnClickListener {

    public final int kind;

    public MixedActionClickListener(int kind) {
        this.kind = kind;
    }

    public static final MixedActionClickListener firstAction = new MixedActionClickListener(0);

    public static final MixedActionClickListener secondAction = new MixedActionClickListener(1);

    public static final MixedActionClickListener thirdAction = new MixedActionClickListener(2);

    public static final MixedActionClickListener fourthAction = new MixedActionClickListener(3);

    public static final MixedActionClickListener fifthAction = new MixedActionClickListener(4);

    public static final MixedActionClickListener sixthAction = new MixedActionClickListener(5);

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 4 each have their own break. Kind 5 or any other value reaches default, which
        // also only breaks.
        switch (kind) {
            case 0:
                break;
            case 1: {
                break;
            }
            case 2: {
                break;
            }
            case 3: {
                break;
            }
            case 4: {
                break;
            }
            default: {
                break;
            }
        }
    }
}
