/*
 * Holds a UserRepository in a BaseViewModel subclass. The constructor rejects a null repository
 * through checkNotNullParameter, and the final field is never changed afterwards.
 */
package app.account.password;

import app.shop.ui.BaseViewModel;

import user.UserRepository;

import runtime.KotlinIntrinsics;

public final class UserRepositoryViewModel extends BaseViewModel {
    public final UserRepository userRepository;

    public UserRepositoryViewModel(UserRepository userRepository) {
        KotlinIntrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }
}
