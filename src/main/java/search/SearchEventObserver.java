/*
 * Observes message events for the search activity and shows an error notification for each one.
 * take() is called on every change, and a notification appears only when it yields a non-null
 * string.
 */
package search;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;

import k4.c_2;
import app.shop.ui.MessageHost;
import app.shop.ui.SingleUse;

import shop.hyperonline.ui.home.search.SearchActivity;

public final class SearchEventObserver implements Observer {
    public final SearchActivity activity;

    public SearchEventObserver(SearchActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        SearchActivity activity = this.activity;
        SingleUse singleUse = (SingleUse) obj;
        int init = SearchActivity.INIT_MARKER;
        c_2.k(activity, "this$0");
        String message = (String) singleUse.take();
        if (message != null) {
            MessageHost.MessageHostDefaults.showErrorNotificationWithDefaults(activity, activity, null, message, 0, 10, null);
        }
    }
}
