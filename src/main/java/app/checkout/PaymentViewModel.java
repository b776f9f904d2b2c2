package app.checkout;

import app.model.Sale;

import app.shop.ui.BaseViewModel;

import network.ShopApi;

import session.AppSession;

/**
 * Loads the user's sales once at construction, so saleLive can report the sale matching orderId.
 */
public final class PaymentViewModel extends BaseViewModel {
    public final ShopApi apiService;
    public final String orderId;
    public final androidx.lifecycle.s<String> orderIdLive;
    public androidx.lifecycle.s<String> messageLive;
    public final androidx.lifecycle.s<Sale> saleLive;
    public final androidx.lifecycle.s<String> resultPaymentLive;

    public PaymentViewModel(String resultPayment, String orderId, ShopApi apiService) {
        super();
        this.orderId = orderId;
        this.apiService = apiService;
        this.resultPaymentLive = new androidx.lifecycle.s<>();
        this.orderIdLive = new androidx.lifecycle.s<>();
        this.saleLive = new androidx.lifecycle.s<>();
        this.messageLive = new androidx.lifecycle.s<>();
        // The initial values are set before the sales request is sent.
        this.resultPaymentLive.j(resultPayment);
        this.orderIdLive.j(orderId);
        String token = AppSession.token;
        // Without a session token no request is sent, and saleLive never receives a value.
        if (token != null) {
            androidx.emoji2.text.l_2.e(apiService.getSales(token)).d(new SaleObserver(this, this.disposables));
        }
    }
}
