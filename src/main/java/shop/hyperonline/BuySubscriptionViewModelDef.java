package shop.hyperonline;

import functions.Builder;

import lambdas.BaseTask;
import lambdas.ReflectionFactory;

import network.ShopApi;

import org.koin.core.scope.Scope;

import subscriptions.BuySubscriptionViewModel;

/**
 * Builder for BuySubscriptionViewModel with the scope's ShopApi. App's module has no entry for it
 * yet (the lead registers it as a view model).
 */
public final class BuySubscriptionViewModelDef extends BaseTask implements Builder {
    public static final BuySubscriptionViewModelDef INSTANCE = new BuySubscriptionViewModelDef();

    public BuySubscriptionViewModelDef() {
        super(2);
    }

    @Override // functions.Builder
    public Object build(Object _this, Object obj) {
        Scope scope = (Scope) _this;
        return new BuySubscriptionViewModel((ShopApi) scope.get(ReflectionFactory.kclass(ShopApi.class), null, null));
    }
}
