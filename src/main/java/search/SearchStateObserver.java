/*
 * Drives the latest-searches area of the search activity, with kind picking the branch. Kind 0
 * fills the latest row from a non-empty list of past searches. Any other kind shows or hides the
 * empty-state view from an EmptyState value. Building the list sets the activity's shared
 * latestAdapter field before attaching it.
 */
package search;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import binding.ActivitySearchBinding;
import k4.c_2;
import app.model.EmptyState;

import shop.hyperonline.ui.home.search.SearchActivity;

public final class SearchStateObserver implements Observer {
    public final int kind;
    public final SearchActivity activity;

    public SearchStateObserver(SearchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                SearchActivity activity = this.activity;
                List list = (List) obj;
                int init = SearchActivity.INIT_MARKER;
                c_2.k(activity, "this$0");
                // Null and empty lists both leave isEmpty true, and nothing on screen changes.
                boolean isEmpty = true;
                if (list != null && !list.isEmpty()) {
                    isEmpty = false;
                }
                if (!isEmpty) {
                    ActivitySearchBinding binding = activity.getBinding();
                    // The title is only made visible here; an empty list later does not hide it.
                    binding.latestTitleTv.setVisibility(0);
                    RecyclerView recyclerView = binding.latestRv;
                    // Orientation 0 lays the past searches out in one horizontal, non-reversed
                    // row.
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity, 0, false));
                    c_2.j(list, "it");
                    activity.latestAdapter = new LatestSearchAdapter(list, activity);
                    recyclerView.setAdapter(activity.latestAdapter);
                    return;
                }
                return;
            }
            default: {
                SearchActivity activity = this.activity;
                EmptyState emptyState = (EmptyState) obj;
                int init = SearchActivity.INIT_MARKER;
                c_2.k(activity, "this$0");
                // isShow true gives visibility 0 (VISIBLE), and false gives 8 (GONE), so the
                // hidden view takes no space.
                activity.getBinding().emptyStateView.setVisibility(emptyState.isShow() ? 0 : 8);
                return;
            }
        }
    }
}
