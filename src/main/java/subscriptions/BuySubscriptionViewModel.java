package subscriptions;

import android.app.Activity;
import android.widget.Toast;

import androidx.emoji2.text.l_2;
import androidx.lifecycle.MutableLiveData;

import app.model.Coupon;
import app.model.OnlinePaymentResponse;
import app.model.ProductFull;
import app.shop.ui.BaseViewModel;
import app.shop.ui.ErrorObserver;
import app.shop.ui.SingleUse;

import models.SubscriptionPlan;
import models.SubscriptionStatus;

import network.ShopApi;

import session.AppSession;

/**
 * The subscription screen's state. The plans are the server's products 6681 (1 month), 6682 (3),
 * 6683 (6) and 6684 (1 year), read with getProductInfo. The user's subscription state is the
 * server's (getSubscription, from the user's paid plan orders): nothing here marks a plan active.
 * ShopApi has no call for the plans' tax, so it is 0 until the server gives it. The discount code
 * is a charge code (setSalesAction "salescharge"); pay asks paid.jsp for the payment link of the
 * selected plan.
 */
public final class BuySubscriptionViewModel extends BaseViewModel {
    public final ShopApi api;
    public final MutableLiveData<SubscriptionStatus> subscriptionStatus = new MutableLiveData<>();
    public final MutableLiveData<SingleUse<Boolean>> showPayDialog = new MutableLiveData<>();
    public final MutableLiveData<SubscriptionPlan> oneMonthPlan = new MutableLiveData<>();
    public final MutableLiveData<SubscriptionPlan> threeMonthPlan = new MutableLiveData<>();
    public final MutableLiveData<SubscriptionPlan> sixMonthPlan = new MutableLiveData<>();
    public final MutableLiveData<SubscriptionPlan> oneYearPlan = new MutableLiveData<>();
    public final MutableLiveData<SubscriptionPlan> oneMonthTax = new MutableLiveData<>();
    public final MutableLiveData<SubscriptionPlan> threeMonthTax = new MutableLiveData<>();
    public final MutableLiveData<SubscriptionPlan> sixMonthTax = new MutableLiveData<>();
    public final MutableLiveData<SubscriptionPlan> oneYearTax = new MutableLiveData<>();
    public final MutableLiveData<String> discountError = new MutableLiveData<>();
    public final MutableLiveData<String> discountSuccess = new MutableLiveData<>();
    public final MutableLiveData<Coupon> discountResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> discountLoading = new MutableLiveData<>();
    /** "6681".."6684", or null while no plan is chosen. */
    public String selectedPlanId;
    /** The applied charge code, sent with the payment. */
    public String chargeId = "";

    public BuySubscriptionViewModel(ShopApi api) {
        this.api = api;
        l_2.e(api.getSubscription(String.valueOf(AppSession.token))).subscribe(new ErrorObserver<SubscriptionStatus>(disposables) {
            @Override
            public void onNext(SubscriptionStatus status) {
                subscriptionStatus.setValue(status);
            }
        });
        loadPlan("6681", oneMonthPlan);
        loadPlan("6682", threeMonthPlan);
        loadPlan("6683", sixMonthPlan);
        loadPlan("6684", oneYearPlan);
    }

    private void loadPlan(String id, MutableLiveData<SubscriptionPlan> plan) {
        l_2.e(api.getProductInfo(id)).subscribe(new ErrorObserver<ProductFull>(disposables) {
            @Override
            public void onNext(ProductFull p) {
                if ("0".equals(p.getResCode())) plan.setValue(new SubscriptionPlan(p.getTitle(), p.getPrice(), p.getDiscounts()));
            }
        });
    }

    /** Opens the pay sheet when a plan is chosen; false when none is. */
    public boolean buy() {
        if (selectedPlanId == null) return false;
        showPayDialog.setValue(new SingleUse<>(Boolean.TRUE));
        return true;
    }

    /** Checks a charge code against the payable amount; a valid one comes back in discountResult. */
    public void applyDiscount(String code, int payable) {
        discountLoading.setValue(Boolean.TRUE);
        l_2.e(api.setSalesAction("salescharge", String.valueOf(payable), code.trim(), String.valueOf(AppSession.token)))
                .doFinally(() -> discountLoading.setValue(Boolean.FALSE))
                .subscribe(new ErrorObserver<Coupon>(disposables) {
                    @Override
                    public void onNext(Coupon coupon) {
                        if ("0".equals(coupon.getResCode())) {
                            chargeId = coupon.getChargeid();
                            discountResult.setValue(coupon);
                            discountSuccess.setValue(coupon.getMessage());
                        } else {
                            discountError.setValue(coupon.getMessage());
                        }
                    }
                });
    }

    /** Asks the server for the selected plan's payment link and opens it; the server's message otherwise. */
    public void pay(Activity activity) {
        loading.setValue(Boolean.TRUE);
        l_2.e(api.submitPayment(String.valueOf(AppSession.token), "", "", "", "", selectedPlanId, chargeId, false, "", "", "1.4.2"))
                .doFinally(() -> loading.setValue(Boolean.FALSE))
                .subscribe(new ErrorObserver<OnlinePaymentResponse>(disposables) {
                    @Override
                    public void onNext(OnlinePaymentResponse response) {
                        if ("0".equals(response.getResCode()) && response.getLink() != null && !response.getLink().isEmpty()) {
                            // The link is the server's api/user/ page, as the cart's online payment opens it.
                            l_2.z(activity, shop.hyperonline.ShopApiDefinition.baseUrl(activity) + "api/user/" + response.getLink());
                        } else {
                            Toast.makeText(activity, response.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }
}
