/*
 * Drives the shop's home screen. It inflates the layout, binds every child view into a HomeBinding
 * by ID, then observes HomeViewModel LiveData and, on each emission, rebuilds a row's adapter or
 * fills its image slots. Clicks on products, brands, categories, banners, slides, view-all buttons
 * and social icons become activity launches: links containing ":" open as URLs, and other links
 * are split on "?" into a "path" extra. Cart changes arrive two ways: plus and minus taps go to
 * CartViewModel, whose one-shot result event refreshes an item of the best-selling row, while
 * Product events on the main-thread EventBus patch counts in seven rows. Three horizontal tag
 * strips restore a remembered offset after layout and hide a paired overlay once scrolled, and the
 * binding exists only from onViewCreated on, which onDestroy checks before using it.
 */
package shop.hyperonline.ui.home

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.cart.CartViewModel
import com.google.android.material.snackbar.Snackbar
import app.shop.ui.BaseFragment
import app.shop.ui.ImageBannerAdapter
import app.shop.ui.ProductAdapter
import app.ui.binding.HomeBinding
import home.BrandsAdapter
import home.CategoriesAdapter
import home.HomeLeftScrollListener
import home.HomeRightScrollListener
import home.HomeStateObserver
import home.HomeTopScrollListener
import home.HomeViewModel
import home.VersionCheckObserver
import app.model.Brand
import app.model.Category
import app.model.Product
import app.model.ModuleSlide
import app.model.Slide
import network.ImageLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import shop.hyperonline.R
import shop.hyperonline.ui.MainActivity
import shop.hyperonline.ui.home.brands.BrandsActivity
import shop.hyperonline.ui.home.detail.ProductDetailActivity
import shop.hyperonline.ui.home.hamyari.HamyariActivity
import shop.hyperonline.ui.home.marketregulation.MarketRegulationActivity
import shop.hyperonline.ui.home.search.SearchActivity
import shop.hyperonline.ui.productlist.ProductListActivity

