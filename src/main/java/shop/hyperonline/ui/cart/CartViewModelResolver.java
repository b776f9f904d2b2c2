/*
 * Builds the value behind CartFragment's lazy view model: invoke passes the stored fragment, the
 * factory action and CartViewModel's class to l_2.q and returns its result. The constructor
 * ignores the qualifier and parameters arguments.
 */
package shop.hyperonline.ui.cart;

import androidx.fragment.app.Fragment;

import app.cart.CartViewModel;

import androidx.emoji2.text.l_2;

import functions.Action;

import org.koin.core.qualifier.Qualifier;

import runtime.BaseTask;
import lambdas.ReflectionFactory;

public final class CartViewModelResolver extends BaseTask implements Action {

    public final Fragment storeOwner;

    public final Action factory;

    @Override
    public Object invoke() {
        return l_2.q(this.storeOwner, null, this.factory, ReflectionFactory.kclass(CartViewModel.class), null);
    }

    public CartViewModelResolver(Fragment storeOwner, Qualifier qualifier, Action factory, Action parameters) {
        super(0);
        this.storeOwner = storeOwner;
        this.factory = factory;
    }
}
