/*
 * Supplies the UserDataViewModel for UserDataActivity's lazy delegate. invoke passes the owning
 * activity, the store supplier and the view model's Kotlin class to l_2.q and returns that call's
 * result, so the lookup happens only when the delegate asks.
 */
package shop.hyperonline.ui.profile.userdata;

import app.shop.ui.BaseActivity;

import androidx.emoji2.text.l_2;

import functions.Action;

import qualifiers.QualifierSource;

import runtime.BaseTask;
import runtime.ReflectionFactory;

import app.ui.userdata.UserDataViewModel;

public final class ViewModelResolver extends BaseTask implements Action {

    public final BaseActivity owner;
    public final Action storeSupplier;


    @Override
    public Object invoke() {
        return l_2.q(this.owner, null, storeSupplier, ReflectionFactory.getKotlinClass(UserDataViewModel.class), null);
    }

    public ViewModelResolver(BaseActivity activity, QualifierSource qualifier, Action storeSupplier, Action parameters) {
        super(0);
        this.owner = activity;
        this.storeSupplier = storeSupplier;
    }

}
