/*
 * Exposes the product list screen's toolbar, the sort and filter controls with their labels, the
 * view mode icon, the scroll container, the list and a progress view. inflate casts the inflated
 * root to CoordinatorLayout, and the private constructor then resolves each id once against it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import shop.hyperonline.R;

/**
 * View binding of activity_product_list (ProductListActivity).
 */
public final class ProductListBinding {

    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView searchBtn;

    @NonNull
    public final View sortBtn;

    @NonNull
    public final TextView sortTv;

    @NonNull
    public final View filterBtn;

    @NonNull
    public final TextView filterTv;

    @NonNull
    public final ImageView viewModeIcon;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View progressBar;

    /** The same list as recyclerView (the column toggle's name for it). */
    @NonNull
    public final RecyclerView productsRecycler;

    /**
     * Lookups are unchecked; an id missing from activity_product_list leaves its field null.
     */
    private ProductListBinding(@NonNull CoordinatorLayout root) {
        this.root = root;
        this.backBtn = root.findViewById(R.id.back_btn);
        this.titleText = root.findViewById(R.id.title_text);
        this.searchBtn = root.findViewById(R.id.search_btn);
        this.sortBtn = root.findViewById(R.id.sort_btn);
        this.sortTv = root.findViewById(R.id.sort_tv);
        this.filterBtn = root.findViewById(R.id.filter_btn);
        this.filterTv = root.findViewById(R.id.filter_tv);
        this.viewModeIcon = root.findViewById(R.id.view_mode_icon);
        this.scrollView = root.findViewById(R.id.scroll_view);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.progressBar = root.findViewById(R.id.progress_bar);
        // Copies the reference after recyclerView is assigned, so an adapter or layout manager set
        // through either name is seen through the other.
        this.productsRecycler = recyclerView;
    }

    @NonNull
    public static ProductListBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast happens before the constructor, so a wrong root type throws ClassCastException
        // before any lookup runs.
        return new ProductListBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_product_list, null, false));
    }
}
