package app.checkout

import android.os.Bundle
import androidx.emoji2.text.l_2
import androidx.lifecycle.s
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
    private val bundle: Bundle, val apiService: ShopApi, private val userRepository: UserRepository
) : BaseViewModel() {

    var deliveryChecked = false
    var immediateDelivery = false
    val user = s<UserProfile>()
    val cartItems = s<List<DeliverDate>>()
    var address = ""
    var note = ""
    val couponCode = s<String>()
    var promoCode = ""
    val processingState = s<SingleUse<Boolean>?>()
    val checkoutSummary = s<CartSummary?>()
    val discountLoading = s<Boolean?>()
    val submitting = s<Boolean?>()
    var discountAmount = s<Int?>()
    var walletAmount = s<Int?>()
    var shippingCost = s<Int?>()
    var transportCost = 0
    var freeShipping = false
    var immediateCost = 0
    val message = s<SingleUse<String>>()
    val orderResult = s<Coupon?>()
    val couponResult = s<DiscountCode?>()
    val transport = s<ShippingCost?>()

    init {
        MutableList<Any?>(5) { null }
        s<Any?>()

        // The bundle keys "data2" and "data3" carry the cart summary and the shipping cost.
        checkoutSummary.j(bundle.getParcelable("data2"))
        transport.j(bundle.getParcelable("data3"))
        transportCost = transport.d()?.transportcost ?: 0
        // A summary that arrives with zero shipping cost marks the order as free shipping for
        // later transport choices.
        freeShipping = checkoutSummary.d()?.shipping_cost == 0
        immediateCost = transport.d()?.transportcostimmediate ?: 0
        // Starting at 0 lets the `!!` reads in updateTotal and in discount removal succeed before
        // any server reply.
        discountAmount.j(0)
        shippingCost.j(0)
        walletAmount.j(0)
        // Throws when the summary or its payable price is missing, so construction fails early.
        checkoutSummary.d()?.payable_price!!

        loadUser()

        val date = PersianDate()
        // Locale.ENGLISH keeps ASCII digits. The month is shifted by one and both parts are
        // zero-padded, so day 5 and month index 2 give "05" and "03" after the year.
        val day = String.format(Locale.ENGLISH, "%02d", date.day)
        val month = String.format(Locale.ENGLISH, "%02d", date.month + 1)
        loading.j(true)
        if (AppSession.userId != null)
            l_2.e(apiService.getDeliverDateTimes(
                "${date.year}$month$day", 7
            )).b { loading.j(false) }.d(TimesObserver(this@CheckOutViewModel2, disposables))
    }

    fun applyDiscount(discountCode: String) {
        discountLoading.j(true)
        // Requires a logged-in session, because `!!` throws on a null user id.
        l_2.e(apiService.setBasketSalesAction("salessabad", discountCode, AppSession.userId!!))
            .b { discountLoading.j(false) }.d(

        object : ErrorObserver<Any>(disposables) {

            override fun onSuccess(t: Any) {
                with(t as DiscountCode) {
                    this@CheckOutViewModel2.message.j(SingleUse(Message))
                    if (ResCode == "0") {
                        // The payment is parsed through Double, so a value like 1500.0 becomes
                        // 1500.
                        if (payment.toDouble().toInt() != 0) couponResult.j(this)
                        discountAmount.j(payment.toDouble().toInt())
                        try {
                            checkoutSummary.j(checkoutSummary.d()?.copy(
                                discount = payment.toDouble().toInt(),
                                payable_price = checkoutSummary.d()!!.payable_price - payment.toDouble().toInt(),
                            ))

                            // Free transport keeps the old shipping cost and zeroes it in the
                            // summary. The copy arguments are read first, so payable 100000 with
                            // shipping 15000 becomes 85000.
                            if (freetransport) {
                                couponResult.j(this)
                                shippingCost.j(checkoutSummary.d()!!.shipping_cost)
                                checkoutSummary.j(checkoutSummary.d()?.copy(
                                    shipping_cost = 0,
                                    payable_price = checkoutSummary.d()!!.payable_price - checkoutSummary.d()!!.shipping_cost
                                ))
                            }
                        } catch (e: Exception) { e.printStackTrace() }
                    }
                }
            }
        })
    }

    fun loadUser() {
        loading.j(true)
        if (AppSession.userId != null)
            l_2.e(apiService.getUser(AppSession.userId!!))
                .b { loading.j(false) }.d(object : ErrorObserver<Any>(disposables) {

                    override fun onSuccess(t: Any) {
                        user.j(t as UserProfile)
                    }
                })
    }

    /**
     * Reads transportCost and discountAmount, so callers set them first. discountAmount must be
     * non-null.
     */
    fun updateTotal() = checkoutSummary.j(checkoutSummary.d()?.copy(
        shipping_cost = transportCost, wallet_amount = discountAmount.d()!!,
        payable_price = (checkoutSummary.d()?.totalPrice ?: 0) - (checkoutSummary.d()?.discount ?: 0) + transportCost - discountAmount.d()!!
    ))
}
