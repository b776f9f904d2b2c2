/*
 * Turns a Koin scope and the caller's parameters into a ProductDetailViewModel: the Bundle comes
 * from parameter 0, the services from the scope.
 */
package shop.hyperonline;

import android.os.Bundle;

import functions.Builder;

import lambdas.BaseTask;
import lambdas.ReflectionFactory;

import network.ShopApi;

import org.koin.core.parameter.DefinitionParameters;

import app.productdetail.handlers.ProductDetailViewModel;

import runtime.KotlinIntrinsics;

import org.koin.core.scope.Scope;

import user.UserRepository;

/**
 * Builder for ProductDetailViewModel: the caller-supplied Bundle (extras "data", "id") with the scope's ShopApi and UserRepository.
 */
public final class ProductDetailDefinition extends BaseTask implements Builder {
    public static final ProductDetailDefinition INSTANCE = new ProductDetailDefinition();

    public ProductDetailDefinition() {
        super(2);
    }

    @Override // functions.Builder
    public Object build(Object _this, Object obj) {
        Scope viewModel = (Scope) _this;
        DefinitionParameters $destruct$ = (DefinitionParameters) obj;
        // Both checks run before elementAt, so a null scope or parameter set fails here, named,
        // rather than deeper in.
        KotlinIntrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        KotlinIntrinsics.checkNotNullParameter($destruct$, "<name for destructuring parameter 0>");
        // HamyariActivity passes intent.extras or an empty Bundle, so this slot is filled there.
        Bundle bundle = (Bundle) $destruct$.elementAt(0, ReflectionFactory.kclass(Bundle.class));
        // Each get resolves by class alone, with no qualifier or parameters.
        return new ProductDetailViewModel(bundle, (ShopApi) viewModel.get(ReflectionFactory.kclass(ShopApi.class), null, null),
                (UserRepository) viewModel.get(ReflectionFactory.kclass(UserRepository.class), null, null));
    }
}
