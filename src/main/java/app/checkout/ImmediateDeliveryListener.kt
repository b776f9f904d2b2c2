/*
 * When immediate delivery is checked, sets both delivery flags and shows immediateCost formatted,
 * or the free-delivery string when it is 0. It then makes immediateCost the transportCost that
 * updateTotal charges. Unchecking does nothing.
 */
package app.checkout

import android.widget.CompoundButton
import androidx.emoji2.text.l_2
import shop.hyperonline.R
import shop.hyperonline.ui.cart.checkout.CheckOutActivity

internal class ImmediateDeliveryListener(
    private val activity: CheckOutActivity
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, b: Boolean) {
        with(activity) {
            if (b) {
                viewModel.immediateDelivery = true
                viewModel.deliveryChecked = true
                binding.deliveryCostText.text = with(viewModel) {
                    if (immediateCost > 0)
                        l_2.o(immediateCost, 0.0f, 2)
                    else
                        getString(R.string.free_delivery)
                }
                viewModel.checkoutSummary.setValue(viewModel.checkoutSummary.value?.copy(shipping_cost = viewModel.immediateCost))
                // Must come before updateTotal, which takes the delivery charge from
                // transportCost. The charge still stays 0 while a free-transport code is held.
                viewModel.transportCost = viewModel.immediateCost
                viewModel.updateTotal()
            }
        }
    }
}
