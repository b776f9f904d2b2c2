package k5;

import app.shop.ui.BaseViewModel;

import io.reactivex.functions.Action;

/** The finally action of a UserDataViewModel request (the model comes in as BaseViewModel): clears loading. */
public final class p_2 implements Action {
    public final BaseViewModel viewModel;
    public final int kind;

    public p_2(BaseViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        viewModel.loading.setValue(Boolean.FALSE);
    }
}
