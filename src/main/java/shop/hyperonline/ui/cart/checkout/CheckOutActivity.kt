/*
 * Checkout screen: onCreate inflates the layout, subscribes observers to CheckOutViewModel2's
 * LiveData and wires listeners for delivery type, address, closing, paying, the discount code and
 * the receiver name. Both view models receive the intent extras, or an empty Bundle, as Koin
 * parameter 0. onRestart reloads the user so that an edited address shows.
 */
package shop.hyperonline.ui.cart.checkout

import android.app.Dialog
import android.os.Bundle
import app.checkout.AddressDisplayObserver
import app.checkout.CheckOutActionListener
import app.checkout.CheckOutCloseListener
import app.checkout.CheckOutNavigationClickListener
import app.checkout.CheckOutViewModel
import app.checkout.CheckOutViewModel2
import app.checkout.DiscountCodeWatcher
import app.checkout.DispatchClickListener
import app.checkout.ImmediateDeliveryListener
import app.checkout.MessageButtonObserver
import app.checkout.PaymentStartObserver
import app.checkout.ReceptionNameWatcher
import app.checkout.ScreenClickHandler
import app.checkout.SummaryObserver
import app.checkout.TransportDeliveryListener
import app.observers.UiCallback
import app.observers.ViewCallback
import app.shop.ui.BaseActivity
import app.ui.binding.CheckOutBinding
import app.ui.checkout.DeliverDateAdapter
import androidx.emoji2.text.l_2
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import shop.hyperonline.R

/**
 * Checkout: address, receiver name, delivery type and time, discount and wallet codes, the price
 * summary, then "go to payment". Started by the cart with "data2" (CartSummary) and "data3"
 * (ShippingCost).
 */
class CheckOutActivity : BaseActivity() {
    lateinit var binding: CheckOutBinding
    /**
     * Created lazily on first access; the fallback empty Bundle keeps CheckOutViewModel2Def's
     * parameter read from failing when the intent has no extras.
     */
    val viewModel: CheckOutViewModel2 by viewModel { parametersOf(intent.extras ?: Bundle()) }
    /** The payment screen's model; only the older PaymentStartObserver(0) path reads it. */
    val paymentModel: CheckOutViewModel by viewModel { parametersOf(intent.extras ?: Bundle()) }
    var deliverDateAdapter: DeliverDateAdapter? = null
    var dialog: Dialog? = null

    fun getCheckOutViewModel() = viewModel

    /**
     * Throws NullPointerException if called before deliverDateAdapter is assigned.
     */
    fun requireDeliverDateAdapter() = deliverDateAdapter!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set here, before any observer or listener below touches it, or the
        // lateinit access throws.
        binding = CheckOutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Observers bound to this activity get values only while it is started and are removed
        // when it is destroyed.
        viewModel.loading.observe(this, UiCallback(this, 4))
        viewModel.user.observe(this, AddressDisplayObserver(this, 0))
        viewModel.cartItems.observe(this, ViewCallback(this, binding.deliverDateList, 3))
        viewModel.checkoutSummary.observe(this, SummaryObserver(this, 0))
        viewModel.message.observe(this, MessageButtonObserver(this, 0))
        viewModel.discountAmount.observe(this, MessageButtonObserver(this, 1))
        // A free-transport code's amount is 0, which leaves the code button on "register": it gets "delete" here.
        viewModel.couponResult.observe(this) { if (it?.freetransport == true) MessageButtonObserver(this, 1).onChanged(-1) }
        viewModel.discountLoading.observe(this, PaymentStartObserver(this, 1))
        // Null counts as 0: an amount of 0 shows register with CheckOutActionListener(1), while
        // any other value, say 5000, shows delete with CheckOutNavigationClickListener(1).
        viewModel.walletAmount.observe(this) { amount ->
            val applied = (amount ?: 0) != 0
            binding.walletButton.text = getString(if (applied) R.string.delete else R.string.register)
            // The listener is replaced on every emission, so the button's action always matches
            // its label.
            binding.walletButton.setOnClickListener(
                if (applied) CheckOutNavigationClickListener(this, 1) else CheckOutActionListener(this, 1))
        }
        // Attached before the radio is checked at the end of onCreate, so that check can reach
        // this listener.
        binding.transportDeliveryRadio.setOnCheckedChangeListener(TransportDeliveryListener(this))
        binding.immediateDeliveryRadio.setOnCheckedChangeListener(ImmediateDeliveryListener(this))
        binding.toggleText.setOnClickListener(ScreenClickHandler(binding, 0))
        binding.editAddressButton.setOnClickListener(CheckOutActionListener(this, 2))
        binding.closeButton.setOnClickListener(CheckOutCloseListener(this, 1))
        binding.payButton.setOnClickListener(DispatchClickListener(this, binding, 0))
        binding.discountCodeEt.addTextChangedListener(DiscountCodeWatcher(this))
        // Filled before the watcher is added, so the initial text is not reported to
        // ReceptionNameWatcher.
        binding.receptionNameEt.setText(viewModel.receptionName)
        binding.receptionNameEt.addTextChangedListener(ReceptionNameWatcher(this))
        binding.transportDeliveryRadio.isChecked = true
    }

    override fun onRestart() {
        super.onRestart()
        // Back from "edit address": show the saved address.
        viewModel.loadUser()
    }

    /** Shows the normal delivery cost (or "free delivery"). */
    fun onTransportDeliverySelected() {
        // Free shipping forces 0; otherwise a missing transport value also gives 0, and a
        // transportcost of 15000 gives 15000.
        val cost = if (viewModel.freeShipping) 0 else viewModel.transport.value?.transportcost ?: 0
        // Only a positive cost is formatted with l_2.o; a cost of 0 or less shows the
        // free_delivery string.
        binding.deliveryCostText.text = if (cost > 0) l_2.o(cost, 0.0f, 2) else getString(R.string.free_delivery)
    }

    fun onDeliveryTypeSelected() = onTransportDeliverySelected()

    companion object {
        @JvmField val initMarker = 0
        @JvmField val CLASS_INIT = 0
        @JvmField val DEFAULT_FLAGS = 0
        @JvmField val DEFAULT_TYPE = 0
    }
}
