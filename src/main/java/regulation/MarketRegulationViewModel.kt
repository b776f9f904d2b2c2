package regulation

import androidx.lifecycle.MutableLiveData
import app.model.CartItemRow
import app.model.MarketRegulationDescResponse
import app.model.MessageResponse
import app.model.Product
import app.model.ProductsResponse
import app.model.UserProfile
import app.shop.ui.BaseViewModel
import app.shop.ui.ErrorObserver
import app.shop.ui.SingleUse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.ShopApi
import org.greenrobot.eventbus.EventBus
import session.AppSession
import shop.hyperonline.R

/**
 * The market-regulation screen: its description, whether the user is registered, the identity
 * form (national code, number of children, birth date) and the special-price products.
 */
class MarketRegulationViewModel(@JvmField val api: ShopApi) : BaseViewModel() {
    @JvmField var nationalCode = ""
    @JvmField var olad = ""
    @JvmField var birthDate = ""
    @JvmField val descResult = MutableLiveData<MarketRegulationDescResponse>()
    /** registerMarketRegulation's answer: resCode "0" when registered. */
    @JvmField val registerResult = MutableLiveData<MessageResponse>()
    @JvmField val userProfile = MutableLiveData<UserProfile>()
    @JvmField val products = MutableLiveData<List<Product>>()
    /** String resource ids shown as alerts. */
    @JvmField val alerts = MutableLiveData<SingleUse<Int>>()

    init {
        loading.value = true
        // Once the description is in, the server is asked whether the user is registered (what
        // app.observers.EventDispatcher kind 1 does; that merged class is not in the build yet).
        io(api.getMarketRegulationDescription()).doOnSuccess { checkRegistration() }
            .subscribe(object : ErrorObserver<MarketRegulationDescResponse>(disposables) {
                override fun onNext(t: MarketRegulationDescResponse) {
                    descResult.value = t
                }
            })
        io(api.getMarketRegulation(1)).subscribe(object : ErrorObserver<ProductsResponse>(disposables) {
            override fun onNext(t: ProductsResponse) {
                // Elsewhere the flag opens this screen and ProductAdapter hides a flagged product's
                // cart controls; here they are bought directly, so the screen's copies drop it.
                products.value = t.products.map { it.copy(marketregulation = false) }
            }
        })
    }

    fun hideProgress() {
        loading.value = false
    }

    /** Asks again whether the user is registered, e.g. after the identity form was saved. */
    fun checkRegistration() {
        val token = AppSession.token
        if (!token.isNullOrEmpty()) {
            io(api.registerMarketRegulation(token, false)).subscribe(RegulationObserver(this, disposables))
        }
    }

    /**
     * Adds (delta 1) or takes away (delta -1) one of a product in the basket; the list shows the new
     * count and MainActivity's badge hears of it.
     */
    fun changeCount(product: Product, delta: Int) {
        val token = AppSession.token
        if (token.isNullOrEmpty()) {
            errorResIds.value = SingleUse(R.string.regulation_login_first)
            return
        }
        io(api.addToBasket(token, product.id, delta)).subscribe(object : ErrorObserver<MessageResponse>(disposables) {
            override fun onNext(t: MessageResponse) {
                if (t.resCode != "0") {
                    errorMessages.value = SingleUse(t.message)
                    return
                }
                val count = maxOf(0, (product.count ?: 0) + delta)
                products.value = products.value?.map { if (it.id == product.id) it.copy(count = count) else it }
                EventBus.getDefault().post(CartItemRow(product.id, count > 0))
            }
        })
    }

    private fun <T> io(single: Single<T>): Single<T> =
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
