/*
 * Receives a loaded comments response and publishes its list through the view model's options
 * LiveData. An empty list also posts an EmptyState carrying the empty-comment-list string.
 */
package app.productdetail.handlers;

import checks.NullChecks;

import app.shop.ui.ErrorObserver;


import app.model.CommentsResponse;
import app.model.EmptyState;

import shop.hyperonline.R;

public final class CommentsLoadedObserver extends ErrorObserver {
    public final ProductDetailViewModel viewModel;

    public CommentsLoadedObserver(ProductDetailViewModel viewModel, ta.a_2 disposables) {
        super(disposables);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object o) {
        CommentsResponse t = (CommentsResponse) o;
        NullChecks.checkParameter(t, "t");
        // A null list returns before any LiveData changes, so the earlier comments and state stay
        // as they were.
        if (t.getComments() == null) {
            return;
        }
        ProductDetailViewModel productDetailViewModel = this.viewModel;
        productDetailViewModel.options.setValue(t.getComments());
        // An empty list is still published first, so observers of options see the cleared list as
        // well as the empty state.
        if (t.getComments().isEmpty()) {
            productDetailViewModel.userState.setValue(new EmptyState(true, R.string.empty_comment_list, true));
        }
    }
}
