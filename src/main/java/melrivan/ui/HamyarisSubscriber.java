package melrivan.ui;

import app.shop.ui.ErrorObserver;

import intrinsics.KotlinIntrinsics;

import app.model.MelrivanProductListResponse;

/**
 * Passes the Melrivan list from a successful response to hamyarisState.
 */
public final class HamyarisSubscriber extends ErrorObserver {
    public final MelrivanViewModel viewModel;

    @Override
    public final void onSuccess(Object value) {
        // The response must be a MelrivanProductListResponse, or the cast throws.
        MelrivanProductListResponse t = (MelrivanProductListResponse) value;
        KotlinIntrinsics.checkParameterNotNull(t, "t");
        // Only the inner list is kept, not the whole response.
        this.viewModel.hamyarisState.setValue(t.getHamyaris());
    }

    public HamyarisSubscriber(MelrivanViewModel melrivanViewModel, ta.a_2 compositeDisposable) {
        super(compositeDisposable);
        this.viewModel = melrivanViewModel;
    }
}
