/*
 * Dismisses the dialog and, when tabIndex is a real row (not -1), replaces that cart row with a
 * copy of product whose progress flag is cleared, then redraws only that row.
 */
package app.cart

import app.model.Product
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface
import dev.shreyaspatil.MaterialDialog.AbstractDialog
import shop.hyperonline.ui.cart.CartFragment

class CancelOrderCallback(
    val tabIndex: Int,
    val fragment: CartFragment,
    val product: Product
) : AbstractDialog.OnClickListener {
    override fun onClick(dialog: DialogInterface, positive: Int) {
        dialog.dismiss()
        if (tabIndex != -1) {
            fragment.cartAdapter.products.set(tabIndex, product.copy().apply { progressBarChangeCount = false })
            fragment.cartAdapter.notifyItemChanged(tabIndex)
        }
    }
}
