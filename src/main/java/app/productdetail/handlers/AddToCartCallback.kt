/*
 * Handles the server reply to an add-to-basket request for one product and quantity, writing into
 * the shared ProductDetailViewModel. On resCode "0" it records the cart row, raises
 * MainActivity.pendingTabState by the quantity, and inserts or updates the cart entry; any other
 * code posts the server message as an error. isProgress is cleared at the end on every path.
 */
package app.productdetail.handlers

import app.model.CartItemRow
import app.model.MessageResponse
import app.model.Product
import app.shop.ui.ErrorObserver
import app.shop.ui.SingleUse
import shop.hyperonline.ui.MainActivity

class AddToCartCallback(private val product: Product,
                        private val quantity: Int,
                        private val viewModel: ProductDetailViewModel,
                        private val position: Int, disposables: ta.a_2) : ErrorObserver<MessageResponse>(disposables) {

    override fun onSuccess(response: MessageResponse) {
        if (response.resCode == "0") {
            val rowData = CartItemRow(product.id, true)
            hd.b_2.b().g(rowData)
            MainActivity.pendingTabState += quantity
            // count stays null until the product is first added to the cart
            if (viewModel.cartProduct.value?.count == null) {
                viewModel.cartProduct.value = viewModel.cartProduct.value?.copy(count = quantity, isProgress = false)
                viewModel.cartProduct.value?.let {
                    viewModel.cartItems.add(it)
                }
            } else {
                // Already in the cart, so counts add up, e.g. 3 + 2 = 5, and the row at position
                // (found before the request) is replaced; a position of -1 leaves cartItems
                // unchanged.
                viewModel.cartProduct.value = viewModel.cartProduct.value?.copy(count = viewModel.cartProduct.value?.count!! + quantity, isProgress = false)
                if (position >= 0 && position < viewModel.cartItems.size) {
                    viewModel.cartItems[position] = viewModel.cartProduct.value!!
                }
            }
        } else {
            viewModel.errorMessages.value = SingleUse(response.message)
        }
        viewModel.cartProduct.value = viewModel.cartProduct.value?.copy(isProgress = false)
    }
}
