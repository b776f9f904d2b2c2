/*
 * Shows the outcome of a payment and the order it belongs to. The two extras become the view
 * model's parameters, with an empty string for any that is missing. The view model's live data
 * then feeds the views: the message, the order's id, amount and status, and any other messages.
 * The three buttons hand their taps to shared listeners.
 */
package shop.hyperonline.ui.cart.checkout

import android.os.Bundle
import app.cart.NavigationClickListener
import app.checkout.PaymentViewModel
import app.checkout.ScreenClickHandler
import app.observers.EventDispatcher
import app.shop.ui.BaseActivity
import app.ui.binding.PaymentResultBinding
import androidx.emoji2.text.l_2
import app.shop.ui.MultiActionClickListener
import dev.shreyaspatil.MaterialDialog.AbstractDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.callbacks.TaggedCallback

/**
 * Payment result: the message and the order (found in getSales by its id); cancel the order or
 * open "my orders". Started with the extras "resultPayment" and "orderId".
 */
class PaymentResultActivity : BaseActivity() {
    lateinit var binding: PaymentResultBinding
    val viewModel: PaymentViewModel by viewModel {
        parametersOf(intent.getStringExtra("resultPayment") ?: "", intent.getStringExtra("orderId") ?: "")
    }
    var cancelDialog: AbstractDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.resultPaymentLive.observe(this, TaggedCallback(this, 4))
        viewModel.saleLive.observe(this) { sale ->
            binding.orderIdText.text = sale.id
            // The amount is formatted only when mablagh parses as an Int. "12500" is formatted,
            // while "12,500" or a decimal fails to parse and is shown as it came.
            binding.amountText.text = sale.mablagh.toIntOrNull()?.let { l_2.o(it, 0.0f, 2) } ?: sale.mablagh
            binding.statusText.text = sale.status
        }
        viewModel.messageLive.observe(this, EventDispatcher(this, 4))
        binding.cancelOrderButton.setOnClickListener(NavigationClickListener(this, 2))
        binding.myOrdersButton.setOnClickListener(ScreenClickHandler(this, 2))
        binding.closeButton.setOnClickListener(MultiActionClickListener(this, 1))
    }

    companion object {
        @JvmField val CLASS_INIT = 0
        @JvmField val CLASS_MARKER = 0
        @JvmField val DEFAULT_FLAGS = 0
        @JvmField val M = 0
        @JvmField val DEFAULT_TYPE = 0
    }
}
