package shop.hyperonline;

import functions.Builder;

import lambdas.BaseTask;
import lambdas.ReflectionFactory;

import params.ViewModelParams;

import runtime.KotlinIntrinsics;

import scope.Scope;

import tokenorder.TokenOrderViewModel;

import user.UserRepository;

/**
 * Builder for TokenOrderViewModel, fed with the UserRepository resolved from the calling scope.
 */
public final class TokenOrderViewModelDef extends BaseTask implements Builder {
    public static final TokenOrderViewModelDef INSTANCE = new TokenOrderViewModelDef();

    public TokenOrderViewModelDef() {
        super(2);
    }

    @Override // functions.Builder
    public Object build(Object _this, Object obj) {
        Scope viewModel = (Scope) _this;
        ViewModelParams it = (ViewModelParams) obj;
        KotlinIntrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        KotlinIntrinsics.checkNotNullParameter(it, "it");
        return new TokenOrderViewModel((UserRepository) viewModel.get(ReflectionFactory.kclass(UserRepository.class), null, null));
    }
}
