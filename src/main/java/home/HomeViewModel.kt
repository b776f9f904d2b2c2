/*
 * Holds the home screen's state as LiveData and fills it from ShopApi calls. Construction starts
 * loadHome, which fires every home request at once, and each response is handed to an observer
 * that writes the matching LiveData fields, so sections update independently and in no fixed
 * order. The click handlers and HomeListObserver read these fields and productTags.
 * loadTagProducts and loadSlides fetch single sections on demand, and buildProductList tags
 * products and merges cart counts from MainActivity before they are published.
 */
package home

import androidx.lifecycle.MutableLiveData
import app.model.Brand
import app.model.Category
import app.model.ErrorState
import app.model.MelrivanDescResponse
import app.model.ModuleSlide
import app.model.ModuleSliderResponse
import app.model.Product
import app.model.ProductsResponse
import app.model.Slide
import app.model.Tag
import app.model.VersionResponse
import app.shop.ui.BaseViewModel
import app.shop.ui.ErrorObserver
import app.shop.ui.SingleUse
import consumers.SubscribeConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.ShopApi
import shop.hyperonline.R
import shop.hyperonline.ui.MainActivity

class HomeViewModel(private val apiService: ShopApi) : BaseViewModel() {

    // home data states
    val newProducts: MutableLiveData<List<Product>> = MutableLiveData()
    /**
     * Set by AllProductsObserver to the market-regulation products, each copied as locked;
     * marketRegulationVisible is true only when this list is non-empty.
     */
    val marketRegulationProducts: MutableLiveData<List<Product>> = MutableLiveData()
    val featuredProducts: MutableLiveData<List<Product>> = MutableLiveData()
    val topProducts: MutableLiveData<List<Product>> = MutableLiveData()
    val specialProducts: MutableLiveData<List<Product>> = MutableLiveData()
    val categories: MutableLiveData<List<Category>> = MutableLiveData()
    val brands: MutableLiveData<List<Brand>> = MutableLiveData()
    val banners: MutableLiveData<List<Slide>> = MutableLiveData()
    val homeConfig: MutableLiveData<VersionResponse> = MutableLiveData()
    val primaryStatus: MutableLiveData<Tag> = MutableLiveData()
    val secondaryStatus: MutableLiveData<Tag> = MutableLiveData()
    val tertiaryStatus: MutableLiveData<Tag> = MutableLiveData()
    val productsTag: MutableLiveData<List<Product>> = MutableLiveData()
    val productsTag1: MutableLiveData<List<Product>> = MutableLiveData()
    val productsTag2: MutableLiveData<List<Product>> = MutableLiveData()
    val melrivanProducts: MutableLiveData<List<Product>> = MutableLiveData()
    val slidesSlot1: MutableLiveData<List<ModuleSlide>> = MutableLiveData()
    val slidesSlot2: MutableLiveData<List<ModuleSlide>> = MutableLiveData()
    val slidesSlot3: MutableLiveData<List<ModuleSlide>> = MutableLiveData()
    val slidesSlot4: MutableLiveData<List<ModuleSlide>> = MutableLiveData()
    val isLoading = MutableLiveData<Boolean>()
    var refreshEvent = MutableLiveData<SingleUse<Boolean>>()
    val marketRegulationVisible = MutableLiveData<Boolean>()
    val tagImages = MutableLiveData<List<Slide>>()
    val toastMessage = MutableLiveData<String>()
    val selectedCategory = MutableLiveData<MelrivanDescResponse?>()
    /**
     * Order matters: index 0 is "new", 1 "bestseller", 2 "visited" and 3 "special", and loadHome
     * and the click handlers pick tags by these indexes.
     */
    val productTags = arrayOf("new", "bestseller", "visited", "special")
    @JvmField var currentPage: Int = 0
    @JvmField var pageSize: Int = 0
    @JvmField var pageCount: Int = 0

    /**
     * Creating the view model immediately starts the full load with the full-screen loader.
     */
    init {
        loadHome(false)
    }

    /** Pull to refresh: reloads without the full-screen loader. */
    fun refresh() = loadHome(true)

    /**
     * Setting null lets observers of primaryStatus treat the status as cleared.
     */
    fun clearPrimaryStatus() {
        primaryStatus.value = null
    }

