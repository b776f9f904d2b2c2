package app.cart

import app.model.Product
import app.ui.base.DialogBase
import app.ui.clicks.DialogManager
import shop.hyperonline.ui.cart.CartFragment

class CancelOrderCallback(
    val tabIndex: Int,
    val fragment: CartFragment,
    val product: Product
) : DialogManager.ClickCallback {
    /**
     * This dismisses the dialog, then swaps in a copy with progressBarChangeCount false so the row
     * redraws its count. A tabIndex of -1 leaves every row as it is.
     */
    override fun onClick(dialog: DialogBase, positive: Int) {
        (dialog as DialogManager).dismiss()
        if (tabIndex != -1) {
            fragment.cartAdapter.products.set(tabIndex, product.copy(progressBarChangeCount = false))
            fragment.cartAdapter.notifyItemChanged(tabIndex)
        }
    }
}
