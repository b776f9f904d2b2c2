/*
 * Keeps the cart screen's state in LiveData and sends three kinds of basket request through
 * ShopApi: changing a product's quantity, deleting a product, and reloading the basket. Quantity
 * changes and reloads return early when AppSession has no token. Server replies go to
 * ErrorObserver subclasses. These rebuild the affected Product, post it and a result event, adjust
 * the stored CartItemCount badge and call recalculateTotals. recalculateTotals reads cartItems and
 * shippingInfo, so those must already hold values before summary and shippingCostEvent are posted.
 */
package app.cart

import androidx.emoji2.text.l_2
import androidx.lifecycle.MutableLiveData
import app.shop.ui.BaseViewModel
import app.shop.ui.ErrorObserver
import app.shop.ui.SingleUse
import app.model.CartItemCount
import app.model.CartItemRow
import app.model.CartSummary
import app.model.EmptyState
import app.model.MessageResponse
import app.model.Product
import app.model.ShippingCost
import network.ShopApi
import session.AppSession
import shop.hyperonline.R
import ta.a_2
import logging.Logger
import java.util.ArrayList

class CartViewModel(val apiService: ShopApi) : BaseViewModel() {

    /**
     * recalculateTotals returns at once while cartItems holds no list.
     */
    @JvmField val cartItems      = MutableLiveData<List<Product>>()
    @JvmField val summary        = MutableLiveData<CartSummary>()
    /**
     * Shipping is charged only when this holds a value with a non-null transportcostfree
     * threshold.
     */
    @JvmField val shippingInfo   = MutableLiveData<ShippingCost>()
    /**
     * Carries the caller's type back after an add-to-basket reply, on success and on failure
     * alike.
     */
    @JvmField val resultEvent    = MutableLiveData<SingleUse<Int>>()
    /**
     * Carries the product that removeFromCart has just deleted.
     */
    @JvmField val productEvent   = MutableLiveData<SingleUse<Product>>()
    /**
     * Holds 0 once the total reaches the free-shipping threshold, otherwise the amount still
     * missing.
     */
    @JvmField val shippingCostEvent = MutableLiveData<SingleUse<Int>>()

    /**
     * Set by AddToCartCallback: the rebuilt product on success, or a deselected copy on failure.
     */
    @JvmField
    var selectedProduct: Product? = null
    /**
     * On success this gets the price, base price and discount scaled to the new count; it is left
     * unchanged when the product's count is null.
     */
    @JvmField
    var updatedProduct: Product? = null
    @JvmField
    var pending = 0

    init {
        // Holders that are created but never kept.
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        ArrayList<Any>()
    }

    fun updateQuantity(product: Product, delta: Int, type: Int) {
        // Without a session token no request is sent and no event is posted.
        if (AppSession.token.isNullOrEmpty()) return
        val w = AppSession.token!!

        l_2.e(apiService.addToBasket(w, product.id, delta))
            .d(AddToCartCallback(product, this, delta, type, disposables))
    }

    // Applies a quantity change: updates the product, totals and cart badge.
    class AddToCartCallback(
        private val product: Product,
        private val viewModel: CartViewModel,
        private val delta: Int,
        private val type: Int,
        disposables: a_2,
    ) : ErrorObserver<MessageResponse>(disposables) {
        // Dispatch on "0" success / fail.
        override fun onSuccess(t: MessageResponse) {
            // Only resCode "0" counts as success; any other code, null included, takes the failure
            // branch.
            if (t.resCode == "0") {
                // A missing count starts from 0, so a first add with delta 1 gives a count of 1;
                // isSelected is always forced to false.
                viewModel.selectedProduct = Product(
                    product.discounts, product.id, product.image, product.price, product.remaining,
                    product.superi, product.adviceproduct, product.title, product.vote,
                    (product.count ?: 0) + delta,
                    product.discount, product.aslprice, product.salesprice,
                    false, product.isInFav, product.typemarket, product.marketregulation,
                    product.master, product.melrivan, product.homeRow,
                    product.maximuncustomer, product.maximunquantity, product.new_stock,
                    product.perv_price, product.new_price, product.perv_dis,
                    product.new_dis, product.new_majorshopping_price, product.perv_majorshopping_price
                )
                hd.b_2.b().g(viewModel.selectedProduct)

                // Scaling divides by the old count, so it runs only when count is non-null.
                product.count?.let { baseCount ->
                    val n = baseCount + delta
                    // Any delta other than 1 takes the subtracting branch. The stored price is
                    // treated as the total for baseCount units: a value of 300 at count 3 becomes
                    // 300 + 300/3 = 400 for delta 1, or 200 otherwise.
                    val newPrice = if (delta == 1) // INCREMENT
                        (l_2.H(product.price ?: "0") + l_2.H(product.price ?: "0") / baseCount).toString()
                    else
                        (l_2.H(product.price ?: "0") - l_2.H(product.price ?: "0") / baseCount).toString()

                    // The base price and the discount follow the same per-unit rule as the price.
                    val newAsl = if (delta == 1)
                        (l_2.H(product.aslprice ?: "0") + l_2.H(product.aslprice ?: "0") / baseCount).toString()
                    else
                        (l_2.H(product.aslprice ?: "0") - l_2.H(product.aslprice ?: "0") / baseCount).toString()

                    val newDiscount = if (delta == 1)
                        (l_2.H(product.discount ?: "0") + l_2.H(product.discount ?: "0") / baseCount).toString()
                    else
                        (l_2.H(product.discount ?: "0") - l_2.H(product.discount ?: "0") / baseCount).toString()

                    viewModel.updatedProduct = product.copy(
                        price = newPrice, count = n, discount = newDiscount,
                        aslprice = newAsl, isSelected = false,
                    )
                }

                // Posted before recalculateTotals runs; recalculateTotals reads cartItems, which
                // this callback does not change.
                viewModel.resultEvent.value = SingleUse(type)
                viewModel.recalculateTotals()

                // Falls back to a zero count when none comes back, then shifts it by delta, so 2
                // with delta -1 gives 1.
                val itemCount = hd.b_2.b().c(CartItemCount::class.java) ?: CartItemCount(0)
                itemCount.count = itemCount.count + delta
                hd.b_2.b().j(itemCount)
                hd.b_2.b().g(CartItemRow(product.id, true))
            } else {
                // On failure the count stays as it was, the server message goes to errorMessages,
                // and resultEvent still fires with type.
                viewModel.selectedProduct = product.copy(isSelected = false)
                hd.b_2.b().g(viewModel.selectedProduct)
                viewModel.errorMessages.value = SingleUse(t.message)
                viewModel.updatedProduct = product?.copy(isSelected = false)
                viewModel.resultEvent.value = SingleUse(type)
            }
        }
    }

