/*
 * Drives the search screen from SearchViewModel. Typing runs quick searches, whose brands,
 * categories and products fill small lists, and clearing the text empties them. The search action
 * or button runs the full search. Its results are read from vm.products by one adapter, which is
 * refreshed whenever hasResults emits. Taps on suggestions open a product list or the product
 * screen. The result cards' plus and minus call the basket on the server directly, then update the
 * row, MainActivity's pending count and an EventBus event.
 */
package shop.hyperonline.ui.home.search

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import app.cart.CartClickListener
import app.input.MultiTargetCallback
import app.model.CartItemRow
import app.model.Custom
import app.model.MessageResponse
import app.model.Product
import app.model.SmallSearchBrand
import app.model.SmallSearchCat
import app.model.SmallSearchProduct
import app.shop.ui.BaseActivity
import app.shop.ui.ErrorObserver
import app.shop.ui.MessageHost
import app.ui.clicks.DispatchingClickListener
import binding.ActivitySearchBinding
import network.ImageLoader
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import search.BrandAdapter
import search.CategoryAdapter
import search.LatestSearchAdapter
import search.ProductAdapter
import search.ProductSearchAdapter
import search.SearchEventObserver
import search.SearchLoadingObserver
import search.SearchResultsObserver
import search.SearchStateObserver
import search.SearchViewModel
import session.AppSession
import shop.hyperonline.R
import shop.hyperonline.ui.MainActivity
import shop.hyperonline.ui.home.detail.ProductDetailActivity
import shop.hyperonline.ui.productlist.ProductListActivity
import java.util.Collections

/**
 * The search screen: typed text shows quick matches (products, brands, categories), the search
 * action lists the products with their cart controls, and the custom lists offer ready searches.
 */
