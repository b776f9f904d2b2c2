package shop.hyperonline;

import functions.Builder;

import lambdas.BaseTask;
import lambdas.ReflectionFactory;

import network.ShopApi;

import org.koin.core.scope.Scope;

import app.misc.MiscViewModel;

/**
 * Builder for MiscViewModel, the FAQ list (App's BannerRepository entry), with the scope's ShopApi.
 */
public final class BannerDefinition extends BaseTask implements Builder {
    public static final BannerDefinition INSTANCE = new BannerDefinition();

    public BannerDefinition() {
        super(2);
    }

    @Override // functions.Builder
    public Object build(Object _this, Object obj) {
        Scope scope = (Scope) _this;
        return new MiscViewModel((ShopApi) scope.get(ReflectionFactory.kclass(ShopApi.class), null, null));
    }
}
