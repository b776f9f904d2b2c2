/*
 * Holds the checkout screen's state as LiveData, seeded from the launching Bundle and, when a
 * session token exists, from a paid-type request sent during construction. Observers in this
 * package write results back into its fields: UserInfoObserver fills userInfoData,
 * OrderStatusObserver fills orderStatus, and ResultErrorObserver fills errorMessages and
 * errorData. The activity observes these fields to redraw the screen.
 */
package app.checkout;

import android.os.Bundle;

import io.reactivex.exceptions.Exceptions;
import androidx.emoji2.text.KoinResolver;
import androidx.lifecycle.MutableLiveData;
import ta.a_2;
import app.model.CODResponse;
import app.model.CartSummary;
import app.model.Coupon;
import app.model.DeliverDateForPayment;
import app.model.DiscountCode;
import app.model.OnlinePaymentResponse;
import app.model.PaidTypeResponse;
import app.model.UserDataForPayment;
import app.model.UserProfile;
import app.observers.ProfileDataObserver;
import app.shop.ui.BaseViewModel;
import app.shop.ui.SingleUse;
import kotlin.jvm.internal.Intrinsics;
import network.ShopApi;
import qa.i_2;
import session.AppSession;

public final class CheckOutViewModel extends BaseViewModel {
    /**
     * ResultErrorObserver sets this, wrapped in SingleUse, with responses whose resCode is "0".
     */
    public final MutableLiveData<SingleUse<CODResponse>> errorData;
    public final MutableLiveData<OnlinePaymentResponse> orderStatus;
    public final ShopApi api;
    public final MutableLiveData<CartSummary> priceData;
    public UserDataForPayment userData;
    public final MutableLiveData<Coupon> coupon;
    public final MutableLiveData<DiscountCode> discountCode;
    public final MutableLiveData<UserProfile> profileData;
    public DeliverDateForPayment deliverDate;
    public final MutableLiveData<PaidTypeResponse> userInfoData;
    public final boolean useCredit;
    // The chosen payment method (1 online, 2 cash on delivery) and gateway.
    public Integer paymentMethod;
    public Integer gateway;
    public Integer selectedId;
    public Integer pageNo;

    public CheckOutViewModel(Bundle bundle, ShopApi apiService) {
        super();
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        this.api = apiService;
        this.pageNo = 1;
        this.errorData = new MutableLiveData<>();
        this.orderStatus = new MutableLiveData<>();
        this.priceData = new MutableLiveData<>();
        this.coupon = new MutableLiveData<>();
        this.discountCode = new MutableLiveData<>();
        this.profileData = new MutableLiveData<>();
        this.userInfoData = new MutableLiveData<>();
        String token = AppSession.token;
        // With a null or empty token no request is made and loading is not raised, so the screen
        // starts from the Bundle data alone.
        if (!(token == null || token.length() == 0)) {
            this.loading.setValue(Boolean.TRUE);
            String sessionToken = AppSession.token;
            Intrinsics.checkNotNull(sessionToken);
            // getPaidType is called with the session token, and the call goes through
            // KoinResolver.applySchedulers before any observer is attached.
            i_2 call = KoinResolver.applySchedulers(apiService.getPaidType(sessionToken));
            ProfileDataObserver profileDataObserver = new ProfileDataObserver(this, 8);
            a_2 disposables = this.disposables;
            // UserInfoObserver shares the view model's disposables and, on success, stores the
            // PaidTypeResponse in userInfoData.
            UserInfoObserver userInfoObserver = new UserInfoObserver(this, disposables);
            try {
                call.b(profileDataObserver).d(userInfoObserver);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                // any other failure is rethrown as an NPE that keeps its cause
                Exceptions.throwIfFatal(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        }

        bundle.getInt("id");
        // The "boolean" key defaults to false when it is absent from the Bundle.
        this.useCredit = bundle.getBoolean("boolean", false);
        // A missing key leaves the matching value null. PaymentStartObserver later forwards "data"
        // and "data3" to PaymentActivity under these same keys.
        this.priceData.setValue(bundle.getParcelable("data"));
        this.userData = (UserDataForPayment) bundle.getParcelable("data2");
        this.coupon.setValue(bundle.getParcelable("coupon"));
        this.discountCode.setValue(bundle.getParcelable("discount_code"));
        this.profileData.setValue(bundle.getParcelable("data3"));
        this.deliverDate = (DeliverDateForPayment) bundle.getParcelable("data4");
    }
}
