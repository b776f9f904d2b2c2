/*
 * Gives the order history screen its title bar views and list by id from activity_simple_list,
 * whose root view must be a CoordinatorLayout or the cast fails.
 */
package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import shop.hyperonline.R;

/**
 * Binding for activity_simple_list (order history): a title bar with a back button and a list.
 */
public final class SimpleListBinding {
    @NonNull public final CoordinatorLayout root;
    @NonNull public final View backButton;
    @NonNull public final TextView titleText;
    @NonNull public final RecyclerView list;

    private SimpleListBinding(@NonNull View v) {
        root = (CoordinatorLayout) v;
        // findViewById returns null when the layout lacks an id, and these fields would then hold
        // null despite the annotation.
        backButton = v.findViewById(R.id.back_button);
        titleText = v.findViewById(R.id.title_text);
        list = v.findViewById(R.id.list);
    }

    @NonNull
    public static SimpleListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, for use as an activity's content view; the root's layout_
        // parameters are therefore not applied until it is attached.
        return new SimpleListBinding(inflater.inflate(R.layout.activity_simple_list, null, false));
    }
}
