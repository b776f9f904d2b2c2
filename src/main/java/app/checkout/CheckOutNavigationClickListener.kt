/*
 * Handles a click on one of the checkout navigation views, chosen by index. Index 0 switches back
 * to transport delivery, index 1 adds the wallet amount back into payable_price, and any other
 * index goes back.
 */
package app.checkout

import android.view.View
import shop.hyperonline.ui.cart.checkout.CheckOutActivity

internal class CheckOutNavigationClickListener(
    private val activity: CheckOutActivity,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(activity) {
            when (index) {
                0 -> {
                    binding.deliveryTypeGroup.check(binding.transportDeliveryRadio.id)
                    onTransportDeliverySelected()
                    viewModel.deliveryChecked = false
                }
                1 -> {
                    // Adds walletAmount back to payable_price and sets wallet_amount to 0, then
                    // clears walletAmount and orderResult. The !! reads throw if either the
                    // summary or walletAmount is null.
                    viewModel.checkoutSummary.setValue(viewModel.checkoutSummary.value?.copy(
                        payable_price = viewModel.checkoutSummary.value!!.payable_price + viewModel.walletAmount.value!!, wallet_amount = 0
                    ))
                    viewModel.walletAmount.setValue(0)
                    viewModel.orderResult.setValue(null)
                }
                else -> onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
