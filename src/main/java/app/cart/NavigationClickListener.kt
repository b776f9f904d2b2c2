/*
 * Handles taps from seven screens, with type picking the branch and target cast to the matching
 * screen. Most branches just start another activity or dismiss a dialog. Type 1 removes an applied
 * coupon from the checkout summary. Type 2 and the fallback build the same cancel-order
 * confirmation and store it on the screen, so a later tap can dismiss the old dialog first.
 */
package app.cart

import android.app.Dialog
import android.content.Intent
import android.view.View
import app.observers.UiCallback
import app.ui.actions.DialogActions
import app.ui.clicks.ConfirmDialog
import dev.shreyaspatil.MaterialDialog.model.DialogButton
import dev.shreyaspatil.MaterialDialog.model.DialogMessage
import dev.shreyaspatil.MaterialDialog.model.TextAlignment
import dev.shreyaspatil.MaterialDialog.model.DialogTitle
import shop.hyperonline.R
import shop.hyperonline.ui.cart.CartFragment
import shop.hyperonline.ui.cart.checkout.CheckOutActivity
import shop.hyperonline.ui.cart.checkout.PaymentResultActivity
import shop.hyperonline.ui.home.detail.ProductDetailActivity
import shop.hyperonline.ui.home.detail.comment.CommentListActivity
import shop.hyperonline.ui.profile.auth.AuthActivity
import shop.hyperonline.ui.profile.fav.FavActivity
import shop.hyperonline.ui.profile.oderhistory.OrderHistoryDetailActivity

/** Click handler shared by several screens; [type] selects which one runs. */
class NavigationClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val alignment = TextAlignment.CENTER
        when (type) {
            0 -> {
                val fragment = target as CartFragment
                fragment.startActivity(Intent(fragment.requireContext(), AuthActivity::class.java))
            }

            1 -> {
                val activity = target as CheckOutActivity
                val cartSummary = activity.viewModel.checkoutSummary
                val summary = activity.viewModel.checkoutSummary.value
                // Removing the coupon adds the discount back to the payable price and zeroes the
                // discount: payable 80,000 with discount 20,000 becomes 100,000. Both !! throw if
                // either value is null while a summary exists.
                val updated = if (summary != null) {
                    val payablePrice = activity.viewModel.checkoutSummary.value?.payable_price!!
                    val totalPrice = activity.viewModel.discountAmount?.value!!
                    summary.copy(discount = 0, payable_price = totalPrice + payablePrice)
                } else {
                    null
                }
                // With no summary, null is written back, and observers are still notified.
                cartSummary.value = updated
                activity.viewModel.couponResult.value = null
                // The discount is reset only after the summary is rebuilt; reversing the order
                // would add back 0.
                activity.viewModel.discountAmount.value = 0
            }

            2 -> {
                val payResult = target as PaymentResultActivity
                // A dialog left from an earlier tap is dismissed before the new one takes its
                // place in cancelDialog.
                payResult.cancelDialog?.dismiss()
                val title = DialogTitle(payResult.getString(R.string.confirm_cancel_order), alignment)
                val description = DialogMessage.text(payResult.getString(R.string.confirm_cancel_order_desc), alignment)
                // Confirming runs UiCallback with code 7 on this screen; declining runs
                // DialogActions.paymentCancel.
                val confirmButton = DialogButton(payResult.getString(R.string.cancel_order), -111, UiCallback(payResult, 7))
                val cancelButton = DialogButton(payResult.getString(R.string.cancel), -111, DialogActions.paymentCancel)
                val dialog = ConfirmDialog(payResult, title, description, false, confirmButton, cancelButton, -111, null, null)
                dialog.show()
                payResult.cancelDialog = dialog
            }

            3 -> {
                val productDetailActivity = target as ProductDetailActivity
                val intent = Intent(productDetailActivity, CommentListActivity::class.java)
                // The id is read at tap time, so with no product loaded the extra is null.
                intent.putExtra("id", productDetailActivity.viewModel.product.value?.id)
                productDetailActivity.startActivity(intent)
            }

            4 -> (target as Dialog).dismiss()

            5 -> {
                val activity = target as FavActivity
                activity.startActivity(Intent(activity, AuthActivity::class.java))
            }

            else -> {
                val activity = target as OrderHistoryDetailActivity
                // Same dialog as type 2, but confirming runs UiCallback code 20 and declining runs
                // DialogActions.orderCancel.
                activity.cancelDialog?.dismiss()
                val title = DialogTitle(activity.getString(R.string.confirm_cancel_order), alignment)
                val description = DialogMessage.text(activity.getString(R.string.confirm_cancel_order_desc), alignment)
                val confirmButton = DialogButton(activity.getString(R.string.cancel_order), -111, UiCallback(activity, 20))
                val cancelButton = DialogButton(activity.getString(R.string.cancel), -111, DialogActions.orderCancel)
                val dialog = ConfirmDialog(activity, title, description, false, confirmButton, cancelButton, -111, null, null)
                dialog.show()
                activity.cancelDialog = dialog
            }
        }
    }
}
