package shop.hyperonline.ui.cart;

import androidx.fragment.app.Fragment;

import functions.Action;

import org.koin.androidx.viewmodel.ViewModelOwner;

import runtime.BaseTask;

import util.KotlinIntrinsics;

/**
 * Action that, on each invoke, wraps the owner's view model store in a new ViewModelOwner.
 */
public final class StoreOwnerFactory extends BaseTask implements Action {

    public final Fragment storeOwner;

    @Override
    public Object invoke() {
        Fragment storeOwner = this.storeOwner;
        KotlinIntrinsics.checkNotNullParameter(storeOwner, "storeOwner");
        return new ViewModelOwner(storeOwner.getViewModelStore(), null);
    }

    public StoreOwnerFactory(Fragment storeOwner) {
        super(0);
        this.storeOwner = storeOwner;
    }
}
