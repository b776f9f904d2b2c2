package views;

import android.view.View;

/** Stand-in: androidx.viewbinding.ViewBindings.findChildViewById under the name the code uses. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewLookup.findChildViewById(rootView, id);
    }
}
