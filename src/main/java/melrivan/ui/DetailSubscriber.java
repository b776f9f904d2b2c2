/*
 * Observer that, on success, casts the value to MelrivanDescResponse, checks it is not null and
 * publishes it to the view model's detailState. Errors are left to ErrorObserver, which also
 * receives the disposables container.
 */
package melrivan.ui;

import app.shop.ui.ErrorObserver;

import intrinsics.KotlinIntrinsics;

import app.model.MelrivanDescResponse;

public final class DetailSubscriber extends ErrorObserver {
    public final MelrivanViewModel viewModel;

    @Override
    public final void onSuccess(Object value) {
        MelrivanDescResponse t = (MelrivanDescResponse) value;
        KotlinIntrinsics.checkParameterNotNull(t, "t");
        this.viewModel.detailState.setValue(t);
    }

    public DetailSubscriber(MelrivanViewModel melrivanViewModel, ta.a_2 compositeDisposable) {
        super(compositeDisposable);
        this.viewModel = melrivanViewModel;
    }
}
