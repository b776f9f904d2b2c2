/*
 * Click listener whose onClick has no effect for any kind. ProductSpinnerClickListener installs
 * firstAction on an item row's increase button, so later taps there are absorbed.
 */
package app.shop.ui;

import android.view.View;


public final class ActionClickListener implements View.OnClickListener {

    public final int kind;

    public ActionClickListener(int kind) {
        this.kind = kind;
    }

    public static final ActionClickListener firstAction = new ActionClickListener(0);

    public static final ActionClickListener secondAction = new ActionClickListener(1);

    public static final ActionClickListener thirdAction = new ActionClickListener(2);

    @Override
    public final void onClick(View view) {
        // Kind 0, kind 1 and every other value each reach a branch that only breaks.
        switch (kind) {
            case 0:
                break;
            case 1: {
                break;
            }
            default: {
                break;
            }
        }
    }
}
