/*
 * Lets the user register for market regulation and buy its special-price products. The identity
 * fields are copied into the view model on every edit. The submit button hands the view model to a
 * listener that sends them. The register result, the user's profile, the product list, alerts and
 * refusals each go to their own observer. The product cards change counts through the view model,
 * one per tap.
 */
package shop.hyperonline.ui.home.marketregulation

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.core.widget.doAfterTextChanged
import app.cart.ResultObserver
import app.model.Product
import app.observers.ResultHandler
import app.observers.UiCallback
import app.observers.ViewCallback
import app.productdetail.handlers.ProductDetailClickDispatcher
import app.shop.ui.BaseActivity
import app.shop.ui.MessageHelper
import app.shop.ui.ProductAdapter
import app.ui.binding.MarketRegulationBinding
import app.ui.clicks.DispatchingClickListener
import home.MultiActionClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import regulation.MarketRegulationViewModel

/**
 * Market regulation: the description, the registration state with its identity form, and the
 * special-price products.
 */
class MarketRegulationActivity : BaseActivity(), ProductAdapter.OnProductActionListener {

    val viewModel: MarketRegulationViewModel by viewModel()
    lateinit var binding: MarketRegulationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MarketRegulationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backBtn.setOnClickListener(ProductDetailClickDispatcher(this, 2))
        // The olad field suggests eleven values, "0" through "10".
        binding.oladInput.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, (0..10).map { it.toString() }))
        // A null Editable is stored as an empty string, here and in the two fields below.
        binding.nationalCodeInput.doAfterTextChanged { viewModel.nationalCode = it?.toString() ?: "" }
        binding.oladInput.doAfterTextChanged { viewModel.olad = it?.toString() ?: "" }
        binding.birthdateInput.doAfterTextChanged { viewModel.birthDate = it?.toString() ?: "" }
        binding.birthdateInput.setOnClickListener(DispatchingClickListener(this, 3))
        binding.submitBtn.setOnClickListener(MultiActionClickListener(viewModel, this, 4))
        viewModel.registerResult.observe(this, ResultObserver(viewModel, binding, 0))
        viewModel.userProfile.observe(this, ViewCallback(binding, viewModel, 4))
        viewModel.products.observe(this, ResultHandler(this, binding, 0))
        viewModel.alerts.observe(this, UiCallback(this, 12))
        // A null value counts as not loading.
        viewModel.loading.observe(this) { showLoading(it == true) }
        // The server's refusals (not registered yet, identity not saved).
        viewModel.errorMessages.observe(this) { event ->
            event.take()?.let { MessageHelper.Companion.show(this, it, 0, 2, null) }
        }
    }

    /** As on the other lists, "decrease" is the "-" button and "increase" the add and "+" buttons. */
    override fun onDecrease(product: Product, position: Int) {
        viewModel.changeCount(product, -1)
    }

    override fun onIncrease(product: Product, position: Int) {
        viewModel.changeCount(product, 1)
    }

    /**
     * A tap on the card itself does nothing on this screen.
     */
    override fun onProductClick(product: Product, position: Int) {
    }

    companion object {
        @JvmField val DEFAULT_FLAGS = 0
        @JvmField val FLAGS = 0
        @JvmField val DEFAULT_TYPE = 0
    }
}
