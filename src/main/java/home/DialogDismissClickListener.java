package home;

import android.app.Dialog;
import android.view.View;

import shop.hyperonline.ui.home.HomeFragment;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final boolean finishActivity;
    public final Dialog dialog;
    public final HomeFragment fragment;

    public DialogDismissClickListener(Dialog dialog, boolean z, HomeFragment homeFragment) {
        this.dialog = dialog;
        this.finishActivity = z;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        boolean z = this.finishActivity;
        androidx.fragment.app.Fragment host = this.fragment;
        int i = HomeFragment.DEFAULT_TYPE;
        k4.c_2.k(dialog, "$bottomSheetDialog");
        k4.c_2.k(host, "this$0");
        dialog.dismiss();
        // finish runs after dismiss, so the dialog is closed first; requireActivity throws
        // IllegalStateException if the fragment is no longer attached.
        if (z) {
            host.requireActivity().finish();
        }
    }
}
