/*
 * Builds UserDataViewModel with ShopApi and UserRepository resolved from the calling scope, in
 * that order; the receiver and the parameters are null-checked, but nothing is read from the
 * parameters.
 */
package shop.hyperonline;

import app.ui.userdata.UserDataViewModel;

import functions.Builder;

import lambdas.BaseTask;
import lambdas.ReflectionFactory;

import network.ShopApi;

import org.koin.core.parameter.DefinitionParameters;

import runtime.KotlinIntrinsics;

import org.koin.core.scope.Scope;

import user.UserRepository;

/**
 * Builder for UserDataViewModel, fed with the ShopApi and UserRepository resolved from the calling scope.
 */
public final class UserDataViewModelDef extends BaseTask implements Builder {
    public static final UserDataViewModelDef INSTANCE = new UserDataViewModelDef();

    public UserDataViewModelDef() {
        super(2);
    }

    @Override // functions.Builder
    public Object build(Object _this, Object obj) {
        Scope viewModel = (Scope) _this;
        DefinitionParameters it = (DefinitionParameters) obj;
        KotlinIntrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        KotlinIntrinsics.checkNotNullParameter(it, "it");
        // The argument order is the reverse of SignUpViewModelDef, which passes UserRepository
        // first; each lookup uses a null qualifier and null parameters, so the plain definitions
        // are returned.
        return new UserDataViewModel((ShopApi) viewModel.get(ReflectionFactory.kclass(ShopApi.class), null, null), (UserRepository) viewModel.get(ReflectionFactory.kclass(UserRepository.class), null, null));
    }
}
