/*
 * Keeps a product list screen's state and loads its products page by page into LiveData. Init
 * reads the launch bundle, fetches the basket when a session token exists, and starts a page-1
 * load for a sort type and for each non-empty path. applySortAndFilter changes the sort or filter
 * and reloads page 1. loadProducts builds the query, moves it onto the configured server and
 * merges each page through withCartCounts.
 */
package productlist.listeners

import android.content.Context
import android.os.Bundle
import androidx.emoji2.text.l_2
import androidx.lifecycle.MutableLiveData
import app.shop.ui.BaseViewModel
import app.shop.ui.ErrorObserver
import app.model.EmptyState
import app.model.Product
import app.model.ProductsResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.Logger
import network.ShopApi
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.koin.core.context.GlobalContext
import shop.hyperonline.ShopApiDefinition
import session.AppSession
import shop.hyperonline.R
import shop.hyperonline.ui.productlist.Consts

class ProductListViewModel(
    bundle: Bundle,
    val apiService: ShopApi
) : BaseViewModel() {

    var isRefreshing = false
    /**
     * This is true from the start of loadProducts until the block passed to b sets it back to
     * false along with both loading flags.
     */
    var isLoading = false
    /**
     * Holds every page loaded so far: page 1 replaces it and later pages are appended.
     */
    val products = MutableLiveData<List<Product>>()
    val sortLabel = MutableLiveData<Int>()
    val filterLabel = MutableLiveData<Int>()
    var sortType = ""
    var filterType = ""
    var path = ""
    var relatedPath = ""
    var melrivanPath = ""
    var categoryId: Int? = -1
    /**
     * loadProducts replaces products when this is 1 and appends otherwise, and applySortAndFilter
     * resets it to 1. The page number sent in the request comes from navCurrent instead.
     */
    @JvmField var page = 1
    /**
     * This turns false only after a non-empty page with fewer than 20 products; an empty page
     * leaves it as it was.
     */
    @JvmField var hasMore = true
    val title = MutableLiveData<String>()
    val loadingMore = MutableLiveData<Boolean>()
    /**
     * This is parallel to cartProductIds: the count for the id at index i is read from
     * cartItems[i], so both lists must stay aligned.
     */
    var cartItems = ArrayList<Product>()
    var cartProductIds = ArrayList<String>()
    var isSpecialList = false
    @JvmField var dialogShowing = false
    /** The grid's view mode: 1 = two columns (the start), 2 = one column. */
    var viewMode = 1

    val sortTypes             = arrayListOf("viewAll", "new", "special", "bestseller", "visited")

    val sortLabelIds = arrayOf(
        R.string.all1, R.string.latest, R.string.special_products, R.string.best_selling, R.string.visit
    )

    /**
     * As with sortTypes and sortLabelIds, index i matches filterLabelIds[i], and
     * applySortAndFilter sends index 0 as an empty type. Other entries go into the query as they
     * are, after an '&'.
     */
    val filterTypes           = arrayListOf("viewAll", "superi=true", "superi=false", "stock=true", "onlydiscount=true", "onlywholesale=true")
    val filterLabelIds = arrayOf(
        R.string.all1, R.string.superi, R.string.not_supri, R.string.avaliable, R.string.discounted, R.string.major_discount
    )

    init {
        if (!AppSession.token.isNullOrEmpty()) {
            userState.setValue(EmptyState(false))
            l_2.e(apiService.getUserBasket(AppSession.token!!))
                .subscribe(ProductsSubscriber(this, disposables))
        }

        bundle.getParcelableArrayList<Product>("array_data")?.let { products.setValue(it) }
        sortType = bundle.getString("data", "") ?: ""
        title.setValue(bundle.getString("title"))

        categoryId = bundle.getInt("id", -1)
        bundle.getInt("id1", -1)
        bundle.getInt("id2", -1)
        bundle.getString("tag", null)
        path = bundle.getString("path", "") ?: ""
        relatedPath = bundle.getString("path2", "") ?: ""
        melrivanPath = bundle.getString("path3", "") ?: ""
        isSpecialList = bundle.getBoolean("boolean")

        Logger.log(sortType); Logger.log(categoryId.toString())

        // A non-empty sortType must be one of sortTypes, and it also starts a first-page load. For
        // example, "bestseller" is index 3, which gives R.string.best_selling.
        sortLabel.setValue(
            if (sortType != "") { loadProducts(1); sortLabelIds[sortTypes.indexOf(sortType)] }
            else sortLabelIds[0]
        )
        filterLabel.setValue(filterLabelIds[0])

        // Each non-empty path starts its own page-1 load, so a bundle with both sortType and path
        // set makes two identical requests.
        if (path != "")        loadProducts(1)
        if (relatedPath != "") loadProducts(1)
        if (melrivanPath != "") loadProducts(1)
    }

    /**
     * A value of -1 leaves that side unchanged and does not reset page, and every call reloads
     * page 1. For example, sort 2 sets sortType to "special" and the label to
     * R.string.special_products.
     */
    fun applySortAndFilter(sort: Int = -1, filter: Int = -1) {
        if (sort != -1) {
            when (sort) { 0 -> { sortType = ""; sortLabel.setValue(sortLabelIds[sort]) }
                else -> { sortType = sortTypes[sort]; sortLabel.setValue(sortLabelIds[sort]) } }
            page = 1
        }
        if (filter != -1) {
            when (filter) { 0 -> { filterType = ""; filterLabel.setValue(filterLabelIds[filter]) }
                else -> { filterType = filterTypes[filter]; filterLabel.setValue(filterLabelIds[filter]) } }
            page = 1
        }
        loadProducts(1)
    }

    fun loadProducts(navCurrent: Int) {
        isLoading = true; userState.setValue(EmptyState(false));
        if (navCurrent == 1) loading.setValue(true) else loadingMore.setValue(true)

        // Path wins over melrivanPath, which wins over relatedPath. Example: sortType "new",
        // filterType "stock=true", navCurrent 2 gives
        // "...&nav_current=2&customfilter=new&stock=true". An empty filterType leaves a trailing
        // "&".
        val url = when {
            path         != "" -> "https://store.example/api/product/search.jsp?$path&nav_current=$navCurrent&customfilter=$sortType&$filterType".toHttpUrl()
            melrivanPath  != "" -> "https://store.example/api/other/melrivan/getProducts.jsp?nav_current=$navCurrent&customfilter=$sortType&$filterType".toHttpUrl()
            relatedPath  != "" -> "https://store.example/api/product/getProductRelated.jsp?$relatedPath&nav_current=$navCurrent&customfilter=$sortType&$filterType".toHttpUrl()
            else -> "https://store.example/api/product/search.jsp?$path&nav_current=$navCurrent&customfilter=$sortType&$filterType".toHttpUrl()
        }

        // onShopServer drops the path's leading '/' and resolves the path and query against the
        // configured base URL. If that resolution fails, it keeps the original URL.
        apiService.getByUrl(url.onShopServer()).f(Schedulers.io()).c(AndroidSchedulers.mainThread())
            .b { loading.setValue(false); loadingMore.setValue(false); isLoading = false }
            .d(object : ErrorObserver<ProductsResponse>(disposables) {
                override fun onSuccess(data: ProductsResponse) {
                    if (!data.products.isNullOrEmpty()) {
                        if (page == 1) products.setValue(withCartCounts(data.products))
                        else products.setValue(products.value?.let { it + withCartCounts(data.products) })
                        // a full page holds 20 products
                        hasMore = data.products.size == 20
                    }
                    // Only an empty first page shows the empty state with R.string.empty_produc.
                    if (navCurrent == 1 && data.products.isEmpty())
                        userState.setValue(EmptyState(true, R.string.empty_produc))
                }
            })
    }

    /** The links name the shop's public host; the request goes to the configured server instead (ShopApiDefinition.baseUrl). */
    private fun HttpUrl.onShopServer(): HttpUrl =
        ShopApiDefinition.baseUrl(GlobalContext.get().get<Context>()).toHttpUrl()
            .resolve(encodedPath.drop(1) + (encodedQuery?.let { "?$it" } ?: "")) ?: this

    // Products already in the cart take the cart's count.
    fun withCartCounts(productList: List<Product>): ArrayList<Product> {
        val result = arrayListOf<Product>()
        for (p in productList) {
            // For example, a product whose id sits at index 2 of cartProductIds is copied with
            // cartItems[2].count, and other products are kept as they are.
            result.add(
                if (cartProductIds.contains(p.id))
                    p.copy(count = cartItems[cartProductIds.indexOf(p.id)].count)
                else p
            )
        }
        return result
    }

    // The names ProductListWhitCategoryActivity uses. Its category link is the search path.
    var categoryLink: String
        get() = path
        set(value) { path = value }
    var backToHome = false
    /**
     * This is null when the bundle lacks Consts.PARENT_ID or holds -1 for it; currentPosition
     * works the same way with Consts.CAT_ID.
     */
    val parentId: Int? = bundle.getInt(Consts.PARENT_ID, -1).takeIf { it != -1 }
    val currentPosition: Int? = bundle.getInt(Consts.CAT_ID, -1).takeIf { it != -1 }
    /**
     * These aliases expose existing state under the other screen's names: loadingState is
     * loadingMore, emptyState is userState and showProgress is loading.
     */
    val hasNextPage: Boolean get() = hasMore
    val loadingState: MutableLiveData<Boolean> get() = loadingMore
    val emptyState: MutableLiveData<EmptyState> get() = userState
    val showProgress: MutableLiveData<Boolean> get() = loading
}
