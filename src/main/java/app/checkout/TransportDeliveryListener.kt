/*
 * When transport delivery is checked, clears both delivery flags and sets transportCost to the
 * transport's cost, or 0 under freeShipping. It then recomputes through updateTotal. Unchecking
 * does nothing.
 */
package app.checkout

import android.widget.CompoundButton
import shop.hyperonline.ui.cart.checkout.CheckOutActivity

internal class TransportDeliveryListener(
    private val activity: CheckOutActivity
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, b: Boolean) {
        with(activity) {
            if (b) {
                onTransportDeliverySelected()
                viewModel.deliveryChecked = false
                viewModel.immediateDelivery = false
                // With freeShipping false and no transport loaded, the cost falls back to 0.
                viewModel.transportCost = if (!viewModel.freeShipping) viewModel.transport.value?.transportcost ?: 0 else 0
                viewModel.checkoutSummary.setValue(viewModel.checkoutSummary.value?.copy(
                    shipping_cost = if (viewModel.freeShipping) 0 else viewModel.transportCost
                ))
                viewModel.updateTotal()
            }
        }
    }
}