    /** The names ProductListWhitCategoryActivity uses: a count change and its error messages. */
    fun changeCount(product: Product, delta: Int, position: Int) = updateQuantity(product, delta, position)

    /**
     * This is the same LiveData as errorMessages, under another name.
     */
    val cartResult: MutableLiveData<SingleUse<String>> get() = errorMessages

    /**
     * Shows loading and asks the server to delete the product. On success it mirrors the deletion
     * in the events, the totals and the badge.
     */
    fun removeFromCart(r: Product) {
        loading.value = true
        val call = l_2.e(apiService.deleteFromBasket(AppSession.token!!, r.id))
        val observer = object : ErrorObserver<MessageResponse>(disposables) {
            override fun onSuccess(t: MessageResponse) {
                if (t.resCode == "0") {
                    productEvent.value = SingleUse(r)
                    // Posts the removed product with its count cleared.
                    hd.b_2.b().g(r.copy(count = null))
                    recalculateTotals()

                    // If we just emptied the cart, show the empty-state.
                    val list = cartItems.value
                    // cartItems is not edited here, so the empty state appears only if the last
                    // posted list is already empty; a null list shows nothing.
                    if (list != null && list.isEmpty()) {
                        userState.value = EmptyState(true, R.string.cartEmptyState)
                    }
                    // Decrement cart badge count.
                    val countEvent = hd.b_2.b().c(CartItemCount::class.java) ?: CartItemCount(0)
                    // Subtracts the removed product's whole count, treating null as 0, and clamps
                    // the result at zero: a badge of 2 minus a count of 5 stays at 0.
                    countEvent.count -= r.count ?: 0
                    if (countEvent.count < 0) countEvent.count = 0
                    hd.b_2.b().j(countEvent)
                    hd.b_2.b().g(CartItemRow(r.id, false))
                } else {
                    errorMessages.value = SingleUse(t.message)
                }
            }
        }
        // Subscribes with a final action that ends the loading state.
        try {
            call.b { loading.value = false }.d(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            androidx.activity.m_2.j0(e)
            val npe = NullPointerException("subscribeActual failed")
            npe.initCause(e)
            throw npe
        }
    }

    /**
     * Sums the digits of each item's price, discount and base price, works
     * out the shipping cost and posts the cart summary.
     */
    fun recalculateTotals() {
        // With no list posted yet, nothing is computed and summary keeps its previous value.
        val items = cartItems.value ?: return

        var total = 0; var totalWithoutDiscount = 0; var totalDiscount = 0
        items.forEach {
            // Only digit characters are kept, so a price written as 12,500 counts as 12500.
            it.price?.let { p -> total += p.filter { c -> c.isDigit() }.toInt() }
            it.discount?.let { d -> totalDiscount += d.filter { c -> c.isDigit() }.toInt() }
            it.aslprice?.let { a -> totalWithoutDiscount += a.filter { c -> c.isDigit() }.toInt() }
        }

        val transportThreshold: Int
        // Shipping costs transportcost only when a threshold is set and the total is below it;
        // with no threshold shipping is 0. Example: threshold 500000, cost 20000 and total 300000
        // give a shipping cost of 20000 and a shortfall event of 200000.
        if (shippingInfo.value?.transportcostfree != null) {
            transportThreshold = if (shippingInfo.value?.transportcostfree!! <= total)
                0
            else
                shippingInfo.value?.transportcost!!

            // A transportcost of 0 also lands here, so 0 is posted even when the total is below
            // the threshold.
            if (transportThreshold == 0) {
                shippingCostEvent.value = SingleUse(0)
            } else {
                shippingCostEvent.value = SingleUse(shippingInfo.value?.transportcostfree!! - total)
            }
        } else {
            transportThreshold = 0
        }

        // The fourth value is always 0; the last is the item total plus shipping, 320000 in the
        // example above.
        summary.setValue(CartSummary(
            totalWithoutDiscount, transportThreshold, totalDiscount,
            0, total + transportThreshold,
        ))
        Logger.log(summary.value.toString() + "-------------->")
    }

    /** The basket rows that MainActivity counts for the cart tab's badge. */
    val items = ArrayList<CartItemRow>()

    /** Reloads the basket, as the cart tab does when it resumes. */
    fun refresh() {
        // The reload is skipped without notice when no token is stored; the reply goes to
        // CartProductsObserver along with this view model.
        val token = AppSession.token
        if (token.isNullOrEmpty()) return
        l_2.e(apiService.getUserBasket(token)).d(CartProductsObserver(this, disposables))
    }
}
