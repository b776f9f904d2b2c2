package shop.hyperonline;

import functions.Builder;

import lambdas.BaseTask;
import lambdas.ReflectionFactory;

import network.ShopApi;

import org.koin.core.scope.Scope;

import app.misc.MiscListViewModel;

/**
 * Builder for MiscListViewModel, the order history list (App's AddressRepository entry), with the scope's ShopApi.
 */
public final class AddressDefinition extends BaseTask implements Builder {
    public static final AddressDefinition INSTANCE = new AddressDefinition();

    public AddressDefinition() {
        super(2);
    }

    @Override // functions.Builder
    public Object build(Object _this, Object obj) {
        Scope scope = (Scope) _this;
        return new MiscListViewModel((ShopApi) scope.get(ReflectionFactory.kclass(ShopApi.class), null, null));
    }
}
