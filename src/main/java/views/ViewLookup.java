package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in: androidx.viewbinding.ViewBindings.findChildViewById under the name the code uses
 * (the body is that method's own loop; the viewbinding artifact is not on the class path).
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The same lookup, called with the arguments the other way round. */
    public static <T extends View> T findChildViewById(int id, View rootView) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
