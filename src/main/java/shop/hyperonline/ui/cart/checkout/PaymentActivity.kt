/*
 * Shows the amount to pay and the payment choices, then hands each change of the view model's live
 * data to an observer. Submitting an order is left to the view model. The intent's extras become
 * the view model's parameters, so the view model is built from what checkout sent. While loading,
 * the progress bar replaces the submit button. A placed cash order moves on to the result screen
 * with its message and id, and this screen closes.
 */
package shop.hyperonline.ui.cart.checkout

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.checkout.CashOnDeliveryListener
import app.checkout.CheckOutViewModel
import app.checkout.OnlinePaymentListener
import app.checkout.PaymentSelectListener
import app.checkout.PaymentToggleListener
import app.checkout.ScreenActionHandler
import app.checkout.ScreenClickHandler
import app.observers.EventDispatcher
import app.observers.UiCallback
import app.shop.ui.BaseActivity
import app.ui.binding.PaymentBinding
import androidx.emoji2.text.l_2
import dispatch.TaskDispatcher
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.callbacks.TaggedCallback

/**
 * Payment: online or cash on delivery, then submit. Started by checkout with the summary, the
 * user's address data, the codes, the immediate flag and the chosen date and time.
 */
class PaymentActivity : BaseActivity() {
    lateinit var binding: PaymentBinding
    /**
     * With no extras an empty Bundle is passed, so the view model always gets a non-null bundle.
     */
    val viewModel: CheckOutViewModel by viewModel { parametersOf(intent.extras ?: Bundle()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Read once, from the current value, not observed: if priceData holds nothing yet, the
        // text is set to null.
        binding.payableText.text = viewModel.priceData.value?.let { l_2.o(it.payable_price, 0.0f, 2) }
        viewModel.userInfoData.observe(this, TaggedCallback(this, 3))
        viewModel.profileData.observe(this, EventDispatcher(this, 3))
        viewModel.errorMessages.observe(this, UiCallback(this, 6))
        viewModel.orderStatus.observe(this, TaskDispatcher(this, 6))
        // The order's Message and its salesid, as text, become the "resultPayment" and "orderId"
        // extras that PaymentResultActivity reads.
        viewModel.errorData.observe(this) { event ->
            // A placed cash order: show its result.
            event.take()?.let {
                startActivity(Intent(this, PaymentResultActivity::class.java)
                    .putExtra("resultPayment", it.Message).putExtra("orderId", it.salesid.toString()))
                // Closed after starting the result screen, so going back does not return to
                // payment.
                finish()
            }
        }
        // A null value counts as not loading. The button turns INVISIBLE and keeps its space,
        // while the idle progress bar is GONE.
        viewModel.loading.observe(this) { loading ->
            binding.submitButton.visibility = if (loading == true) View.INVISIBLE else View.VISIBLE
            binding.progress.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        binding.onlineRadio.setOnCheckedChangeListener(OnlinePaymentListener(this, binding))
        binding.cashRadio.setOnCheckedChangeListener(CashOnDeliveryListener(this, binding))
        binding.gateway1Radio.setOnCheckedChangeListener(PaymentSelectListener(this))
        binding.gateway2Radio.setOnCheckedChangeListener(PaymentToggleListener(this, 0))
        // Set after the listeners are attached, so the first gateway's listener sees this default
        // choice if the radio starts unchecked.
        binding.gateway1Radio.isChecked = true
        binding.submitButton.setOnClickListener(ScreenActionHandler(this, 1))
        binding.backButton.setOnClickListener(ScreenClickHandler(this, 1))
    }

    companion object {
        @JvmField val CLASS_INIT = 0
        @JvmField val CLASS_MARKER = 0
        @JvmField val DEFAULT_FLAGS = 0
    }
}
