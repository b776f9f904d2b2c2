/*
 * Initializer for the activity's view-model lazy. invoke builds the Kotlin class reference for
 * BuySubscriptionViewModel and passes it, with the activity and the ViewModelStoreProviderA
 * supplier, to l_2.q, whose result becomes the lazy's value.
 */
package shop.hyperonline.ui.profile.subscription;

import androidx.appcompat.app.AppCompatActivity;

import functions.Function0;

import kotlin.reflect.KClass;
import jvm.Lambda;
import kotlin.jvm.internal.Reflection;

import subscriptions.BuySubscriptionViewModel;

import androidx.emoji2.text.l_2;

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
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(BuySubscriptionViewModel.class);
        Function0 provider = this.storeProvider;
        return l_2.q(this.activity, null, provider, viewModelClass, null);
    }
}
