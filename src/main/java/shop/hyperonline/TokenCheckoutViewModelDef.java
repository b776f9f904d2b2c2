/*
 * Builder that App's module registers under UserRepositoryViewModel. It accepts the resolving
 * scope and definition parameters, never reads the parameters, and constructs the view model with
 * the UserRepository resolved from that scope.
 */
package shop.hyperonline;

import app.account.password.UserRepositoryViewModel;

import functions.Builder;

import lambdas.BaseTask;
import lambdas.ReflectionFactory;

import org.koin.core.parameter.DefinitionParameters;

import runtime.KotlinIntrinsics;

import org.koin.core.scope.Scope;

import user.UserRepository;

public final class TokenCheckoutViewModelDef extends BaseTask implements Builder {
    public static final TokenCheckoutViewModelDef INSTANCE = new TokenCheckoutViewModelDef();

    public TokenCheckoutViewModelDef() {
        super(2);
    }

    @Override // functions.Builder
    public Object build(Object _this, Object obj) {
        Scope viewModel = (Scope) _this;
        DefinitionParameters it = (DefinitionParameters) obj;
        KotlinIntrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        KotlinIntrinsics.checkNotNullParameter(it, "it");
        // UserRepository is looked up by class with no qualifier, so the UserRepository entry in
        // App's module decides which object this view model gets. That is the same lookup onCreate
        // uses before calling loadToken.
        return new UserRepositoryViewModel((UserRepository) viewModel.get(ReflectionFactory.kclass(UserRepository.class), null, null));
    }
}
