/*
 * Initializer for a lazy value tied to PaymentViewModel. invoke builds the Kotlin class reference
 * and passes it, together with the activity and the ViewModelStoreProviderB store-owner supplier,
 * to l_2.q, whose result becomes the lazy's value.
 */
package shop.hyperonline.ui.profile.subscription;

import androidx.appcompat.app.AppCompatActivity;

import functions.Function0;

import kotlin.reflect.KClass;
import jvm.Lambda;
import kotlin.jvm.internal.Reflection;

import app.checkout.PaymentViewModel;

import androidx.emoji2.text.l_2;

public final class PaymentViewModelLazy extends Lambda implements Function0 {
    public final AppCompatActivity activity;
    public final Function0 storeProvider;

    public PaymentViewModelLazy(AppCompatActivity activity, ViewModelStoreProviderB storeProvider) {
        super(0);
        this.activity = activity;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object invoke() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(PaymentViewModel.class);
        Function0 provider = this.storeProvider;
        return l_2.q(this.activity, null, provider, viewModelClass, null);
    }
}
