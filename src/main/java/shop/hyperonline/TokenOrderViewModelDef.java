/*
 * Builder that App's module pairs with ProfileViewModel. It ignores its definition parameters and
 * builds the view model around the UserRepository resolved from the requesting scope.
 */
package shop.hyperonline;

import functions.Builder;

import lambdas.BaseTask;
import lambdas.ReflectionFactory;

import org.koin.core.parameter.DefinitionParameters;

import runtime.KotlinIntrinsics;

import org.koin.core.scope.Scope;

import profile.ProfileViewModel;

import user.UserRepository;

public final class TokenOrderViewModelDef extends BaseTask implements Builder {
    public static final TokenOrderViewModelDef INSTANCE = new TokenOrderViewModelDef();

    public TokenOrderViewModelDef() {
        super(2);
    }

    @Override // functions.Builder
    public Object build(Object _this, Object obj) {
        Scope viewModel = (Scope) _this;
        DefinitionParameters it = (DefinitionParameters) obj;
        KotlinIntrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        KotlinIntrinsics.checkNotNullParameter(it, "it");
        // The repository comes from the resolving scope by class alone, matching the
        // UserRepository entry registered in App's module.
        return new ProfileViewModel((UserRepository) viewModel.get(ReflectionFactory.kclass(UserRepository.class), null, null));
    }
}
