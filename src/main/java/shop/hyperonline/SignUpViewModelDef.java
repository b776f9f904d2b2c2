/*
 * Builds SignUpViewModel from two scope lookups, UserRepository and then ShopApi, in the
 * constructor's order; the receiver Scope and the parameters are both checked for null, though the
 * parameters are not otherwise read.
 */
package shop.hyperonline;

import app.account.password.SignUpViewModel;

import functions.Builder;

import lambdas.BaseTask;
import lambdas.ReflectionFactory;

import network.ShopApi;

import org.koin.core.parameter.DefinitionParameters;

import runtime.KotlinIntrinsics;

import org.koin.core.scope.Scope;

import user.UserRepository;

/**
 * Builder for SignUpViewModel, fed with the UserRepository and ShopApi resolved from the calling scope.
 */
public final class SignUpViewModelDef extends BaseTask implements Builder {
    public static final SignUpViewModelDef INSTANCE = new SignUpViewModelDef();

    public SignUpViewModelDef() {
        super(2);
    }

    @Override // functions.Builder
    public Object build(Object _this, Object obj) {
        Scope viewModel = (Scope) _this;
        DefinitionParameters it = (DefinitionParameters) obj;
        KotlinIntrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        KotlinIntrinsics.checkNotNullParameter(it, "it");
        // Lookups run left to right, UserRepository before ShopApi; a missing definition for
        // either throws before construction.
        return new SignUpViewModel((UserRepository) viewModel.get(ReflectionFactory.kclass(UserRepository.class), null, null), (ShopApi) viewModel.get(ReflectionFactory.kclass(ShopApi.class), null, null));
    }
}