class SearchActivity : BaseActivity(), LatestSearchAdapter.OnLatestSearchClickListener,
    BrandAdapter.OnBrandClickListener, ProductAdapter.OnProductClickListener,
    CategoryAdapter.OnCategoryClickListener, ProductSearchAdapter.ProductActionListener {

    lateinit var binding: ActivitySearchBinding
    val searchViewModel: SearchViewModel by viewModel()

    @JvmField
    var latestAdapter: LatestSearchAdapter? = null
    @JvmField
    var playlistTitle: String = ""
    @JvmField
    var playlistMobile: String = ""
    /**
     * Built once in onCreate over vm.products, so the adapter and the empty-state checks read the
     * same list.
     */
    private lateinit var productsAdapter: ProductSearchAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val vm = searchViewModel
        productsAdapter = ProductSearchAdapter(vm.products, get<ImageLoader>(), this)
        binding.productsRv.layoutManager = LinearLayoutManager(this)
        binding.productsRv.adapter = productsAdapter

        vm.listCustoms.observe(this, SearchStateObserver(this, 0))
        vm.resultCustoms.observe(this, SearchResultsObserver(this, 0))
        vm.searchCustoms.observe(this) { showCustoms(it) }
        vm.loading.observe(this, SearchLoadingObserver(this, 0))
        vm.customsLoading.observe(this, SearchLoadingObserver(this, 1))
        vm.userState.observe(this, SearchStateObserver(this, 1))
        vm.messageEvent.observe(this, SearchEventObserver(this))
        vm.errorMessages.observe(this, SearchResultsObserver(this, 2))
        vm.quickResult.observe(this) { result ->
            MultiTargetCallback(this, 8).onChanged(result.brands)
            binding.catsRv.layoutManager = LinearLayoutManager(this)
            binding.catsRv.adapter = CategoryAdapter(result.cats, this)
            binding.smallProductsRv.layoutManager = LinearLayoutManager(this)
            binding.smallProductsRv.adapter = ProductAdapter(result.products, this, get<ImageLoader>())
        }
        vm.hasResults.observe(this) {
            productsAdapter.notifyDataSetChanged()
            // Empty results hide the title and show the empty state. The adapter is notified as a
            // whole, whatever changed.
            binding.productsTitleTv.visibility = if (vm.products.isEmpty()) View.GONE else View.VISIBLE
            binding.emptyStateView.visibility = if (vm.products.isEmpty()) View.VISIBLE else View.GONE
        }

        binding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Trimmed first, so text made only of spaces clears the suggestions instead of
                // searching.
                val text = s.toString().trim()
                if (text.isEmpty()) clearSuggestions() else vm.quickSearch(text)
            }
        })
        // Returns true only for the search action, marking it handled. Other actions keep their
        // default handling.
        binding.searchEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(binding.searchEt.text.toString())
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        binding.searchIv.setOnClickListener { search(binding.searchEt.text.toString()) }
        binding.closeIv.setOnClickListener(CartClickListener(this, 2))
        binding.requestProductTv.setOnClickListener(DispatchingClickListener(this, 4))
    }

    /** Runs the full product search for text; an empty text is not searched. */
    fun search(text: String) {
        val query = text.trim()
        if (query.isEmpty()) return
        playlistTitle = query
        // The quick suggestions are hidden, so the full results stand alone.
        clearSuggestions()
        searchViewModel.searchProducts(query)
    }

    private fun clearSuggestions() {
        // Hides recycler and emptyView and drops the adapters of the two small lists.
        binding.recycler.visibility = View.GONE
        binding.emptyView.visibility = View.GONE
        binding.catsRv.adapter = null
        binding.smallProductsRv.adapter = null
    }

    private fun showCustoms(customs: List<Custom>?) {
        // A null or empty list leaves the custom section as it was.
        if (customs.isNullOrEmpty()) return
        binding.customsTitleTv.visibility = View.VISIBLE
        binding.customsRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.customsRv.adapter = LatestSearchAdapter(customs, this)
    }

    fun showMessage(message: String) {
        MessageHost.MessageHostDefaults.showErrorNotificationWithDefaults(this, this, null, message, 0, 10, null)
    }

    override fun onItemClick(custom: Custom) {
        // setText also runs the text watcher, so a quick search starts before the full one.
        binding.searchEt.setText(custom.name)
        search(custom.name)
    }

    override fun onBrandSelected(brand: SmallSearchBrand) = openList(brand.title, brand.link)

    override fun onCategoryClick(category: SmallSearchCat) = openList(category.title, category.link)

    /** Opens the product list of a brand or category link ("...?brand=3&caption=..."). */
    private fun openList(title: String?, link: String?) {
        val intent = Intent(this, ProductListActivity::class.java)
        intent.putExtra("title", title)
        val parts = link?.split("?")
        // With no link, or a link without "?", the list opens with only the title.
        if (parts != null && parts.size > 1) intent.putExtra("path", parts[1])
        startActivity(intent)
    }

    override fun onProductSelected(product: SmallSearchProduct) {
        // The detail screen loads the rest of the product by its id.
        openProduct(
            Product(
                null, product.id, product.image, null, null, null, null, product.title, 0.0, null,
                null, null, null, false, null, null, product.marketregulation ?: false, false, false,
                null, null, null, null, null, null, null, null, null, null
            )
        )
    }

    override fun onProductSelected(product: Product) = openProduct(product)

    private fun openProduct(product: Product) {
        val intent = Intent(this, ProductDetailActivity::class.java)
        // The whole Product goes as "data" and its id as "id", the two extras the detail screen
        // takes.
        intent.putExtra("data", product)
        intent.putExtra("id", product.id)
        startActivity(intent)
    }

    override fun onAddToCart(product: Product, position: Int) = changeCount(product, position, 1)

    override fun onRemoveFromCart(product: Product, position: Int) = changeCount(product, position, -1)

    /** Adds delta (1 or -1) of product to the basket on the server and refreshes its row. */
    private fun changeCount(product: Product, position: Int, delta: Int) {
        val token = AppSession.token
        // Without a token nothing is sent and the user is asked to log in.
        if (token.isNullOrEmpty()) {
            showMessage(getString(R.string.please_login))
            return
        }
        // The row shows its progress first; the flag is cleared on both success and error.
        product.progressBarChangeCount = true
        productsAdapter.notifyItemChanged(position, product)
        // The addToBasket call passes through l_2.e and is subscribed with an ErrorObserver given
        // the view model's disposables.
        androidx.emoji2.text.l_2.e(searchViewModel.api.addToBasket(token, product.id, delta))
            .subscribe(object : ErrorObserver<MessageResponse>(searchViewModel.disposables) {
                override fun onSuccess(value: MessageResponse) {
                    var count = product.count
                    // resCode "0" means success. A count of 2 with delta -1 becomes 1. A null
                    // count with delta -1 becomes max(0, -1) = 0, so the row is posted as no
                    // longer in the cart.
                    if (value.resCode == "0") {
                        count = maxOf(0, (count ?: 0) + delta)
                        EventBus.getDefault().post(CartItemRow(product.id, count > 0))
                        // Changed only on success, by the same delta sent to the basket.
                        MainActivity.pendingTabState += delta
                    } else {
                        // On any other code the count stays and the server's message is shown. The
                        // row is still rebuilt below to clear its progress.
                        showMessage(value.message)
                    }
                    // copy makes a new row object. replaceAll swaps in every element of the
                    // adapter's list equal to the old product, then only that position is redrawn.
                    val updated = product.copy(count = count)
                    updated.progressBarChangeCount = false
                    Collections.replaceAll(productsAdapter.products, product, updated)
                    productsAdapter.notifyItemChanged(position, updated)
                }

                override fun onError(e: Throwable) {
                    // After the base handling only the progress flag is cleared; the count is left
                    // as it was.
                    super.onError(e)
                    product.progressBarChangeCount = false
                    productsAdapter.notifyItemChanged(position, product)
                }
            })
    }

    companion object {
        @JvmField val DEFAULT_STATE = 0
        @JvmField val INIT_MARKER = 0
        @JvmField val DEFAULT_TYPE = 0
    }
}
