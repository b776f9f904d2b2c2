/*
 * Builds BuySubscriptionViewModel with the ShopApi found in the resolving scope; the parameters
 * argument is ignored, so the view model can be requested without any.
 */
package shop.hyperonline;

import functions.Builder;

import lambdas.BaseTask;
import lambdas.ReflectionFactory;

import network.ShopApi;

import org.koin.core.scope.Scope;

import subscriptions.BuySubscriptionViewModel;

/**
 * Builder for BuySubscriptionViewModel (App's PriceRepository entry) with the scope's ShopApi.
 */
public final class PriceDefinition extends BaseTask implements Builder {
    public static final PriceDefinition INSTANCE = new PriceDefinition();

    public PriceDefinition() {
        super(2);
    }

    @Override // functions.Builder
    public Object build(Object _this, Object obj) {
        Scope scope = (Scope) _this;
        // Koin throws here if no ShopApi definition is registered.
        return new BuySubscriptionViewModel((ShopApi) scope.get(ReflectionFactory.kclass(ShopApi.class), null, null));
    }
}
