package app.observers;

import io.reactivex.functions.Action;

import orderhistory.OrderHistoryDetailViewModel;

/**
 * Ends the order detail's loading when a request finishes (kind 19, the only one used).
 */
public final class StopLoadingAction implements Action {
    public final OrderHistoryDetailViewModel viewModel;
    public final int kind;

    public StopLoadingAction(OrderHistoryDetailViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        viewModel.loading.setValue(Boolean.FALSE);
    }
}
