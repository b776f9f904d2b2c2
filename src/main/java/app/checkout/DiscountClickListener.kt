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
                // Removing the discount adds the discount amount back to the payable price. Both
                // the summary and discountAmount must be non-null, or `!!` throws.
                0 -> {
                    viewModel.checkoutSummary.setValue(viewModel.checkoutSummary.value?.copy(
                        payable_price = viewModel.checkoutSummary.value!!.payable_price + viewModel.discountAmount.value!!, discount = 0
                    ))
                    // A free-transport code gives the shipping cost back as well.
                    if (viewModel.couponResult.value?.freetransport == true) viewModel.checkoutSummary.setValue(viewModel.checkoutSummary.value?.copy(
                        shipping_cost = viewModel.shippingCost.value!!, payable_price = viewModel.checkoutSummary.value!!.payable_price + viewModel.shippingCost.value!!
                    ))
                    viewModel.couponResult.setValue(null)
                    viewModel.discountAmount.setValue(0)
                }
                else -> viewModel.applyDiscount(binding.discountCodeInput.text.toString())
            }
        }
    }
}