    fun loadHome(isSoftRefresh: Boolean) {
        // A hard load shows the loader, emits a one-shot refresh event and posts a non-error state
        // that keeps the bottom navigation shown; a soft refresh skips all three.
        if (!isSoftRefresh) {
            loading.value = true
            refreshEvent.value = SingleUse(true)
            navigationEvents.value = ErrorState(false, isShowBottomNavigationView = true)
        }
        androidx.emoji2.text.l_2.e(apiService.getVersion()).subscribeWith(ConfigObserver(this, disposables))
        androidx.emoji2.text.l_2.e(apiService.getSlider()).subscribeWith(SlidesObserver(this, disposables))
        loadSlides(1)
        loadSlides(2)
        loadSlides(3)
        loadSlides(4)
        androidx.emoji2.text.l_2.e(apiService.getAllSections()).subscribeWith(CategoryObserver(this, disposables))
        androidx.emoji2.text.l_2.e(apiService.getCustomProductTags())
            .subscribeWith(TagsObserver(this, isSoftRefresh, disposables))
        androidx.emoji2.text.l_2.e(apiService.getMelrivanProducts()).subscribeWith(ProductsObserver(this, disposables))
        // Four filter requests fetch page 1 for each product tag; their results go to separate
        // observers, so the sections fill in whichever order the responses arrive.
        apiService.filterProducts(productTags[0], 1)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(NewProductsObserver(this, disposables))
        apiService.filterProducts(productTags[3], 1)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(ProductsObserver2(this, disposables))
        apiService.filterProducts(productTags[1], 1)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(BestProductsObserver(this, disposables))
        apiService.filterProducts(productTags[2], 1)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(VisitProductsObserver(this, disposables))
        androidx.emoji2.text.l_2.e(apiService.getBrands()).subscribeWith(BrandsObserver(this, disposables))
        androidx.emoji2.text.l_2.e(apiService.getMarketRegulation(1)).subscribeWith(AllProductsObserver(this, disposables))
        androidx.emoji2.text.l_2.e(apiService.getMelrivanDescription()).subscribeWith(ProductsPostObserver(this, disposables))
    }

    /**
     * Loads page 1 for a tag and routes the result by position: 0, 1 and 2 fill productsTag,
     * productsTag1 and productsTag2 with the labels "tag", "tag1" and "tag2"; any other position
     * drops the response.
     */
    fun loadTagProducts(tag: String, position: Int, isSoftRefresh: Boolean) {
        apiService
            .searchByTag(tag, 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(ResetLoadingRunnable(this, isSoftRefresh))
            .doOnSubscribe(SubscribeConsumer(this, 0))
            .subscribeWith(TagProductsObserver(position, this, disposables))
    }

    /**
     * Requests the module slider named "sliderapp" plus the position, e.g. 3 gives "sliderapp3"
     * and fills slidesSlot3; positions outside 1 to 4 are fetched but not stored.
     */
    fun loadSlides(position: Int) {
        androidx.emoji2.text.l_2.e(apiService.getModuleSlider("sliderapp$position"))
            .subscribeWith(ModuleSlidesObserver(position, this, disposables))
    }

    /**
     * Returns new copies of every product with the given tag; when a product's id is in
     * MainActivity.pendingStrings, its count is taken from cartItems at the same index, so the two
     * lists must stay parallel. For example, with pendingStrings holding ids a and b, a product
     * with id b takes cartItems[1].count; a duplicated id uses its first index.
     */
    fun buildProductList(
        productList: List<Product>,
        tag: String
    ): ArrayList<Product> {
        val list = ArrayList<Product>()
        for (p in productList) {
            list.add(
                if (MainActivity.pendingStrings.contains(p.id))
                    p.copy(
                        count = MainActivity.cartItems[MainActivity.pendingStrings.indexOf(p.id)].count,
                        tag = tag
                    )
                else
                    p.copy(tag = tag)
            )
        }
        return list
    }

    /**
     * Writes the slides of a module slider response into the slot matching its position; errors
     * are left to ErrorObserver's own handling.
     */
    class ModuleSlidesObserver(
        val position: Int,
        val viewModel: HomeViewModel,
        disposables: ta.a_2
    ) : ErrorObserver<Any>(disposables) {

        override fun onNext(data: Any) {
            val slidesResponse = data as ModuleSliderResponse
            when (position) {
                1 -> viewModel.slidesSlot1.setValue(slidesResponse.slides)
                2 -> viewModel.slidesSlot2.setValue(slidesResponse.slides)
                3 -> viewModel.slidesSlot3.setValue(slidesResponse.slides)
                4 -> viewModel.slidesSlot4.setValue(slidesResponse.slides)
            }
        }
    }

    class TagProductsObserver(
        val position: Int,
        val viewModel: HomeViewModel,
        disposables: ta.a_2
    ) : ErrorObserver<Any>(disposables) {

        override fun onNext(data: Any) {
            val productsResponse = data as ProductsResponse
            when (position) {
                0 -> {
                    viewModel.productsTag.setValue(
                        viewModel.buildProductList(
                            productsResponse.products,
                            "tag"
                        )
                    )
                }

                1 -> viewModel.productsTag1.setValue(
                    viewModel.buildProductList(
                        productsResponse.products,
                        "tag1"
                    )
                )

                2 -> viewModel.productsTag2.setValue(
                    viewModel.buildProductList(
                        productsResponse.products,
                        "tag2"
                    )
                )
            }

        }

        /**
         * After the base handling, posts an ErrorState carrying the network problem string.
         */
        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            viewModel.navigationEvents.setValue(
                ErrorState(
                    true, R.string.problem_in_network, true,
                    false
                )
            )
        }

    }
}
