/*
 * Holds the state of the product detail screen and starts its network calls. The constructor reads
 * the product from the bundle and requests product info, comments and related products, plus the
 * basket and favorites when a token exists; each reply goes to an observer class that writes back
 * into these LiveData fields. addToCart and removeFromCart keep cartProduct, cartItems and the
 * app-wide pending tab count in step with the basket on the server.
 */
package app.productdetail.handlers

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.model.CartItemRow
import app.model.Comment
import app.model.MessageResponse
import app.model.EmptyState
import app.model.Product
import app.model.ProductFull
import app.shop.ui.BaseViewModel
import app.shop.ui.ErrorObserver
import app.shop.ui.SingleUse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.ShopApi
import session.AppSession
import shop.hyperonline.R
import shop.hyperonline.ui.MainActivity
import user.UserRepository

class ProductDetailViewModel(bundle: Bundle, @JvmField val apiService: ShopApi, private val userRepository: UserRepository) : BaseViewModel () {

    @JvmField
    val product: MutableLiveData<Product> = MutableLiveData()
    @JvmField
    var cartItems: ArrayList<Product> = arrayListOf()
    @JvmField
    val detailLiveData: MutableLiveData<ProductFull> = MutableLiveData()
    @JvmField
    val loading2: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField
    val loginRequired: MutableLiveData<SingleUse<Boolean>> = MutableLiveData()
    @JvmField
    val productList: MutableLiveData<List<Product>> = MutableLiveData()
    @JvmField
    val options: MutableLiveData<List<Comment>> = MutableLiveData()
    /**
     * Starts as the bundle product; ItemSelectListener swaps it for the chosen variant's cart row,
     * and the cart callbacks update its count and isProgress.
     */
    @JvmField
    val cartProduct: MutableLiveData<Product> = MutableLiveData()
    /**
     * Read together with cartProductIds by index, so both lists must hold the same products in the
     * same order.
     */
    @JvmField
    var cartSnapshot: ArrayList<Product> = arrayListOf()
    @JvmField
    var cartProductIds : ArrayList<String> = arrayListOf()
    @JvmField
    var selectedMasterId: String? = null

    init {
        // Every later request dereferences product.value?.id with !!, so a bundle without a "data"
        // product throws in this constructor.
        product.value = bundle.getParcelable("data")
        cartProduct.value = product.value

        loading2.value = false
        if (!AppSession.token.isNullOrEmpty()) {
            userState.value = EmptyState(false)
            androidx.emoji2.text.l_2.e(apiService.getUserBasket(AppSession.token!!))
                    .subscribe(ProductsLoadedObserver(this, disposables))
        }
        loading.value = true

        // loading is cleared when the request ends.
        apiService.getProductInfo(product.value?.id!!)
                .f(Schedulers.io())
                .c(AndroidSchedulers.mainThread())
                .b {
                    loading.value = false
                }
                .d(ProductDetailLoadedObserver(this, disposables))

        userState.value = EmptyState(false)
        // The comments endpoint takes a numeric id, so a product id that is not an integer string
        // throws NumberFormatException.
        androidx.emoji2.text.l_2.e(apiService.getProductComments(product.value?.id!!.toInt()))
                .subscribe(CommentsLoadedObserver(this, disposables))
        if (!AppSession.token.isNullOrEmpty()) {
            androidx.emoji2.text.l_2.e(apiService.getFavorites(AppSession.token!!))
                    .subscribe(FavoritesLoadedObserver(this, disposables))
        }
        androidx.emoji2.text.l_2.e(apiService.getRelatedProducts(product.value?.id!!))
                .subscribe(ProductListCallback(this, disposables))
    }

    fun addToCart(product: Product, quantity: Int) {
        // This is taken before the copy below because Product compares by value; once isProgress
        // changes, cartProduct no longer equals its list entry and indexOf would return -1.
        val position = cartItems.indexOf(cartProduct.value)
        cartProduct.value = cartProduct.value?.copy(isProgress = true)
        if (!AppSession.token.isNullOrEmpty()) {
            // Sends the variant id when one was chosen, and the product id otherwise.
            androidx.emoji2.text.l_2.e(apiService.addToBasket(AppSession.token!!, product.id_master ?: product.id, quantity))
                    .subscribe(AddToCartCallback(product, quantity, this, position, disposables))
        } else {
            cartProduct.value = cartProduct.value?.copy(isProgress = false)
            loginRequired.value = SingleUse(true)
        }
    }

    fun addProduct() {
        // The server's message is shown whatever its resCode.
        if (AppSession.token != null) {
            androidx.emoji2.text.l_2.e(apiService.addDynamicProductInformation(
                    "dynamicinformation",
                    "dynamicinformation",
                    "addproduct",
                    userRepository.getUsername(),
                    product.value?.id!!
            ))
                    .subscribe(object: ErrorObserver<MessageResponse>(disposables) {

                        override fun onSuccess(value: MessageResponse) {
                            errorMessages.value = SingleUse(value.message)
                        }
                    })
        } else {
            errorResIds.value = SingleUse(R.string.please_login)
        }
    }

    fun removeFromCart(product: Product) {
        cartProduct.value = cartProduct.value?.copy(isProgress = true)
        // AppSession.token!! throws when no user is logged in, so callers must check the session
        // first.
        val request = androidx.emoji2.text.l_2.e(apiService.deleteFromBasket(AppSession.token!!, product.id))
        // loading is cleared when the request ends
        request.doFinally { loading.value = false }.subscribe(object : ErrorObserver<MessageResponse>(disposables) {

            override fun onSuccess(value: MessageResponse) {
                if (value.resCode == "0") {
                    cartItems.remove(product)
                    cartProduct.value = cartProduct.value?.copy(isProgress = false, count = 0)
                    val rowData = CartItemRow(product.id, false)
                    hd.b_2.b().g(rowData)
                    // Undoes the count added for this product, e.g. a count of 3 lowers
                    // pendingTabState by 3; a null count changes nothing.
                    MainActivity.pendingTabState -= (product.count ?: 0)
                } else {
                    cartProduct.value = cartProduct.value?.copy(isProgress = false)
                    errorMessages.value = SingleUse(value.message)
                }
            }
        })
    }
}
