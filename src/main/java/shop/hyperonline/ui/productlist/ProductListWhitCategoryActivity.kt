/*
 * Shows a product list for a category, with a row of top-level categories and a row of child
 * categories above a paged product grid. Category data comes from categoryViewModel: the first
 * child category's link sets productListViewModel.categoryLink and loads page 1, and each products
 * emission builds a fresh ProductAdapter. Category clicks reset paging and clear the shown list,
 * and child clicks load page 1 for the chosen link. Add and remove clicks go through
 * productCartViewModel and re-register one cartResult observer per click, while EventBus events
 * patch counts in place. Paging state (page, loadingMore, hasNextPage) lives in
 * productListViewModel and is shared by the load-more listener and the loading observer.
 */
package shop.hyperonline.ui.productlist

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.q_2
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.shop.ui.BaseActivity
import app.shop.ui.MessageHost.MessageHostDefaults as Navigator
import app.shop.ui.ProductAdapter
import app.model.Category
import app.model.Product
import je.ActivityProductListWhitCategoryBinding
import network.ImageLoader
import app.cart.CartViewModel as ProductCartViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import shop.hyperonline.R
import shop.hyperonline.ui.MainActivity
import shop.hyperonline.ui.home.detail.ProductDetailActivity
import shop.hyperonline.ui.home.hamyari.HamyariActivity
import shop.hyperonline.ui.home.search.SearchActivity
import shop.hyperonline.ui.home.marketregulation.MarketRegulationActivity
import category.CategoryViewModel
import productlist.listeners.ProductListViewModel

class ProductListWhitCategoryActivity : BaseActivity(), ProductAdapter.CategoryListener, CategoryAdapter.ProductListener , ChildCategoryAdapter.Listener{

    /**
     * Cart changes made from this screen; its cartResult LiveData is observed again after every
     * add or remove click.
     */
    private val productCartViewModel by viewModel<ProductCartViewModel>()
    /**
     * Created lazily on first access with parameters built from intent.extras, so it is first used
     * inside onCreate, when the intent is available.
     */
    private val productListViewModel by viewModel<ProductListViewModel> {
        q_2.E(intent.extras)
    }

    private val categoryViewModel by viewModel<CategoryViewModel> {
        q_2.E(intent.extras)
    }

    private lateinit var catAdapter: CategoryAdapter
    private lateinit var childrenAdapter: ChildCategoryAdapter
    /**
     * Assigned only when a non-empty product list arrives, so every use outside the products
     * observer is guarded by an isInitialized check.
     */
    private lateinit var productAdapter: ProductAdapter
    lateinit var binding: ActivityProductListWhitCategoryBinding

    /**
     * Routing order matters: marketregulation is checked before melrivan, so a product with both
     * flags opens MarketRegulationActivity. Only the HamyariActivity path also passes the id and a
     * "boolean" extra set to true.
     */
    override fun onProductClick(product: Product, position: Int) {
        if (product.marketregulation) {
            val intent = Intent(this@ProductListWhitCategoryActivity, MarketRegulationActivity::class.java)
            startActivity(intent)
        } else if (product.melrivan) {
            val melrivanIntent = Intent(
                this@ProductListWhitCategoryActivity,
                HamyariActivity::class.java
            )
            melrivanIntent.putExtra("data", product)
            melrivanIntent.putExtra("id", product.id)
            melrivanIntent.putExtra("boolean", true)
            startActivity(melrivanIntent)
        } else {
            val intent =
                Intent(this@ProductListWhitCategoryActivity, ProductDetailActivity::class.java)
            intent.putExtra("data", product)
            startActivity(intent)
        }
    }

    /**
     * Clears the no-more-data flag, sets page back to 1 and empties the shown list so products of
     * the old category do not remain. No load starts here; the childCategories observer in
     * onCreate loads page 1 when that LiveData emits.
     */
    override fun onCategoryClick(category: Category) {
        binding.refreshLayout.resetNoMoreData()
        binding.refreshLayout.invalidate()
        productListViewModel.page = 1
        if (::productAdapter.isInitialized) productAdapter.apply {
            this.products.clear()

            notifyDataSetChanged()
        }
        categoryViewModel.selectCategory(category.id)
    }

    override fun onChildCategoryClick(category: Category) {
        binding.refreshLayout.invalidate()
        binding.refreshLayout.resetNoMoreData()
        // A link such as "products?category=12" splits into two parts, and the part after "?"
        // becomes categoryLink. A link without "?" leaves the current list and link untouched.
        // Unlike the first-child path in onCreate, "&stock=true" is not appended here.
        val test = category.catogory_link?.split("?")
        if (test?.size!! > 1) {
            productListViewModel.categoryLink = test?.get(1) ?: ""
            if (::productAdapter.isInitialized) productAdapter.apply {
                products.clear()
                notifyDataSetChanged()
            }
            productListViewModel.page = 1
            productListViewModel.loadProducts(1)
        }
    }

