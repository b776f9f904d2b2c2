/*
 * Builds the product screen from ProductDetailViewModel and a separate CartViewModel. The intent's
 * extras are the detail view model's parameters. Each of its live data goes to an observer that
 * fills part of the binding, and the favourite state swaps the heart icon on both the header and
 * the pinned bar. Taps on the header, comments, share and fab go to listener classes, while the
 * activity itself serves the banner and the related-products adapter. Related products change the
 * basket through CartViewModel; the product's own stepper goes through the detail view model.
 */
package shop.hyperonline.ui.home.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.cart.CartViewModel
import app.cart.LiveDataObserver
import app.cart.NavigationClickListener
import app.checkout.ScreenClickHandler
import app.model.Product
import app.model.SliderItem
import app.observers.EventDispatcher
import app.observers.UiCallback
import app.productdetail.handlers.DetailObserver
import app.productdetail.handlers.ProductDetailActionListener
import app.productdetail.handlers.ProductDetailBackOrCartListener
import app.productdetail.handlers.ProductDetailClickDispatcher
import app.productdetail.handlers.ProductDetailCommentListener
import app.productdetail.handlers.ProductDetailScrollChangedListener
import app.productdetail.handlers.ProductDetailScrollListener
import app.productdetail.handlers.ProductDetailViewModel
import app.shop.ui.BaseActivity
import app.shop.ui.PosterBannerAdapter
import app.shop.ui.ProductAdapter
import app.ui.binding.ProductDetailBinding
import app.ui.clicks.ActionClickListener
import dispatch.TaskDispatcher
import home.HomeDetailObserver
import home.UiUpdateObserver
import network.ImageLoader
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import session.AppSession
import shop.hyperonline.R
import shop.hyperonline.ui.home.imageviewer.ImageViewActivity
import shop.hyperonline.ui.productlist.productScreenIntent

/**
 * The product screen (extras "data" = the Product, "id"). The view model loads the product's
 * detail, comments, related products and, with a token, the basket and favourites; the handlers of
 * app.productdetail and the shared observers fill the views from it.
 */
