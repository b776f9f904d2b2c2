/*
 * Gives the view model lookup this activity's own ViewModelStore. invoke reads the store from the
 * activity given to the constructor and wraps it in a ViewModelOwner with a null second argument.
 * UserDataActivity runs it only through the lazy resolver, after construction, once the activity
 * can supply its store.
 */
package shop.hyperonline.ui.profile.userdata;

import app.shop.ui.BaseActivity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import functions.Action;

import intrinsics.KotlinIntrinsics;

import runtime.BaseTask;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class ViewModelStoreSupplier extends BaseTask implements Action {
    public final BaseActivity owner;

    @Override
    public Object invoke() {
        ComponentActivity storeOwner = this.owner;
        KotlinIntrinsics.checkNotNullParameter(storeOwner, "storeOwner");
        ViewModelStore viewModelStore = storeOwner.getViewModelStore();
        KotlinIntrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
        return new ViewModelOwner(viewModelStore, null);
    }

    public ViewModelStoreSupplier(BaseActivity activity) {
        super(0);
        this.owner = activity;
    }
}