    override fun onProductRemoveClick(product: Product, position: Int) {

        // A count of 1 removes the line from the cart instead of decreasing it to zero; any other
        // count is decreased by one.
        if (product.count == 1) {
            productCartViewModel.removeFromCart(product)

            // Dropping earlier observers first keeps one observer per click; without it each
            // earlier click's lambda would run again on every new result. consume() yields null
            // once an event was handled, so a redelivered event does not open the URL twice.
            productCartViewModel.cartResult.removeObservers(this)
            productCartViewModel.cartResult.observe(this) { event ->
                val result = event.consume()
                if (result != null) {
                    Navigator.openUrl(
                        this@ProductListWhitCategoryActivity,
                        this@ProductListWhitCategoryActivity,
                        result, 0, 10
                    )
                }
            }
        } else {
            productCartViewModel.changeCount(product, -1, position)

            productCartViewModel.cartResult.removeObservers(this)
            productCartViewModel.cartResult.observe(this) { event ->
                val result = event.consume()
                if (result != null) {
                    Navigator.openUrl(
                        this@ProductListWhitCategoryActivity,
                        this@ProductListWhitCategoryActivity,
                        result, 0, 10
                    )

                }
            }
        }


    }

    /**
     * An add click raises the count by one.
     */
    override fun onProductAddClick(product: Product, position: Int) {
        // Same observer handling as in onProductRemoveClick, with a change of +1.
        productCartViewModel.changeCount(product, 1, position)

        productCartViewModel.cartResult.removeObservers(this)
        productCartViewModel.cartResult.observe(this) { event ->
            val result = event.consume()
            if (result != null) {
                Navigator.openUrl(
                    this@ProductListWhitCategoryActivity,
                    this@ProductListWhitCategoryActivity,
                    result, 0, 10
                )

            }
        }

    }

    override fun onBackPressed() {
        // When backToHome is false, MainActivity is started before finishing so the user lands on
        // the main screen; otherwise the activity just finishes.
        if (productListViewModel.backToHome.not())
            startActivity(Intent(this@ProductListWhitCategoryActivity, MainActivity::class.java))
        finish()
    }

