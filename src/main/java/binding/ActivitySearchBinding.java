/*
 * Holds the views of the search screen's activity_search layout, each found by id from the
 * inflated root. That root is cast to CoordinatorLayout, and the rest are looked up without any
 * null check. The fields cover the search box with its close and search icons, several titled
 * lists with their progress bars (latest, results, customs, categories, products), and two empty
 * placeholder views.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import shop.hyperonline.R;

/**
 * View binding of activity_search (the search screen).
 */
public final class ActivitySearchBinding {

    /**
     * The cast in the constructor fails with ClassCastException if the layout's top element is not
     * a CoordinatorLayout.
     */
    @NonNull
    public final CoordinatorLayout root;
    /**
     * Every field from here is only as non-null as the layout makes it: findViewById returns null
     * for an id the layout lacks.
     */
    @NonNull
    public final EditText searchEt;
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final ImageView searchIv;
    @NonNull
    public final TextView requestProductTv;
    @NonNull
    public final TextView latestTitleTv;
    @NonNull
    public final RecyclerView latestRv;
    @NonNull
    public final TextView resultsTitleTv;
    @NonNull
    public final RecyclerView resultsRv;
    @NonNull
    public final TextView customsTitleTv;
    /**
     * customsProgressBar and productsProgressBar are separate views, each beside its own list, so
     * each list's loading state is shown on its own.
     */
    @NonNull
    public final ProgressBar customsProgressBar;
    @NonNull
    public final RecyclerView customsRv;
    /** The brand matches of the quick search. */
    @NonNull
    public final RecyclerView recycler;
    /**
     * emptyView and emptyStateView come from different ids, empty_view and empty_state_view, so
     * they are two separate views.
     */
    @NonNull
    public final View emptyView;
    @NonNull
    public final RecyclerView catsRv;
    @NonNull
    public final RecyclerView smallProductsRv;
    @NonNull
    public final TextView productsTitleTv;
    @NonNull
    public final ProgressBar productsProgressBar;
    @NonNull
    public final RecyclerView productsRv;
    @NonNull
    public final View emptyStateView;

    /**
     * Private, so inflate is the only way to get a binding; the ids are looked up once here, and
     * the fields keep the views for the binding's lifetime.
     */
    private ActivitySearchBinding(@NonNull View root) {
        this.root = (CoordinatorLayout) root;
        this.searchEt = root.findViewById(R.id.search_et);
        this.closeIv = root.findViewById(R.id.close_iv);
        this.searchIv = root.findViewById(R.id.search_iv);
        this.requestProductTv = root.findViewById(R.id.request_product_tv);
        this.latestTitleTv = root.findViewById(R.id.latest_title_tv);
        this.latestRv = root.findViewById(R.id.latest_rv);
        this.resultsTitleTv = root.findViewById(R.id.results_title_tv);
        this.resultsRv = root.findViewById(R.id.results_rv);
        this.customsTitleTv = root.findViewById(R.id.customs_title_tv);
        this.customsProgressBar = root.findViewById(R.id.customs_progress_bar);
        this.customsRv = root.findViewById(R.id.customs_rv);
        this.recycler = root.findViewById(R.id.recycler);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.catsRv = root.findViewById(R.id.cats_rv);
        this.smallProductsRv = root.findViewById(R.id.small_products_rv);
        this.productsTitleTv = root.findViewById(R.id.products_title_tv);
        this.productsProgressBar = root.findViewById(R.id.products_progress_bar);
        this.productsRv = root.findViewById(R.id.products_rv);
        this.emptyStateView = root.findViewById(R.id.empty_state_view);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, as an activity content view; the root's layout_ parameters take
        // effect only after it is attached.
        return new ActivitySearchBinding(inflater.inflate(R.layout.activity_search, null, false));
    }
}
