/*
 * Builds PaymentViewModel from two String parameters and the scope's ShopApi, passing them to the
 * constructor in the same order they are read.
 */
package shop.hyperonline;

import app.checkout.PaymentViewModel;

import functions.Builder;

import lambdas.BaseTask;
import lambdas.ReflectionFactory;

import network.ShopApi;

import org.koin.core.parameter.DefinitionParameters;

import org.koin.core.scope.Scope;

/**
 * Builder for PaymentViewModel: the payment result (parameter 0) and the order id (parameter 1)
 * with the scope's ShopApi.
 */
public final class PaymentViewModelDef extends BaseTask implements Builder {
    public static final PaymentViewModelDef INSTANCE = new PaymentViewModelDef();

    public PaymentViewModelDef() {
        super(2);
    }

    @Override // functions.Builder
    public Object build(Object _this, Object obj) {
        Scope scope = (Scope) _this;
        DefinitionParameters params = (DefinitionParameters) obj;
        String resultPayment = (String) params.elementAt(0, ReflectionFactory.kclass(String.class));
        // Both elements are Strings, so the type check in elementAt cannot catch swapped
        // arguments: parametersOf("ok", "42") gives result "ok" and order "42", and passing them
        // the other way round silently swaps them.
        String orderId = (String) params.elementAt(1, ReflectionFactory.kclass(String.class));
        return new PaymentViewModel(resultPayment, orderId, (ShopApi) scope.get(ReflectionFactory.kclass(ShopApi.class), null, null));
    }
}
