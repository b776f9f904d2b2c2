/*
 * Handles the wallet payment reply. It always posts the message; on resCode "0" it stores the
 * Coupon in orderResult and records the payment in walletAmount.
 */
package app.checkout

import app.shop.ui.ErrorObserver
import app.shop.ui.SingleUse
import app.model.Coupon

internal class PaymentResultObserver(
    private val viewModel: CheckOutViewModel2,
    disposables: ta.a_2
) : ErrorObserver<Any>(disposables) {

    override fun onNext(t: Any) {
        with(t as Coupon) {
            viewModel.message.value = SingleUse(message)
            if (resCode == "0") {
                viewModel.orderResult.value = this
                viewModel.walletAmount.value = payment.toInt()
                try {
                    // Subtracts the payment from the current payable_price instead of calling
                    // updateTotal. For example, payable 93000 with a payment of 20000 leaves
                    // 73000.
                    viewModel.checkoutSummary.setValue(viewModel.checkoutSummary.value?.copy(
                        wallet_amount = payment.toInt(), payable_price = viewModel.checkoutSummary.value!!.payable_price - payment.toInt(),
                    ))
                } catch (e: Exception) { e.printStackTrace() }
            }
        }
    }
}
