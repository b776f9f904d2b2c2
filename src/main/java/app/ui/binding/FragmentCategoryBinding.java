/*
 * Holds the category screen's views: the category and section lists, the toolbar, the main layout
 * and the search field. It does no lookups; the caller finds the views and passes them to the
 * constructor.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_category (CategoryFragment), looked up by the fragment itself.
 */
public final class FragmentCategoryBinding {

    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final RecyclerView categoryRv;

    @NonNull
    public final Toolbar homeToolbar;

    @NonNull
    public final LinearLayout mainLil;

    @NonNull
    public final EditText searchEt;

    @NonNull
    public final RecyclerView sectionRv;

    /**
     * Stores the given references as they are. categoryRv and sectionRv share a type, so swapping
     * them still compiles but binds the wrong list.
     */
    public FragmentCategoryBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout coordinatorLayout,
                                   @NonNull RecyclerView categoryRv, @NonNull Toolbar homeToolbar,
                                   @NonNull LinearLayout mainLil, @NonNull EditText searchEt,
                                   @NonNull RecyclerView sectionRv) {
        this.root = rootView;
        this.categoryRv = categoryRv;
        this.homeToolbar = homeToolbar;
        this.mainLil = mainLil;
        this.searchEt = searchEt;
        this.sectionRv = sectionRv;
    }
}