class ProductDetailActivity : BaseActivity(), PosterBannerAdapter.BannerItemListener,
    ProductAdapter.OnProductActionListener {

    lateinit var binding: ProductDetailBinding
    /**
     * With no extras an empty Bundle is passed.
     */
    val viewModel: ProductDetailViewModel by viewModel(parameters = { parametersOf(intent.extras ?: Bundle()) })
    /**
     * Used only by the related products' steppers. The screen's own product goes through
     * viewModel.
     */
    private val cartViewModel: CartViewModel by viewModel()

    @JvmField
    val imageLoader: Lazy<ImageLoader> = inject()
    /** The banner's slides (full image addresses) and the image paths the viewer gets. */
    @JvmField
    val slides: MutableList<SliderItem> = ArrayList()
    @JvmField
    val images: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProductDetailBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        val vm = viewModel
        vm.detailLiveData.observe(this, HomeDetailObserver(vm, this, binding, 1))
        vm.cartProduct.observe(this, UiUpdateObserver(binding, vm, this, 1))
        vm.productList.observe(this, LiveDataObserver(binding, this, 1))
        vm.userState.observe(this, TaskDispatcher(this, 8))
        vm.loginRequired.observe(this, EventDispatcher(this, 6))
        vm.errorResIds.observe(this, UiCallback(this, 9))
        vm.loading.observe(this, DetailObserver(this, 0))
        vm.errorMessages.observe(this, DetailObserver(this, 1))
        vm.options.observe(this, DetailObserver(this, 2))
        // loading2 carries the favourite state. True shows the full heart, while false or null
        // shows the border. Both icons are set, so the pinned bar matches the header.
        vm.loading2.observe(this) { favourite ->
            val icon = if (favourite == true) R.drawable.ic_fav_full else R.drawable.ic_fav_border
            binding.favIv.setImageResource(icon)
            binding.pinnedFavIv.setImageResource(icon)
        }

        binding.fab.setOnClickListener(ActionClickListener(this, 5))
        binding.favIv.setOnClickListener(ProductDetailClickDispatcher(vm, 0))
        binding.pinnedFavIv.setOnClickListener(ProductDetailClickDispatcher(vm, 0))
        binding.backIv.setOnClickListener(ProductDetailBackOrCartListener(this, 0))
        binding.homeIv.setOnClickListener(ScreenClickHandler(this, 6))
        binding.shareIv.setOnClickListener { share() }
        binding.pinnedShareIv.setOnClickListener { share() }
        binding.allCommentsTv.setOnClickListener(NavigationClickListener(this, 3))
        // The kind is fixed when the screen is created: 1 without a token, 0 with one.
        binding.emptyState.setOnClickListener(
            ProductDetailCommentListener(this, if (AppSession.token.isNullOrEmpty()) 1 else 0)
        )
        // Two scroll hooks are attached, the view's scroll-change listener and the view-tree
        // observer. Each gets the binding and the activity.
        binding.scrollView.setOnScrollChangeListener(ProductDetailScrollListener(binding, this))
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener(ProductDetailScrollChangedListener(binding, this))
    }

    /** A banner tap opens the image viewer at that image. */
    override fun onBannerClick(sliderItem: SliderItem, i: Int) {
        val intent = Intent(this, ImageViewActivity::class.java)
        intent.putStringArrayListExtra("data", images)
        // i is the index within images at which the viewer starts.
        intent.putExtra("id", i)
        startActivity(intent)
    }

    /** Out of stock: the fab asks to be told when the product is back. */
    fun refreshStockState() {
        binding.headerContainer.visibility = View.GONE
        // Replaces the add-to-cart listener set in onCreate, so later fab taps go to
        // ProductDetailActionListener. The header is hidden as well.
        binding.fab.setOnClickListener(ProductDetailActionListener(this, 0))
    }

    /** The add-to-cart choices (retail or wholesale) for product. */
    fun showCartSheet(product: Product) {
        // Calls the fab's add-to-cart listener directly, as if the fab had been tapped.
        ActionClickListener(this, 5).onClick(binding.fab)
    }

    /** The stepper's minus: one less in the basket, or the row removed at 1. */
    fun addToCart(product: Product) {
        // Uses the basket's copy when there is one, since it holds the current count; otherwise
        // product.
        val inCart = viewModel.cartProduct.value ?: product
        // A null count counts as 0. A count of 1 or less removes the row; a count of 3 sends -1,
        // leaving 2.
        if ((inCart.count ?: 0) <= 1) viewModel.removeFromCart(inCart) else viewModel.addToCart(product, -1)
    }

    /** Related products (LiveDataObserver kind 1): the card steppers as on the product list. */
    override fun onDecrease(product: Product, position: Int) {
        // Only a count of exactly 1 removes the product. A count of 0 or null goes to
        // updateQuantity with -1, as any higher count does.
        if (product.count == 1) cartViewModel.removeFromCart(product)
        else cartViewModel.updateQuantity(product, -1, position)
    }

    override fun onIncrease(product: Product, position: Int) {
        cartViewModel.updateQuantity(product, 1, position)
    }

    /** A tap on a related product opens it. */
    override fun onProductClick(product: Product, position: Int) {
        startActivity(productScreenIntent(product))
    }

    private fun share() {
        // Nothing is shared until the product has loaded.
        val product = viewModel.product.value ?: return
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // The shared text is the title, a newline, and the product's page address ending in its
        // id.
        intent.putExtra(Intent.EXTRA_TEXT, product.title + "\nhttps://store.example/product.jsp?id=" + product.id)
        // A null chooser title leaves the system's default heading.
        startActivity(Intent.createChooser(intent, null))
    }

    companion object {
        @JvmField val CLASS_INIT = 0
        @JvmField val CLASS_MARKER = 0
        @JvmField val DEFAULT_FLAGS = 0
        @JvmField val FLAGS = 0
        @JvmField val DEFAULT_TYPE = 0
        @JvmField val DEFAULT_POSITION = 0
    }
}
