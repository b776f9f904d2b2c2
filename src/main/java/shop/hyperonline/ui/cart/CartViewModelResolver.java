package shop.hyperonline.ui.cart;

import androidx.fragment.app.n;

import app.cart.CartViewModel;

import errors.ErrorUtils;

import functions.Action;

import qualifiers.QualifierSource;

import runtime.BaseTask;
import runtime.ReflectionFactory;

/**
 * Resolves CartViewModel for storeOwner using factory. The qualifier and parameters arguments are
 * not stored, and null is passed in their place.
 */
public final class CartViewModelResolver extends BaseTask implements Action {

    public final n storeOwner;

    public final Action factory;

    @Override
    public Object invoke() {
        return ErrorUtils.resolveViewModel(this.storeOwner, null, this.factory, ReflectionFactory.kotlinClass(CartViewModel.class), null);
    }

    public CartViewModelResolver(n storeOwner, QualifierSource qualifier, Action factory, Action parameters) {
        super(0);
        this.storeOwner = storeOwner;
        this.factory = factory;
    }
}
