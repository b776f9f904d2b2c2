/*
 * Builds MarketRegulationViewModel around the ShopApi resolved by class from the calling scope,
 * ignoring any parameters the caller passes.
 */
package shop.hyperonline;

import functions.Builder;

import lambdas.BaseTask;
import lambdas.ReflectionFactory;

import network.ShopApi;

import org.koin.core.scope.Scope;

import regulation.MarketRegulationViewModel;

/**
 * Builder for MarketRegulationViewModel (App's ProfileRepository entry) with the scope's ShopApi.
 */
public final class ProfileDefinition extends BaseTask implements Builder {
    public static final ProfileDefinition INSTANCE = new ProfileDefinition();

    public ProfileDefinition() {
        super(2);
    }

    @Override // functions.Builder
    public Object build(Object _this, Object obj) {
        Scope scope = (Scope) _this;
        // Each build returns a new view model; a scope without a ShopApi definition makes this
        // lookup throw.
        return new MarketRegulationViewModel((ShopApi) scope.get(ReflectionFactory.kclass(ShopApi.class), null, null));
    }
}
