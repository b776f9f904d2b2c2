package shop.hyperonline;

import functions.Builder;

import lambdas.BaseTask;
import lambdas.ReflectionFactory;

import profile.ProfileViewModel;

import org.koin.core.scope.Scope;

import user.UserRepository;

/**
 * Builder for ProfileViewModel, fed with the UserRepository resolved from the calling scope.
 */
public final class ProfileDefinition extends BaseTask implements Builder {
    public static final ProfileDefinition INSTANCE = new ProfileDefinition();

    public ProfileDefinition() {
        super(2);
    }

    @Override // functions.Builder
    public Object build(Object _this, Object obj) {
        Scope viewModel = (Scope) _this;
        return new ProfileViewModel((UserRepository) viewModel.get(ReflectionFactory.kclass(UserRepository.class), null, null));
    }
}
