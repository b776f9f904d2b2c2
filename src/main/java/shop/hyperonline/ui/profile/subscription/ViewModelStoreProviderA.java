/*
 * Supplies a Koin ViewModelOwner wrapping the activity's own ViewModelStore. The store is read at
 * call time, which must come after the activity is attached to its Application, or
 * getViewModelStore throws.
 */
package shop.hyperonline.ui.profile.subscription;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelStore;

import functions.Function0;

import jvm.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class ViewModelStoreProviderA extends Lambda implements Function0 {
    public final AppCompatActivity activity;

    public ViewModelStoreProviderA(AppCompatActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ComponentActivity storeOwner = this.activity;
        ViewModelStore viewModelStore = storeOwner.getViewModelStore();
        return new ViewModelOwner(viewModelStore, null);
    }
}
