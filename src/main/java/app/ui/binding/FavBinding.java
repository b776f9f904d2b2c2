/*
 * Inflates activity_simple_list for the favourites screen and keeps its back button, title and
 * list as fields. inflate passes the root, which has no parent, to the private constructor, and
 * the constructor casts it to CoordinatorLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import shop.hyperonline.R;

/**
 * Binding for activity_simple_list (favourites): a title bar with a back button and a list.
 */
public final class FavBinding {
    @NonNull public final CoordinatorLayout root;
    @NonNull public final View backButton;
    @NonNull public final TextView titleText;
    @NonNull public final RecyclerView listView;
    @NonNull public final View iconView;

    private FavBinding(@NonNull View v) {
        root = (CoordinatorLayout) v;
        backButton = v.findViewById(R.id.back_button);
        titleText = v.findViewById(R.id.title_text);
        listView = v.findViewById(R.id.list);
        // iconView is not a separate view but the back button under a second name, so any change
        // made through it affects the back button.
        iconView = backButton;
    }

    @NonNull
    public static FavBinding inflate(@NonNull LayoutInflater inflater) {
        return new FavBinding(inflater.inflate(R.layout.activity_simple_list, null, false));
    }
}
