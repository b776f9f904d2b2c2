/*
 * Click listener with four shared instances whose onClick returns immediately for any kind.
 * ProductRetryListener installs fourthAction, which has kind 3, on a search row's increase button,
 * and that kind reaches the default branch.
 */
package app.shop.ui;

import android.view.View;


public final class MelrivanClickListener implements View.OnClickListener {

    public final int kind;

    public MelrivanClickListener(int kind) {
        this.kind = kind;
    }

    public static final MelrivanClickListener firstAction = new MelrivanClickListener(0);

    public static final MelrivanClickListener secondAction = new MelrivanClickListener(1);

    public static final MelrivanClickListener thirdAction = new MelrivanClickListener(2);

    public static final MelrivanClickListener fourthAction = new MelrivanClickListener(3);

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 2 each have their own return, and other kinds use default.
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }
}
