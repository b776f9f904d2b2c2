/*
 * Builds FavoritesViewModel around the ShopApi looked up by class in the resolving scope, with a
 * null qualifier and null parameters; the call's own parameters are not read.
 */
package shop.hyperonline;

import functions.Builder;

import lambdas.BaseTask;
import lambdas.ReflectionFactory;

import network.ShopApi;

import org.koin.core.scope.Scope;

import app.favorite.FavoritesViewModel;

/**
 * Builder for FavoritesViewModel (App's ProductCatalog entry) with the scope's ShopApi.
 */
public final class ProductCatalogDefinition extends BaseTask implements Builder {
    public static final ProductCatalogDefinition INSTANCE = new ProductCatalogDefinition();

    public ProductCatalogDefinition() {
        super(2);
    }

    @Override // functions.Builder
    public Object build(Object _this, Object obj) {
        Scope scope = (Scope) _this;
        // Each call returns a fresh FavoritesViewModel; Koin throws if ShopApi is missing.
        return new FavoritesViewModel((ShopApi) scope.get(ReflectionFactory.kclass(ShopApi.class), null, null));
    }
}