class HomeFragment : BaseFragment(), ProductAdapter.OnProductActionListener,
    BrandsAdapter.BrandClickListener, CategoriesAdapter.CategoryClickListener,
    ImageBannerAdapter.ItemClickListener {

    /**
     * Built in onViewCreated from views looked up by ID; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeBinding
    /**
     * The best-selling row's adapter, replaced on every topProducts emission; it is the only
     * adapter that onIncrease and onDecrease refresh.
     */
    lateinit var productAdapter: ProductAdapter
    /**
     * Adapter of the market-regulation row, replaced on every marketRegulationProducts emission.
     */
    lateinit var marketAdapter: ProductAdapter
    /** The special products row (ScreenCallback kind 2 sets it). */
    var specialProductAdapter: ProductAdapter? = null
    /**
     * Koin's viewModel() scopes both models to this fragment; the pull-to-refresh handler reaches
     * the activity's cart model through MainActivity instead.
     */
    val homeViewModel: HomeViewModel by viewModel()
    private val cartViewModel: CartViewModel by viewModel()

    /**
     * Koin-injected image loader, handed to every adapter and used directly for the module slider
     * and tag header images.
     */
    val shopRepository: ImageLoader by inject()
    /**
     * Overwritten with the activity window's navigation bar color in onViewCreated; keeps 0 when
     * that read fails.
     */
    var savedNavigationBarColor: Int? = 0

    private val mhandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        return view
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        // onDestroy can run without a view having been created, so the banner is destroyed only
        // when the binding was set.
        if (::binding.isInitialized) {
            binding.banner.destroy()
        }
    }

    /**
     * A count of exactly 1 removes the product from the cart instead of lowering it to 0; for
     * example, a count of 3 becomes updateQuantity(product, -1, position).
     */
    override fun onDecrease(product: Product, position: Int) {
        val deltaproduct = -1

        if (product.count == 1) cartViewModel.removeFromCart(product)
        else cartViewModel.updateQuantity(product, deltaproduct, position)
        // Removing before observing keeps one observer however many taps occur. take() hands out
        // the position once, so an event that was already handled yields null and is skipped. The
        // position is checked against the best-selling list: position 5 with 4 items does nothing.
        cartViewModel.resultEvent.removeObservers(viewLifecycleOwner)
        cartViewModel.resultEvent.observe(viewLifecycleOwner) { event ->
            val position = event.take() ?: return@observe
            if (!::productAdapter.isInitialized) return@observe
            if (position in 0..<productAdapter.products.size) {
                productAdapter.notifyItemChanged(position)
            }
        }
    }

    override fun onIncrease(product: Product, position: Int) {
        val deltaproduct = 1
        // Same single-observer scheme as onDecrease; an increase never removes the product,
        // whatever its count.
        cartViewModel.updateQuantity(product, deltaproduct, position)

        cartViewModel.resultEvent.removeObservers(viewLifecycleOwner)
        cartViewModel.resultEvent.observe(viewLifecycleOwner) { event ->
            val position = event.take() ?: return@observe
            if (!::productAdapter.isInitialized) return@observe
            if (position in 0..<productAdapter.products.size) {
                productAdapter.notifyItemChanged(position)
            }
        }
    }

    override fun onStart() {
        // Focus is dropped each time the screen starts so the search field does not keep it; a
        // later tap that focuses it again fires the focus listener and opens search.
        binding.searchEt.clearFocus()
        super.onStart()
        // The banner runs only while the fragment is started; onStop stops it again.
        binding.banner.start()
    }

    override fun onStop() {
        super.onStop()
        binding.banner.stop()
    }


    /**
     * The binding must exist before any listener or observer touches it. Every observer below is
     * tied to viewLifecycleOwner, so it stops when the view is destroyed and is registered afresh
     * when the view is created again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> bindView(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(id))
            )

        // The layout root must be a CoordinatorLayout or this cast throws; the root goes into the
        // binding twice, as its root and as a second field.
        val mainLayout = view as CoordinatorLayout
        binding = HomeBinding(
            mainLayout,
            bindView(R.id.banner),
            bindView(R.id.brands_fl),
            bindView(R.id.brands_rv),
            bindView(R.id.buy_fl),
            bindView(R.id.buy_product_rv),
            bindView(R.id.call_btn),
            bindView(R.id.enamad_btn),
            bindView(R.id.ethadieh_keshvari_btn),
            bindView(R.id.melrivan_fl),
            bindView(R.id.melrivan_product_rv),
            bindView(R.id.melrivan_title_tv),
            bindView(R.id.home_toolbar),
            bindView(R.id.instagram_iv),
            bindView(R.id.linkedin_iv),
            bindView(R.id.mNestedScrollView),
            mainLayout,
            bindView(R.id.market_regulation_fl),
            bindView(R.id.market_regulation_iv),
            bindView(R.id.market_regulation_rv),
            bindView(R.id.market_regulation_visit),
            bindView(R.id.module_slider1_image1_iv),
            bindView(R.id.module_slider1_image2_iv),
            bindView(R.id.module_slider1_image3_iv),
            bindView(R.id.module_slider1_layout),
            bindView(R.id.module_slider2_image1_iv),
            bindView(R.id.module_slider2_image2_iv),
            bindView(R.id.module_slider2_image3_iv),
            bindView(R.id.module_slider2_layout),
            bindView(R.id.module_slider3_image1_iv),
            bindView(R.id.module_slider3_image2_iv),
            bindView(R.id.module_slider3_image3_iv),
            bindView(R.id.module_slider3_layout),
            bindView(R.id.module_slider4_image1_iv),
            bindView(R.id.module_slider4_image2_iv),
            bindView(R.id.module_slider4_image3_iv),
            bindView(R.id.module_slider4_layout),
            bindView(R.id.new_fl),
            bindView(R.id.new_product_rv),
            bindView(R.id.refreshLayout),
            bindView(R.id.relative_layout),
            bindView(R.id.relative_layout1),
            bindView(R.id.relative_layout2),
            bindView(R.id.resaneh_digital_btn),
            bindView(R.id.search_et),
            bindView(R.id.section_home_rv),
            bindView(R.id.special_fl),
            bindView(R.id.special_product_rv),
            bindView(R.id.store_data_view),
            bindView(R.id.tag1_fl),
            bindView(R.id.tag1_image_iv),
            bindView(R.id.tag1_rv),
            bindView(R.id.tag1_title_tv),
            bindView(R.id.tag2_fl),
            bindView(R.id.tag2_image_iv),
            bindView(R.id.tag2_rv),
            bindView(R.id.tag2_title_tv),
            bindView(R.id.tag_fl),
            bindView(R.id.tag_image_iv),
            bindView(R.id.tag_rv),
            bindView(R.id.tagScrollView),
            bindView(R.id.tagScrollView1),
            bindView(R.id.tagScrollView2),
            bindView(R.id.tag_title_tv),
            bindView(R.id.telegram_iv),
            bindView(R.id.view_all_best_selling),
            bindView(R.id.view_all_brands),
            bindView(R.id.view_all_melrivan_btn),
            bindView(R.id.view_all_latest),
            bindView(R.id.view_all_special),
            bindView(R.id.view_all_tag),
            bindView(R.id.view_all_tag1),
            bindView(R.id.view_all_tag2),
            bindView(R.id.view_all_visit),
            bindView(R.id.visit_fl),
            bindView(R.id.visit_product_rv),
            bindView(R.id.whatsapp_iv)
        )
        binding.bindAliases()

        val window = requireActivity().window


        // Turns on hardware acceleration for the whole hosting activity's window, not only this
        // fragment.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )

        // View.setOnScrollChangeListener needs API 23, so below M the strips remember no offsets
        // and the overlays are never hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Any horizontal offset other than 0 hides the overlay for good, since nothing here
            // shows it again. Note the pairing: tagScrollView hides relativeLayout1,
            // tagScrollView1 hides relativeLayout2, and tagScrollView2 hides relativeLayout.
            // The Home*ScrollListeners remember each strip's offset in the view model.
            val tagMemory = HomeLeftScrollListener(this)
            val tag1Memory = HomeRightScrollListener(this)
            val tag2Memory = HomeTopScrollListener(this)
            binding.tagScrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldX, oldY ->
                tagMemory.onScrollChange(v, scrollX, scrollY, oldX, oldY)
                if (scrollX != 0) {
                    binding.relativeLayout1.visibility = View.GONE
                }
            }
            binding.tagScrollView1.setOnScrollChangeListener { v, scrollX, scrollY, oldX, oldY ->
                tag1Memory.onScrollChange(v, scrollX, scrollY, oldX, oldY)
                if (scrollX != 0) {
                    binding.relativeLayout2.visibility = View.GONE
                }
            }
            binding.tagScrollView2.setOnScrollChangeListener { v, scrollX, scrollY, oldX, oldY ->
                tag2Memory.onScrollChange(v, scrollX, scrollY, oldX, oldY)
                if (scrollX != 0) {
                    binding.relativeLayout.visibility = View.GONE
                }
            }
        }

        // Posted so the scroll runs after layout, when the content width is known. A remembered
        // offset (the view was created again) is restored instead.
        binding.tagScrollView.post { restoreScroll(binding.tagScrollView, homeViewModel.currentPage) }
        // Each strip reads its own view-model slot: tagScrollView uses currentPage, tagScrollView1
        // uses pageSize and tagScrollView2 uses pageCount.
        binding.tagScrollView1.post { restoreScroll(binding.tagScrollView1, homeViewModel.pageSize) }
        binding.tagScrollView2.post { restoreScroll(binding.tagScrollView2, homeViewModel.pageCount) }

        // Both reloads start together; the refresh spinner stops only when isLoading reports
        // false.
        binding.refreshLayout.setOnRefreshListener {
            homeViewModel.refresh()
            // The basket reloads too: changes made where no count event is posted reach the cards.
            (requireActivity() as MainActivity).getCartViewModel().refresh()
        }

        binding.marketRegulationIv.setOnClickListener {
            startActivity(Intent(requireContext(), MarketRegulationActivity::class.java))
        }

        try {
            val window = activity?.window
            // The !! throws when the fragment has no activity or window; the catch then leaves the
            // earlier value of 0 in place.
            savedNavigationBarColor = window?.navigationBarColor!!
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // homeConfig has two observers: this one sets the three tag section titles, and
        // VersionCheckObserver below compares versions.
        homeViewModel.homeConfig.observe(viewLifecycleOwner) { config ->
            binding.tagTitleTv.text = config.title_tag_product
            binding.tag1TitleTv.text = config.title_tag_product1
            binding.tag2TitleTv.text = config.title_tag_product2
        }

        // Only a false value ends the pull-to-refresh; true is ignored here.
        homeViewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            if (!loading) binding.refreshLayout.finishRefresh()
        }

        // Each emission swaps in a new adapter built over the full list.
        homeViewModel.categories.observe(viewLifecycleOwner) { list ->
            binding.sectionHomeRv.adapter = CategoriesAdapter(list, shopRepository, this@HomeFragment)
        }

        // Offers the update sheet when the server's version is newer.
        homeViewModel.homeConfig.observe(viewLifecycleOwner, VersionCheckObserver(this@HomeFragment, 0))

        // The full-screen loader while the home page loads; the error view with retry on failure.
        homeViewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            showLoading(isLoading)
        }
        homeViewModel.navigationEvents.observe(viewLifecycleOwner, HomeStateObserver(this@HomeFragment))
        // A null selected category falls back to the default section title string.
        homeViewModel.selectedCategory.observe(viewLifecycleOwner) { desc ->
            binding.melrivanTitleTv.text = desc?.Title ?: getString(R.string.melrivan)
        }

        // A non-null status is cleared in the view model as soon as it arrives; a null value does
        // nothing.
        homeViewModel.primaryStatus.observe(viewLifecycleOwner) { status ->
            status?.let {
                homeViewModel.clearPrimaryStatus()
            }
        }

        // The special, new, melrivan and featured rows become visible on any emission, even an
        // empty one. Each adapter gets a fresh mutable ArrayList copy of the emitted list.
        homeViewModel.specialProducts.observe(viewLifecycleOwner) { products ->
            binding.specialFl.visibility = View.VISIBLE
            binding.specialProductRv.adapter =
                ProductAdapter(ArrayList(products), shopRepository, this@HomeFragment, 0)
        }

        homeViewModel.newProducts.observe(viewLifecycleOwner) { products ->
            binding.newFl.visibility = View.VISIBLE
            binding.newProductRv.adapter =
                ProductAdapter(ArrayList(products), shopRepository, this@HomeFragment, 0)
        }

        homeViewModel.melrivanProducts.observe(viewLifecycleOwner) { products ->
            binding.melrivanFl.visibility = View.VISIBLE
            binding.melrivanProductRv.adapter =
                ProductAdapter(ArrayList(products), shopRepository, this@HomeFragment, 0)
        }

        homeViewModel.featuredProducts.observe(viewLifecycleOwner) { features ->
            binding.visitFl.visibility = View.VISIBLE
            binding.visitProductRv.adapter =
                ProductAdapter(ArrayList(features), shopRepository, this@HomeFragment, 0)
        }

        homeViewModel.toastMessage.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }

        homeViewModel.brands.observe(viewLifecycleOwner) { list ->
            binding.brandsRv.adapter = BrandsAdapter(list, shopRepository, this@HomeFragment)
        }

        homeViewModel.topProducts.observe(viewLifecycleOwner) { products ->
            productAdapter = ProductAdapter(ArrayList(products), shopRepository, this@HomeFragment, 0)
            binding.buyProductRv.adapter = productAdapter
        }

        homeViewModel.marketRegulationVisible.observe(viewLifecycleOwner) { visible ->
            binding.marketRegulationFl.visibility = if (visible) View.VISIBLE else View.GONE
        }

        homeViewModel.productsTag.observe(viewLifecycleOwner) { products ->
            if (products.isNotEmpty()) {
                binding.tagFl.visibility = View.VISIBLE
                binding.tagRv.adapter =
                    ProductAdapter(ArrayList(products), shopRepository, this@HomeFragment, 0)
            }
        }

        // A new ImageBannerAdapter replaces the old one on every emission; slide taps come back
        // through onProductClick(Slide).
        homeViewModel.banners.observe(viewLifecycleOwner) { slides ->
            binding.banner.setAdapter(ImageBannerAdapter(slides, shopRepository, this@HomeFragment))
        }

        homeViewModel.productsTag1.observe(viewLifecycleOwner) { products ->
            if (products.isNotEmpty()) {
                binding.tag1Fl.visibility = View.VISIBLE
                binding.tag1Rv.adapter =
                    ProductAdapter(ArrayList(products), shopRepository, this@HomeFragment, 0)
            }
        }

        homeViewModel.marketRegulationProducts.observe(viewLifecycleOwner) { products ->
            marketAdapter = ProductAdapter(ArrayList(products), shopRepository, this@HomeFragment, 0)
            binding.marketRegulationRv.adapter = marketAdapter
        }

        homeViewModel.productsTag2.observe(viewLifecycleOwner) { products ->
            if (products.isNotEmpty()) {
                binding.tag2Fl.visibility = View.VISIBLE
                binding.tag2Rv.adapter =
                    ProductAdapter(ArrayList(products), shopRepository, this@HomeFragment, 0)
            }
        }

        // zip pairs slides with the three image views and stops at the shorter list. With 2
        // slides, image3 keeps its previous image and listener; with 4, the fourth slide is
        // ignored. Each image URL is the slide's image path appended to a fixed host prefix.
        homeViewModel.slidesSlot1.observe(viewLifecycleOwner) { slides ->
            slides.zip(
                listOf(
                    binding.moduleSlider1Image1Iv,
                    binding.moduleSlider1Image2Iv,
                    binding.moduleSlider1Image3Iv
                )
            ).forEach { (slide, imageView) ->
                shopRepository.loadImage(imageView, "https://store.example/" + slide.image)
                imageView.setOnClickListener { onProductClick(slide) }
            }
        }

        // Same pairing as slot 1, applied to the second module slider's three images.
        homeViewModel.slidesSlot2.observe(viewLifecycleOwner) { slides ->
            slides.zip(
                listOf(
                    binding.moduleSlider2Image1Iv,
                    binding.moduleSlider2Image2Iv,
                    binding.moduleSlider2Image3Iv
                )
            ).forEach { (slide, imageView) ->
                shopRepository.loadImage(imageView, "https://store.example/" + slide.image)
                imageView.setOnClickListener { onProductClick(slide) }
            }
        }

        // Same pairing as slot 1, applied to the third module slider.
        homeViewModel.slidesSlot3.observe(viewLifecycleOwner) { slides ->
            slides.zip(
                listOf(
                    binding.moduleSlider3Image1Iv,
                    binding.moduleSlider3Image2Iv,
                    binding.moduleSlider3Image3Iv
                )
            ).forEach { (slide, imageView) ->
                shopRepository.loadImage(imageView, "https://store.example/" + slide.image)
                imageView.setOnClickListener { onProductClick(slide) }
            }
        }

        // Same pairing as slot 1, applied to the fourth module slider.
        homeViewModel.slidesSlot4.observe(viewLifecycleOwner) { slides ->
            slides.zip(
                listOf(
                    binding.moduleSlider4Image1Iv,
                    binding.moduleSlider4Image2Iv,
                    binding.moduleSlider4Image3Iv
                )
            ).forEach { (slide, imageView) ->
                shopRepository.loadImage(imageView, "https://store.example/" + slide.image)
                imageView.setOnClickListener { onProductClick(slide) }
            }
        }

        // The first three images go to the tag, tag1 and tag2 headers, in that order.
        homeViewModel.tagImages.observe(viewLifecycleOwner) { slides ->
            slides.zip(
                listOf(binding.tagImageIv, binding.tag1ImageIv, binding.tag2ImageIv)
            ).forEach { (slide, imageView) ->
                shopRepository.loadImage(imageView, "https://store.example/" + slide.image)
                imageView.setOnClickListener { onProductClick(slide) }
            }
        }

        // Each view-all button sends a snapshot of the view model's current list, or an empty list
        // when nothing has loaded yet, so the list screen can open with no items.
        binding.viewAllSpecial.setOnClickListener {
            openProductList(
                getString(R.string.special_products),
                ArrayList(homeViewModel.specialProducts.value.orEmpty())
            )
        }
        binding.viewAllBestSelling.setOnClickListener {
            openProductList(
                getString(R.string.best_selling),
                ArrayList(homeViewModel.topProducts.value.orEmpty())
            )
        }
        binding.viewAllLatest.setOnClickListener {
            openProductList(
                getString(R.string.latest_products),
                ArrayList(homeViewModel.newProducts.value.orEmpty())
            )
        }
        binding.viewAllVisit.setOnClickListener {
            openProductList(
                getString(R.string.most_visited),
                ArrayList(homeViewModel.featuredProducts.value.orEmpty())
            )
        }
        // Brands have their own screen, which gets only the title; no list is passed.
        binding.viewAllBrands.setOnClickListener {
            val intent = Intent(requireContext(), BrandsActivity::class.java)
            intent.putExtra("title", getString(R.string.brands))
            startActivity(intent)
        }
        binding.viewAllTag.setOnClickListener {
            // Tag and melrivan buttons take their title from the header text view, so it matches
            // whatever the header currently shows, whether a server title or the default string.
            openProductList(
                binding.tagTitleTv.text.toString(),
                ArrayList(homeViewModel.productsTag.value.orEmpty())
            )
        }
        binding.viewAllTag1.setOnClickListener {
            openProductList(
                binding.tag1TitleTv.text.toString(),
                ArrayList(homeViewModel.productsTag1.value.orEmpty())
            )
        }
        binding.viewAllTag2.setOnClickListener {
            openProductList(
                binding.tag2TitleTv.text.toString(),
                ArrayList(homeViewModel.productsTag2.value.orEmpty())
            )
        }
        binding.viewAllMelrivanBtn.setOnClickListener {
            openProductList(
                binding.melrivanTitleTv.text.toString(),
                ArrayList(homeViewModel.melrivanProducts.value.orEmpty())
            )
        }
        binding.marketRegulationVisit.setOnClickListener {
            startActivity(Intent(requireContext(), MarketRegulationActivity::class.java))
        }
        // Social icons open links stored as string resources through openUrl.
        binding.instagramIv.setOnClickListener {
            openUrl(getString(R.string.instagram_link))
        }
        binding.whatsappIv.setOnClickListener {
            openUrl(getString(R.string.whatsapp_link))
        }
        binding.telegramIv.setOnClickListener {
            openUrl(getString(R.string.telegram_link))
        }
        binding.linkedinIv.setOnClickListener {
            openUrl(getString(R.string.linkedin_link))
        }

        binding.searchEt.clearFocus()
        // A click opens the search screen with the "search" extra set to true.
        binding.searchEt.setOnClickListener {
            val intent = Intent(requireContext(), SearchActivity::class.java)
            intent.putExtra("search", true)
            startActivity(intent)
        }
        // Gaining focus is turned into a click, so the field behaves as a button that opens the
        // search screen.
        binding.searchEt.setOnFocusChangeListener { view, b ->
            if (b) {
                view.performClick()
            }
        }


    }


    /**
     * Patches the count of one product inside a row. A row with no adapter is skipped, and an
     * adapter of another type makes the cast throw.
     */
    fun updateItemInRecyclerViews(product: Product, root: RecyclerView) {
        val adapterl = root.adapter as ProductAdapter?
        if (adapterl != null) {
            var neu: Product? = null
            // The loop keeps the last item whose id matches; indexOf then finds the first element
            // equal to that item.
            for (i in 0 until adapterl.products.size) {
                if (product.id == adapterl.products.get(i).id) {
                    neu = adapterl.products.get(i);
                }
            }
            if (neu != null) {
                val index = adapterl.products.indexOf(neu)
                // Example: the row holds id 7 with count 2 and the event brings id 7 with count 3.
                // The slot becomes a copy with count 3, and the change goes out with a payload
                // copy holding count 3 and isSelected false.
                adapterl.products.set(index, neu.copy(count = product.count))
                neu.let {
                    // A null count takes a full rebind, and only when the stored item differs from
                    // the event's product. Otherwise the copy with isSelected = false goes as a
                    // change payload.
                    if (product.count == null) {
                        if (neu != product) {
                            adapterl.notifyItemChanged(index)
                        }
                    } else {
                        val newItem = neu.copy(count = product.count, isSelected = false)
                        adapterl.notifyItemChanged(index, newItem)
                    }
                }
            }

        }
    }


    /**
     * Runs on the main thread for each posted Product. It patches seven rows: the three tag rows,
     * most visited, best-selling, special and new. The melrivan and market-regulation rows are not
     * patched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangedItemCart(product: Product) {
        Log.i("robin", product.toString())

        updateItemInRecyclerViews(product, binding.tagRv)
        updateItemInRecyclerViews(product, binding.tag1Rv)
        updateItemInRecyclerViews(product, binding.tag2Rv)
        updateItemInRecyclerViews(product, binding.visitProductRv)
        updateItemInRecyclerViews(product, binding.buyProductRv)
        updateItemInRecyclerViews(product, binding.specialProductRv)
        updateItemInRecyclerViews(product, binding.newProductRv)
    }

    override fun onProductClick(product: Product, position: Int) {
        Log.i("robin", position.toString())
        // marketregulation is checked first, so a product with both flags opens
        // MarketRegulationActivity. Only the melrivan screen gets the extra "boolean" flag.
        if (product.marketregulation){
            val intent = Intent(requireContext(), MarketRegulationActivity::class.java)
            startActivity(intent)

        } else if (product.melrivan){
            val intent = Intent(requireContext(), HamyariActivity::class.java)
            // The detail screens receive the whole product under "data" and its id under "id".
            intent.putExtra("data", product)
            intent.putExtra("id", product.id)
            intent.putExtra("boolean", true)
            startActivity(intent)

        }else{
            val intent = Intent(requireContext(), ProductDetailActivity::class.java)
            intent.putExtra("data", product)
            intent.putExtra("id", product.id)
            startActivity(intent)
        }
    }

    /**
     * With offset 0 the strip jumps to its right end through fullScroll(FOCUS_RIGHT). Any other
     * value, such as 240, scrolls straight to x = 240 with y at 0.
     */
    private fun restoreScroll(strip: HorizontalScrollView, offset: Int) {
        if (offset != 0) strip.scrollTo(offset, 0) else strip.fullScroll(View.FOCUS_RIGHT)
    }

    fun openUrl(url: String) {
        // Hands the URI to whichever app handles ACTION_VIEW; when none does, startActivity throws
        // ActivityNotFoundException.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(browserIntent)
    }

    /**
     * In force mode the secondary button reads exit and finishes the activity, and the download
     * buttons open their link without dismissing, so the dialog is still there when the user
     * returns. Otherwise every button dismisses it.
     */
    fun showUpdateDialog(isForce: Boolean, link: String, bazarLink: String) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.bottom_sheet_dialog_update_app_layout)
        // The two download buttons are used through safe calls and skipped if the layout lacks
        // them; the secondary button must exist or the next line throws.
        val directDownloadBtn = dialog.findViewById<ImageView>(R.id.direc_download_btn)
        val bazarBtn = dialog.findViewById<ImageView>(R.id.bazar_btn)
        val secondaryActionBtn = dialog.findViewById<Button>(R.id.secondary_action_btn)
        secondaryActionBtn.text = getString(if (isForce) R.string.exit_app else R.string.cancel)
        dialog.findViewById<TextView>(R.id.bottom_sheet_message_tv).text =
            getString(R.string.update_app_message)
        secondaryActionBtn.setOnClickListener {
            dialog.dismiss()
            if (isForce) requireActivity().finish()
        }
        directDownloadBtn?.setOnClickListener {
            if (!isForce) dialog.dismiss()
            openUrl(link)
        }
        bazarBtn?.setOnClickListener {
            if (!isForce) dialog.dismiss()
            openUrl(bazarLink)
        }
        // Back presses and outside taps cannot cancel the dialog; if it is cancelled some other
        // way, the activity finishes.
        dialog.setCancelable(false)
        dialog.setOnCancelListener { requireActivity().finish() }
        dialog.show()
        // These window settings give the bottom-sheet look: full width, wrapped height, a
        // transparent background so the layout's own shape shows, a slide animation and bottom
        // gravity.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.BottomSheetAnim
        dialog.window?.setGravity(Gravity.BOTTOM)
    }

    fun openProductList(data: String, list: ArrayList<Product>) {
        val intent = Intent(requireContext(), ProductListActivity::class.java)
        intent.putExtra("title", data)
        // Product must be Parcelable to travel in the extra. The screen reads the title from
        // "title" and the items from "array_data".
        intent.putParcelableArrayListExtra("array_data", list)
        startActivity(intent)
    }

    /**
     * The part after the first "?" becomes the "path" extra: "list?brand=5" gives "brand=5", and
     * "a?b?c" gives only "b". A link without "?" opens the list with just the title, and a null
     * link makes the !! throw.
     */
    override fun onBrandClick(brand: Brand) {
        val intent = Intent(requireContext(), ProductListActivity::class.java)
        intent.putExtra("title", brand.title)

        val slide = brand.branch_link?.split("?")

        if (slide!!.size > 1) intent.putExtra("path", slide[1])
        startActivity(intent)
    }

    /**
     * Same link splitting as onBrandClick, applied to the category's link.
     */
    override fun onCategoryClick(category: Category) {
        val intent = Intent(requireContext(), ProductListActivity::class.java)
        intent.putExtra("title", category.title)

        val slide = category.catogory_link?.split("?")

        if (slide!!.size > 1) intent.putExtra("path", slide[1])
        startActivity(intent)
    }

    /** Module slides and tag images open their link like a banner slide. */
    fun onProductClick(slide: ModuleSlide) = onProductClick(Slide(slide.id, slide.image, slide.link, slide.title))

    override fun onProductClick(slide: Slide) {

        // An empty link does nothing.
        if (slide.link!="")
        {

            // A link containing ":" is opened as a URL. Any other link opens the product list.
            val deeplink = slide.link.split(":")
            if (deeplink.isNotEmpty()) {
                if (deeplink.size > 1) {

                    openUrl(slide.link)
                }
                else
                {

                    val intentA =
                        Intent(requireContext(), ProductListActivity::class.java)
                    // Without "?" the list opens with no extras at all. With one, as in
                    // "list?cat=3", it gets path "cat=3" and the slide's title.
                    val parts = slide.link?.split("?")

                    if (parts!!.size > 1) {
                        intentA.putExtra("path", parts[1])
                        intentA.putExtra("title", slide.title)
                    }
                    startActivity(intentA)

                }
            }
        }
    }

    companion object {
        @JvmField val DEFAULT_TYPE = 0
        const val DEFAULT_INDEX = 0
    }
}
