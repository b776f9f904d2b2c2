package shop.hyperonline.ui.cart;

import androidx.fragment.app.n;

import functions.Action;

import lifecycle.OwnerHolder;

import runtime.BaseTask;

import util.KotlinIntrinsics;

/**
 * Action that, on each invoke, wraps the result of N() on the given owner in a new OwnerHolder.
 */
public final class StoreOwnerFactory extends BaseTask implements Action {

    public final n storeOwner;

    @Override
    public Object invoke() {
        n storeOwner = this.storeOwner;
        KotlinIntrinsics.checkNotNullParameter(storeOwner, "storeOwner");
        return new OwnerHolder(storeOwner.getViewModelStore());
    }

    public StoreOwnerFactory(n storeOwner) {
        super(0);
        this.storeOwner = storeOwner;
    }
}
