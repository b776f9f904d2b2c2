/*
 * When a request succeeds, wraps the response's message in a SingleUse and posts it to the view
 * model's messageEvent, where observers can take it. The disposables container is passed to the
 * base observer.
 */
package search;

import k4.c_2;
import app.model.MessageResponse;
import app.shop.ui.ErrorObserver;
import app.shop.ui.SingleUse;

public final class ErrorResultHandler extends ErrorObserver {
    public final SearchViewModel viewModel;

    public ErrorResultHandler(SearchViewModel searchViewModel, ta.a_2 disposables) {
        super(disposables);
        this.viewModel = searchViewModel;
    }

    @Override // app.shop.ui.ErrorObserver
    public void onSuccess(Object obj) {
        MessageResponse response = (MessageResponse) obj;
        c_2.k(response, "t");
        this.viewModel.messageEvent.setValue(new SingleUse<>(response.getMessage()));
    }
}
