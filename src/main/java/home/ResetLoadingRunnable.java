package home;

import app.shop.ui.SingleUse;

/**
 * Ends a refresh by clearing the refresh event and the loading flag; a soft refresh (flag true)
 * also clears isLoading, which ends the pull-to-refresh.
 */
public final class ResetLoadingRunnable implements io.reactivex.functions.Action {
    public final boolean flag;
    public final HomeViewModel viewModel;

    public ResetLoadingRunnable(HomeViewModel viewModel, boolean z) {
        this.viewModel = viewModel;
        this.flag = z;
    }

    @Override
    public final void run() {
        HomeViewModel homeViewModel = this.viewModel;
        boolean z = this.flag;
        k4.c_2.k(homeViewModel, "this$0");
        homeViewModel.getRefreshEvent().setValue(new SingleUse<>(Boolean.FALSE));
        homeViewModel.loading.setValue(Boolean.FALSE);
        if (z) {
            homeViewModel.isLoading().setValue(Boolean.FALSE);
        }
    }
}
