package shop.hyperonline.ui.productlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.cart.CartViewModel
import app.model.EmptyState
import app.model.Product
import app.shop.ui.BaseActivity
import app.shop.ui.MessageHost
import app.shop.ui.ProductAdapter
import app.ui.binding.ProductListBinding
import com.google.android.material.snackbar.Snackbar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import productlist.listeners.DialogCancelListener
import productlist.listeners.DialogClickListener
import productlist.listeners.ProductListObserver
import productlist.listeners.ProductListViewModel
import productlist.listeners.ToolbarClickListener
import shop.hyperonline.R
import shop.hyperonline.ui.home.detail.ProductDetailActivity
import shop.hyperonline.ui.home.hamyari.HamyariActivity
import shop.hyperonline.ui.home.marketregulation.MarketRegulationActivity

/**
 * The product list: the products of a category, brand, tag or slide (extra "path"), related
 * products ("path2"), melrivan products ("path3"), a given list ("array_data") or a sort type
 * ("data"), in a two-column grid with sort, filter, paging and cart controls.
 */
class ProductListActivity : BaseActivity(), ProductAdapter.OnProductActionListener {

    val viewModel: ProductListViewModel by viewModel { parametersOf(intent.extras ?: Bundle()) }
    private val cartViewModel: CartViewModel by viewModel()
    lateinit var binding: ProductListBinding
    var productAdapter: ProductAdapter? = null
    var gridLayoutManager: StaggeredGridLayoutManager? = null
    /** The list's adapter and grid under the names the column toggle (ClickDispatcher kind 4) uses. */
    val adapter: ProductAdapter? get() = productAdapter
    var layoutManager: StaggeredGridLayoutManager?
        get() = gridLayoutManager
        set(value) { gridLayoutManager = value }
    lateinit var sortDialogBuilder: AlertDialog.Builder
    lateinit var filterDialog: AlertDialog.Builder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProductListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backBtn.setOnClickListener { onBackPressed() }
        binding.searchBtn.setOnClickListener(ToolbarClickListener(this, 0))
        binding.sortBtn.setOnClickListener(ToolbarClickListener(this, 1))
        binding.filterBtn.setOnClickListener { showFilterDialog() }
        binding.viewModeIcon.setOnClickListener { toggleColumns() }

        viewModel.title.observe(this) { title ->
            if (title != null) binding.titleText.apply { text = title; isSelected = true }
        }
        viewModel.sortLabel.observe(this) { binding.sortTv.setText(it) }
        viewModel.filterLabel.observe(this) { binding.filterTv.setText(it) }
        viewModel.products.observe(this, ProductListObserver(this, 0))
        viewModel.errorMessages.observe(this, ProductListObserver(this, 1))
        viewModel.loading.observe(this) { MessageHost.MessageHostDefaults.showLoading(this, it == true) }
        viewModel.loadingMore.observe(this) {
            binding.progressBar.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.userState.observe(this) { state -> showEmptyState(state) }
    }

    private fun showEmptyState(state: EmptyState) {
        showEmptyState(state.isShow, R.layout.view_empty_state)
        // The view model keeps the list on an empty page; the empty state hides it.
        binding.recyclerView.visibility = if (state.isShow) View.GONE else View.VISIBLE
        if (state.isShow) contentRoot()?.findViewWithTag<View>("empty_state")?.let {
            it.findViewById<TextView>(R.id.emptyStateMessageTv).text = getString(state.messageResId)
            it.findViewById<View>(R.id.emptyStateCtaBtn).visibility =
                if (state.isShowCallToActionButton) View.VISIBLE else View.GONE
        }
    }

    fun showMessage(host: MessageHost, msg: String) = host.showSnackbar(msg, Snackbar.LENGTH_SHORT)

    /** An error from MultiTargetCallback kind 9: the error snackbar. */
    fun showErrorMessage(activity: Activity, title: String? = null, message: String) =
        MessageHost.MessageHostDefaults.showErrorSnackBarImpl(this, message, 0)

    /** The filter dialog; the chosen row reloads page 1 through DialogClickListener kind 1. */
    private fun showFilterDialog() {
        val vm = viewModel
        filterDialog = AlertDialog.Builder(this)
            .setTitle(R.string.filter)
            .setSingleChoiceItems(R.array.filterTitlesArray, vm.filterTypes.indexOf(vm.filterType), DialogClickListener(this, 1))
            .setOnCancelListener(DialogCancelListener(this, 1))
        vm.dialogShowing = true
        filterDialog.show()
    }

    /** Switches the grid between two columns and one. */
    private fun toggleColumns() {
        val layoutManager = gridLayoutManager ?: return
        val twoColumns = layoutManager.spanCount == 2
        layoutManager.spanCount = if (twoColumns) 1 else 2
        viewModel.viewMode = if (twoColumns) 2 else 1
        binding.viewModeIcon.setImageResource(if (twoColumns) R.drawable.ic_crop_square_24 else R.drawable.ic_grid_view_24)
    }

    /** As on the home screen, "decrease" takes one off (removing the last) and "increase" adds one. */
    override fun onDecrease(product: Product, position: Int) {
        if (product.count == 1) cartViewModel.removeFromCart(product)
        else cartViewModel.updateQuantity(product, -1, position)
    }

    override fun onIncrease(product: Product, position: Int) {
        cartViewModel.updateQuantity(product, 1, position)
    }

    /** A tap on a product opens it. */
    override fun onProductClick(product: Product, position: Int) {
        startActivity(productScreenIntent(product))
    }

    /** Cart changes (posted by CartViewModel) update the count of the matching card. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangedItemCart(product: Product) {
        val adapter = productAdapter ?: return
        val index = adapter.products.indexOfLast { it.id == product.id }
        if (index < 0) return
        val updated = adapter.products[index].copy(count = product.count, isSelected = false)
        adapter.products[index] = updated
        adapter.notifyItemChanged(index, updated)
    }

    companion object {
        @JvmField val DEFAULT_STATE = 0
        @JvmField val CLASS_MARKER = 0
        @JvmField val DEFAULT_FLAGS = 0
        @JvmField val CLASS_INIT = 0
    }

    /** The sort dialog TaskDispatcher kind 14 builds and shows. */
    @JvmField var alertBuilder: dialogs.AlertBuilder? = null

    fun getDialogBuilder(): dialogs.AlertBuilder = alertBuilder!!
}

/** A product's own screen by its kind, as the home tab opens it: market regulation, melrivan or the detail. */
fun Activity.productScreenIntent(product: Product): Intent = when {
    product.marketregulation -> Intent(this, MarketRegulationActivity::class.java)
    product.melrivan -> Intent(this, HamyariActivity::class.java)
        .putExtra("data", product).putExtra("id", product.id).putExtra("boolean", true)
    else -> Intent(this, ProductDetailActivity::class.java)
        .putExtra("data", product).putExtra("id", product.id)
}
