/*
 * Reflects loading flags on the search activity, with kind choosing which flag it serves. Kind 0
 * drives the products spinner and fades the product and customs lists and their titles. Any other
 * kind drives only the customs spinner. The activity's binding is fetched on each change, so
 * values must arrive only while that binding exists.
 */
package search;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import k4.c_2;

import shop.hyperonline.ui.home.search.SearchActivity;

public final class SearchLoadingObserver implements Observer {
    public final int kind;
    public final SearchActivity activity;

    public SearchLoadingObserver(SearchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                SearchActivity activity = this.activity;
                Boolean loading = (Boolean) obj;
                int init = SearchActivity.INIT_MARKER;
                c_2.k(activity, "this$0");
                ProgressBar progressBar = activity.getBinding().productsProgressBar;
                c_2.j(loading, "it");
                // Visibility 0 is VISIBLE and 8 is GONE, so the spinner takes no space when not
                // loading.
                progressBar.setVisibility(loading.booleanValue() ? 0 : 8);
                // While loading, alpha 0.5 leaves the lists half-faded behind the spinner, and 1.0
                // restores them once loading ends.
                activity.getBinding().productsRv.setAlpha(loading.booleanValue() ? 0.5f : 1.0f);
                activity.getBinding().customsTitleTv.setAlpha(loading.booleanValue() ? 0.5f : 1.0f);
                activity.getBinding().customsRv.setAlpha(loading.booleanValue() ? 0.5f : 1.0f);
                activity.getBinding().productsTitleTv.setAlpha(loading.booleanValue() ? 0.5f : 1.0f);
                return;
            }
            default: {
                SearchActivity activity = this.activity;
                Boolean loading = (Boolean) obj;
                int init = SearchActivity.INIT_MARKER;
                c_2.k(activity, "this$0");
                ProgressBar progressBar = activity.getBinding().customsProgressBar;
                c_2.j(loading, "it");
                // Here only the spinner toggles, with no fading of other views.
                progressBar.setVisibility(loading.booleanValue() ? 0 : 8);
                return;
            }
        }
    }
}
