/*
 * Gives the FAQ screen its title bar views and list by id from activity_simple_list, the layout
 * SimpleListBinding also reads; the root view must be a CoordinatorLayout.
 */
package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import shop.hyperonline.R;

/**
 * Binding for activity_simple_list (FAQ): a title bar with a back button and a list.
 */
public final class FaqListBinding {
    @NonNull public final CoordinatorLayout root;
    @NonNull public final View backButton;
    @NonNull public final TextView titleText;
    @NonNull public final RecyclerView faqList;

    private FaqListBinding(@NonNull View v) {
        root = (CoordinatorLayout) v;
        backButton = v.findViewById(R.id.back_button);
        titleText = v.findViewById(R.id.title_text);
        // The list's id is list; only the field name here differs from SimpleListBinding.
        faqList = v.findViewById(R.id.list);
    }

    @NonNull
    public static FaqListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ parameters apply only once the view is
        // attached.
        return new FaqListBinding(inflater.inflate(R.layout.activity_simple_list, null, false));
    }
}
