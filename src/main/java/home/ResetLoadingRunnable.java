package home;

import app.shop.ui.SingleUse;

/**
 * Ends a refresh by clearing the refresh event and the loading flag. isLoading is set to true only
 * when flag is true.
 */
public final class ResetLoadingRunnable implements va.a_2 {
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
        homeViewModel.refreshEvent.j(new SingleUse<>(Boolean.FALSE));
        homeViewModel.loading.j(Boolean.FALSE);
        if (z) {
            homeViewModel.isLoading.j(Boolean.TRUE);
        }
    }
}
