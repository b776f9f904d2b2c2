/*
 * Holds the checkout screen's state as LiveData or plain fields that the activity's listeners and
 * the API observers write: the cart summary and transport options from the bundle, the user,
 * delivery times, and the discount, wallet and order results. init seeds the summary, zeroes the
 * discount, shipping and wallet amounts, then requests the user and, when a session token exists,
 * delivery times. Discount and delivery changes first set transportCost, discountAmount or
 * couponResult and then call updateTotal. updateTotal rebuilds payable_price from the summary's
 * totalPrice, so those fields must be set before it runs.
 */
package app.checkout

import android.os.Bundle
import androidx.emoji2.text.l_2
import androidx.lifecycle.MutableLiveData
import app.shop.ui.BaseViewModel
import app.shop.ui.ErrorObserver
import app.shop.ui.SingleUse
import app.model.CartSummary
import app.model.Coupon
import app.model.DeliverDate
import app.model.DiscountCode
import app.model.ShippingCost
import app.model.UserProfile
import network.ShopApi
import session.AppSession
import user.UserRepository
import util.PersianDate
import java.util.Locale

class CheckOutViewModel2(
    private val bundle: Bundle, @JvmField val apiService: ShopApi, private val userRepository: UserRepository
) : BaseViewModel() {

    /**
     * Set true when immediate delivery is checked and false when transport delivery is chosen.
     */
    @JvmField
    var deliveryChecked = false
    @JvmField
    var immediateDelivery = false
    @JvmField
    val user = MutableLiveData<UserProfile>()
    @JvmField
    val cartItems = MutableLiveData<List<DeliverDate>>()
    @JvmField
    var address = ""
    @JvmField
    var note = ""
    @JvmField
    val couponCode = MutableLiveData<String>()
    @JvmField
    var receptionName = ""
    @JvmField
    val processingState = MutableLiveData<SingleUse<Boolean>?>()
    @JvmField
    val checkoutSummary = MutableLiveData<CartSummary?>()
    @JvmField
    val discountLoading = MutableLiveData<Boolean?>()
    @JvmField
    val submitting = MutableLiveData<Boolean?>()
    @JvmField
    var discountAmount = MutableLiveData<Int?>()
    @JvmField
    var walletAmount = MutableLiveData<Int?>()
    @JvmField
    var shippingCost = MutableLiveData<Int?>()
    /**
     * Delivery charge that updateTotal adds unless a free-transport code is held. It is seeded
     * from the transport, and the delivery listeners replace it.
     */
    @JvmField
    var transportCost = 0
    /**
     * True only when the incoming summary's shipping_cost is 0; a missing summary gives false.
     */
    @JvmField
    var freeShipping = false
    @JvmField
    var immediateCost = 0
    @JvmField
    val message = MutableLiveData<SingleUse<String>>()
    @JvmField
    val orderResult = MutableLiveData<Coupon?>()
    @JvmField
    val couponResult = MutableLiveData<DiscountCode?>()
    @JvmField
    val transport = MutableLiveData<ShippingCost?>()

    init {
        MutableList<Any?>(5) { null }
        MutableLiveData<Any?>()

        checkoutSummary.value = bundle.getParcelable("data2")
        transport.value = bundle.getParcelable("data3")
        transportCost = transport.value?.transportcost ?: 0
        freeShipping = checkoutSummary.value?.shipping_cost == 0
        immediateCost = transport.value?.transportcostimmediate ?: 0
        // These start at zero rather than null so that the !! reads in updateTotal succeed from
        // the start.
        discountAmount.value = 0
        shippingCost.value = 0
        walletAmount.value = 0
        // Throws when the bundle held no summary under data2.
        checkoutSummary.value?.payable_price!!

        loadUser()

        val date = PersianDate()
        // Builds the date as the year, a two-digit month plus one and a two-digit day. For
        // example, year 1402, month 6 and day 9 give 14020709.
        val day = String.format(Locale.ENGLISH, "%02d", date.day)
        val month = String.format(Locale.ENGLISH, "%02d", date.month + 1)
        loading.value = true
        if (AppSession.token != null)
            l_2.e(apiService.getDeliverDateTimes(
                "${date.year}$month$day", 7
            )).b { loading.setValue(false) }.d(TimesObserver(this@CheckOutViewModel2, disposables))
    }

    /** The basket's own discount, which the codes add to. */
    private val basketDiscount = checkoutSummary.value?.discount ?: 0

    /**
     * Sends the code to setBasketSalesAction while discountLoading is shown. The reply's message
     * is always posted, and only resCode "0" changes the discount.
     */
    fun applyDiscount(discountCode: String) {
        discountLoading.value = true
        l_2.e(apiService.setBasketSalesAction("salessabad", discountCode, AppSession.token!!))
            .b { discountLoading.setValue(false) }.d(

        object : ErrorObserver<Any>(disposables) {

            override fun onNext(t: Any) {
                with(t as DiscountCode) {
                    this@CheckOutViewModel2.message.value = SingleUse(message)
                    if (resCode == "0") {
                        // The payment is parsed through Double, so 1500.0 becomes 1500. A zero
                        // payment leaves couponResult unset unless the code gives free transport.
                        if (payment.toDouble().toInt() != 0) couponResult.value = this
                        discountAmount.value = payment.toDouble().toInt()
                        try {
                            // Free transport keeps the old shipping cost and zeroes it in the
                            // summary: updateTotal counts no delivery while couponResult holds it.
                            if (freetransport) {
                                couponResult.value = this
                            }
                            // For example, totalPrice 100000, basket discount 5000, code payment
                            // 10000, transportCost 8000 and no wallet give payable_price 93000.
                            updateTotal()
                        } catch (e: Exception) { e.printStackTrace() }
                    }
                }
            }
        })
    }

    /**
     * Fetches the profile into user only when a token exists. loading is raised first and reset in
     * the lambda chained after the request.
     */
    fun loadUser() {
        loading.value = true
        if (AppSession.token != null)
            l_2.e(apiService.getUser(AppSession.token!!))
                .b { loading.setValue(false) }.d(object : ErrorObserver<Any>(disposables) {

                    override fun onNext(t: Any) {
                        user.value = t as UserProfile
                    }
                })
    }

    /**
     * Reads transportCost, discountAmount and walletAmount, so callers set them first. All must be
     * non-null.
     */
    fun updateTotal() = checkoutSummary.setValue(checkoutSummary.value?.copy(
        shipping_cost = delivery, discount = basketDiscount + discountAmount.value!!, wallet_amount = walletAmount.value!!,
        payable_price = (checkoutSummary.value?.totalPrice ?: 0) - basketDiscount - discountAmount.value!! + delivery - walletAmount.value!!
    ))

    /** The delivery charged: none while a free-transport code is applied. */
    private val delivery get() = if (couponResult.value?.freetransport == true) 0 else transportCost

    /** The discount-code apply button (ScreenActionHandler 0). */
    fun applyDiscountCode(discountCode: String) = applyDiscount(discountCode)

    /** The coupon-code field's text (DiscountCodeWatcher). */
    fun getCouponCode() = couponCode
}
