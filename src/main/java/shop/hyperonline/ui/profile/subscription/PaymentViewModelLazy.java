package shop.hyperonline.ui.profile.subscription;

import androidx.appcompat.app.AppCompatActivity;

import functions.Function0;

import jvm.ClassReference;
import jvm.Lambda;
import jvm.Reflection;

import shared.PaymentViewModel;

import viewmodel.ViewModelResolver;

/**
 * Resolves PaymentViewModel from the store that storeProvider returns. Nothing is resolved until
 * the lazy that wraps it is first read.
 */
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
        ClassReference viewModelClass = Reflection.getOrCreateKotlinClass(PaymentViewModel.class);
        Function0 provider = this.storeProvider;
        return ViewModelResolver.getViewModel(this.activity, provider, viewModelClass, null);
    }
}
