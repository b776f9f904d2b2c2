package shop.hyperonline.ui.profile.subscription;

import androidx.appcompat.app.AppCompatActivity;

import functions.Function0;

import jvm.ClassReference;
import jvm.Lambda;
import jvm.Reflection;

import subscriptions.BuySubscriptionViewModel;

import viewmodel.ViewModelResolver;

/**
 * Resolves BuySubscriptionViewModel from the store that storeProvider returns. It runs on the
 * first read of the activity's lazy, so a recreated activity gets the instance kept in the store.
 */
public final class SubscriptionViewModelLazy extends Lambda implements Function0 {
    public final AppCompatActivity activity;
    public final Function0 storeProvider;

    public SubscriptionViewModelLazy(AppCompatActivity activity, ViewModelStoreProviderA storeProvider) {
        super(0);
        this.activity = activity;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object invoke() {
        ClassReference viewModelClass = Reflection.getOrCreateKotlinClass(BuySubscriptionViewModel.class);
        Function0 provider = this.storeProvider;
        return ViewModelResolver.getViewModel(this.activity, provider, viewModelClass, null);
    }
}
