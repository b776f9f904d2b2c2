/*
 * Holds the payment result state for one order. The constructor seeds the result and order-id
 * LiveData and, when a session token exists, requests the sales list, which SaleObserver scans for
 * the sale whose id equals orderId.
 */
package app.checkout;

import app.model.Sale;

import app.shop.ui.BaseViewModel;

import network.ShopApi;

import session.AppSession;

public final class PaymentViewModel extends BaseViewModel {
    public final ShopApi apiService;
    /**
     * SaleObserver matches sales against this plain field, not against orderIdLive.
     */
    public final String orderId;
    public final androidx.lifecycle.MutableLiveData<String> orderIdLive;
    public androidx.lifecycle.MutableLiveData<String> messageLive;
    public final androidx.lifecycle.MutableLiveData<Sale> saleLive;
    public final androidx.lifecycle.MutableLiveData<String> resultPaymentLive;

    public PaymentViewModel(String resultPayment, String orderId, ShopApi apiService) {
        super();
        this.orderId = orderId;
        this.apiService = apiService;
        this.resultPaymentLive = new androidx.lifecycle.MutableLiveData<>();
        this.orderIdLive = new androidx.lifecycle.MutableLiveData<>();
        this.saleLive = new androidx.lifecycle.MutableLiveData<>();
        this.messageLive = new androidx.lifecycle.MutableLiveData<>();
        this.resultPaymentLive.setValue(resultPayment);
        this.orderIdLive.setValue(orderId);
        String token = AppSession.token;
        // With no token, no request is made and saleLive stays empty.
        if (token != null) {
            androidx.emoji2.text.l_2.e(apiService.getSales(token)).d(new SaleObserver(this, this.disposables));
        }
    }
}
