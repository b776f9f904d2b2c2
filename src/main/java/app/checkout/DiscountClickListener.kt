/*
 * Handles the discount controls. Index 0 clears couponResult and discountAmount before
 * recomputing, since updateTotal reads both; any other index sends the input field's text to
 * applyDiscount.
 */
package app.checkout

import android.view.View
import shop.hyperonline.ui.cart.checkout.CheckOutActivity

internal class DiscountClickListener(
    private val activity: CheckOutActivity,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(activity) {
            when (index) {
                0 -> {
                    viewModel.couponResult.setValue(null)
                    viewModel.discountAmount.setValue(0)
                    // A free-transport code gives the shipping cost back as well.
                    viewModel.updateTotal()
                }
                else -> viewModel.applyDiscount(binding.discountCodeInput.text.toString())
            }
        }
    }
}
