package util;

import android.view.View;

import views.ViewLookup;

/** Stand-in: androidx.viewbinding.ViewBindings.findChildViewById under the name the code uses. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findView(View rootView, int id) {
        return ViewLookup.findChildViewById(rootView, id);
    }
}
