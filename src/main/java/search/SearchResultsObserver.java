/*
 * One observer class serves three live values, with kind picking the branch. Kind 0 shows a
 * non-empty list of past searches in the results row. Kind 1 shows a message as a snackbar, and
 * any other kind shows it as an error notification. Kind 0 replaces the activity's latestAdapter,
 * which SearchStateObserver kind 0 also writes, so whichever runs last holds that field.
 */
package search;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import binding.ActivitySearchBinding;
import k4.c_2;
import app.shop.ui.MessageHost;
import app.shop.ui.SingleUse;

import shop.hyperonline.ui.home.search.SearchActivity;

public final class SearchResultsObserver implements Observer {
    public final int kind;
    public final SearchActivity activity;

    public SearchResultsObserver(SearchActivity activity, int kind) {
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
                // Stays true for a null or empty list. For example, a list of 3 entries flips it
                // to false, and the row is filled.
                boolean isEmpty = true;
                if (list != null && !list.isEmpty()) {
                    isEmpty = false;
                }
                if (!isEmpty) {
                    ActivitySearchBinding binding = activity.getBinding();
                    // The title is only made visible here and is not hidden again if a later list
                    // is empty.
                    binding.resultsTitleTv.setVisibility(0);
                    RecyclerView recyclerView = binding.resultsRv;
                    // Orientation 0 is horizontal and false means not reversed, so the entries
                    // form one scrolling row.
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity, 0, false));
                    c_2.j(list, "it");
                    // A new adapter is built for each non-empty list, with the activity as its
                    // click listener.
                    activity.latestAdapter = new LatestSearchAdapter(list, activity);
                    recyclerView.setAdapter(activity.latestAdapter);
                    return;
                }
                return;
            }
            case 1: {
                SearchActivity activity = this.activity;
                SingleUse singleUse = (SingleUse) obj;
                int init = SearchActivity.INIT_MARKER;
                c_2.k(activity, "this$0");
                // A null event is skipped here, and a null message inside it is also skipped.
                if (singleUse != null) {
                    String message = (String) singleUse.take();
                    if (message != null) {
                        MessageHost.MessageHostDefaults.showSnackbarWithDefaults(activity, message, 0, 2, null);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                SearchActivity activity = this.activity;
                SingleUse singleUse = (SingleUse) obj;
                int init = SearchActivity.INIT_MARKER;
                c_2.k(activity, "this$0");
                // Unlike kind 1, this branch calls take() without checking the event first.
                String message = (String) singleUse.take();
                if (message != null) {
                    MessageHost.MessageHostDefaults.showErrorNotificationWithDefaults(activity, activity, null, message, 0, 10, null);
                    return;
                }
                return;
            }
        }
    }
}