    /**
     * EventBus delivers this on the main thread when a product's cart count changes. It returns
     * early if the list has no adapter yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangedItemCart(product: Product) {

        val productAdapter = (binding.rvProductList.adapter as ProductAdapter?) ?: return
        var oldProduct: Product? = null

        // If several items share the id, the last match wins.
        productAdapter.products.forEach {
            if (product.id == it.id) {
                oldProduct = it
            }
        }
        // Example: slot 3 holds id 7 with count 2 and the event carries id 7 with count 3; slot 3
        // becomes a copy with count 3 and is redrawn with a payload. With a null count the row is
        // redrawn only if the old item differs from the event's product.
        oldProduct?.let {
            val index = productAdapter.products.indexOf(it)
            (productAdapter.products as MutableList<Product>)[index] = (productAdapter.products[index]).copy(
                count = product.count
            )
            if (product.count == null) {
                if (it != product)
                    productAdapter.notifyItemChanged(index)

            } else {
                productAdapter.notifyItemChanged(
                    index, (productAdapter.products[index]).copy(
                        count = product.count, isSelected = false
                    )
                )

            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductListWhitCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (productListViewModel.parentId == null) {
            binding.backBtn.setOnClickListener {
                onBackPressed()
            }
        }

        // The button's tag holds the icon it shows and decides the next state: the grid icon
        // switches to two columns, and any other tag, including an unset one, switches to one
        // column. A later products emission sets two columns again.
        binding.viewTypeBtn.setOnClickListener {
            if (binding.viewTypeBtn.tag == R.drawable.ic_baseline_grid_view_24) {
                if (::productAdapter.isInitialized) productAdapter.viewType = 2
                binding.rvProductList.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
                binding.viewTypeBtn.tag = R.drawable.ic_photo_size_select_large_black_24dp
                binding.viewTypeBtn.setImageResource(R.drawable.ic_photo_size_select_large_black_24dp)
            } else {
                if (::productAdapter.isInitialized) productAdapter.viewType = 1
                binding.rvProductList.layoutManager = StaggeredGridLayoutManager(1, RecyclerView.VERTICAL)
                binding.viewTypeBtn.tag = R.drawable.ic_baseline_grid_view_24
                binding.viewTypeBtn.setImageResource(R.drawable.ic_baseline_grid_view_24)
            }

            if (::productAdapter.isInitialized) productAdapter.notifyDataSetChanged()

        }

        binding.backBtn.setOnClickListener {
            onBackPressed()
        }

        categoryViewModel.categories.observe(this) {
            // Each emission replaces the adapter with a new one over the emitted list, which must
            // be castable to MutableList.
            catAdapter = CategoryAdapter(it as MutableList<Category>, this@ProductListWhitCategoryActivity)
            binding.catRv.adapter = catAdapter
        }

        categoryViewModel.childCategories.observe(this) {
            childrenAdapter = ChildCategoryAdapter(it as MutableList<Category>, this@ProductListWhitCategoryActivity)
            binding.childrenCatRv.adapter = childrenAdapter
            // The first child category drives the initial load, so an empty list fails at it[0].
            // Example: "products?category=12" gives categoryLink "category=12&stock=true".
            val test = it[0].catogory_link?.split("?")
            if (test?.size!! > 1) {
                productListViewModel.categoryLink = test?.get(1) ?: ""
                productListViewModel.categoryLink = productListViewModel.categoryLink + "&stock=true"
                productListViewModel.loadProducts(1)
            }
        }

        productListViewModel.title.observe(this) {
            if (it != null) with(binding.titleToolbar) {
                text = it
                isSelected = true
            }
        }
        // Load-more only asks for the next page while page is below 5, no load is in flight and
        // hasNextPage holds. From page 4 it requests page 5; from page 5 it requests nothing.
        binding.refreshLayout.setOnLoadMoreListener(OnLoadMoreListener { if(productListViewModel.page<5 && productListViewModel.loadingMore.not() && productListViewModel.hasNextPage) productListViewModel.loadProducts(++productListViewModel.page) })
        // When loading ends, the same test as the load-more listener chooses the final
        // finishLoadMore argument (noMoreData): false keeps load-more available, true marks the
        // end. After page 5 loads, page<5 fails, so the footer shows no more data.
        productListViewModel.loadingState.observe(this) { loading ->
            if (loading.not()) {
                if(productListViewModel.page<5 && productListViewModel.loadingMore.not() && productListViewModel.hasNextPage){
                    binding.refreshLayout.finishLoadMore(0, true, false)
                } else
                    binding.refreshLayout.finishLoadMore(0, true, true)
            }
        }
        binding.searchBtn.setOnClickListener {

            // CAT_ID always carries currentPosition, while PARENT_ID is added only when parentId
            // is non-null.
            val intent =
                Intent(this@ProductListWhitCategoryActivity, SearchActivity::class.java).apply {
                    putExtras(
                        bundleOf(
                            Consts.CAT_ID to productListViewModel.currentPosition
                        ).apply {
                            productListViewModel.parentId?.let {
                                putInt(
                                    Consts.PARENT_ID, it
                                )
                            }
                        }
                    )
                }
            startActivity(intent)
        }


        // The loading indicator is hidden on every emission, even an empty one. A non-empty list
        // replaces the adapter with viewType 1 and two columns and re-binds the refresh and scroll
        // listeners; an empty or null list keeps the previous adapter.
        productListViewModel.products.observe(this) { it ->
            Navigator.setLoading(this@ProductListWhitCategoryActivity, false)
            if (it.isNullOrEmpty().not()) {
                productAdapter = ProductAdapter(
                    it as MutableList<Product>,
                    get<ImageLoader>(),
                    this,
                    1
                )
                binding.rvProductList.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
                binding.rvProductList.adapter = productAdapter

                // Pull-to-refresh reloads the current page, not page 1.
                binding.refreshLayout.setOnRefreshListener(OnRefreshListener {
                    productListViewModel.loadProducts(productListViewModel.page)
                })
                binding.mNestedScrollView.setOnScrollChangeListener(
                    ScrollChangeListener(this@ProductListWhitCategoryActivity)
                )
            }
        }

        productListViewModel.emptyState.observe(this) {
            Navigator.showEmptyState(this@ProductListWhitCategoryActivity, it.isShow, R.layout.view_empty_state)
            // The empty-state view is found by its "empty_state" tag under the root, then its
            // message and call-to-action visibility are filled from the emitted state.
            if (it.isShow) rootView()?.findViewWithTag<View>("empty_state")
                ?.apply {
                    findViewById<TextView>(R.id.emptyStateMessageTv).text = getString(it.messageResId)
                    findViewById<View>(R.id.emptyStateCtaBtn).visibility =
                        if (it.isShowCallToActionButton) View.VISIBLE else View.GONE
                }
        }
        productListViewModel.showProgress.observe(this) {
            // Only turns loading on; the products observer turns it off.
            if (it) Navigator.setLoading(this, it)
        }

    }
}
