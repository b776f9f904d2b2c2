package shop.hyperonline.ui.home.hamyari

import android.os.Bundle
import app.cart.CartStateObserver
import app.cart.LiveDataObserver
import app.cart.ProductActionListener
import app.cart.ResultObserver
import app.checkout.ScreenActionHandler
import app.model.Melrivan
import app.model.Product
import app.observers.EventDispatcher
import app.productdetail.handlers.ProductDetailClickDispatcher
import app.productdetail.handlers.ProductDetailViewModel
import app.shop.ui.BaseActivity
import app.shop.ui.MultiActionClickListener
import app.ui.binding.ItemCartBinding2
import dev.shreyaspatil.MaterialDialog.MaterialDialog
import dispatch.TaskDispatcher
import melrivan.ui.MelrivanObserver
import melrivan.ui.MelrivanViewModel
import melrivan.ui.ProductAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import shop.hyperonline.R
import ui.callbacks.TaggedCallback

/**
 * The melrivan ("hamyari") product screen, started with extras data = Product, id and boolean:
 * the product with its count controls, the items it bundles, and the melrivan description.
 */
class HamyariActivity : BaseActivity(), ProductAdapter.OnProductClickListener {

    /** The product and its cart state. */
    val viewModel: ProductDetailViewModel by viewModel { parametersOf(intent.extras ?: Bundle()) }
    val melrivanViewModel: MelrivanViewModel by viewModel { parametersOf(intent.extras ?: Bundle()) }
    private lateinit var binding: ItemCartBinding2

    /** A function, not a property getter: the Kotlin callers (app/cart/LiveDataObserver) call it by this name. */
    fun getBinding(): ItemCartBinding2 = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ItemCartBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backBtn.setOnClickListener(ScreenActionHandler(this, 6))
        binding.addButton.setOnClickListener(ProductActionListener(binding, this, 3))
        binding.increaseButton.setOnClickListener(ProductDetailClickDispatcher(this, 1))
        binding.decreaseButton.setOnClickListener(MultiActionClickListener(this, 4))
        viewModel.product.observe(this, LiveDataObserver(binding, this, 2))
        viewModel.product.observe(this, TaskDispatcher(binding, 12))
        viewModel.cartProduct.observe(this, CartStateObserver(binding, viewModel, this, 2))
        viewModel.errorMessages.observe(this, TaskDispatcher(this, 11))
        viewModel.errorResIds.observe(this, EventDispatcher(this, 9))
        melrivanViewModel.hamyarisState.observe(this, ResultObserver(this, binding, 2))
        melrivanViewModel.detailState.observe(this, TaggedCallback(binding, 7))
        melrivanViewModel.errorMessages.observe(this, TaskDispatcher(this, 11))
    }

    /** One more of the product. */
    fun onProductSelected(product: Product) {
        viewModel.addToCart(product, 1)
    }

    /** One less; the last one is removed only after the user confirms. */
    fun onProductAction(product: Product) {
        val count = viewModel.cartProduct.value?.count ?: 0
        if (count > 1) {
            viewModel.addToCart(product, -1)
            return
        }
        MaterialDialog.Builder(this)
            .setMessage(getString(R.string.hamyari_confirm_delete))
            .setPositiveButton(getString(R.string.hamyari_delete), MelrivanObserver(this))
            .setNegativeButton(getString(R.string.hamyari_cancel)) { dialog, _ -> dialog.dismiss() }
            .build()
            .show()
    }

    /** The bundled items only show; a tap does nothing more. */
    override fun onProductClick(melrivan: Melrivan) {
    }

    companion object {
        @JvmField val CLASS_INIT = 0
        @JvmField val CLASS_MARKER = 0
        @JvmField val FLAGS = 0
        @JvmField val N = 0
        @JvmField val DEFAULT_TYPE = 0
    }
}
