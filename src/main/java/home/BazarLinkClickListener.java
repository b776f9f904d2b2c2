/*
 * Click handler for a bottom-sheet button: it dismisses the dialog, hands the stored link to
 * HomeFragment.openUrl, and, when finishActivity is true, finishes the activity hosting the
 * fragment.
 */
package home;

import android.app.Dialog;
import android.view.View;

import shop.hyperonline.ui.home.HomeFragment;

public final class BazarLinkClickListener implements View.OnClickListener {
    /**
     * When true, the host activity is finished after the link has been passed to openUrl.
     */
    public final boolean finishActivity;
    public final Dialog dialog;
    public final HomeFragment fragment;
    public final String link;

    public BazarLinkClickListener(Dialog dialog, HomeFragment fragment, String str, boolean z) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.link = str;
        this.finishActivity = z;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        HomeFragment homeFragment = this.fragment;
        String str = this.link;
        boolean z = this.finishActivity;
        int i = HomeFragment.DEFAULT_TYPE;
        k4.c_2.k(dialog, "$bottomSheetDialog");
        k4.c_2.k(homeFragment, "this$0");
        k4.c_2.k(str, "$bazarLink");
        // Dismissal comes first, so the sheet is closed before openUrl runs and before the
        // activity can be finished.
        dialog.dismiss();
        homeFragment.openUrl(str);
        if (z) {
            homeFragment.requireActivity().finish();
        }
    }
}
