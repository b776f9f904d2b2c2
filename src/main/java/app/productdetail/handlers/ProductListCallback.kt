/*
 * Publishes the related products to productList. Each one found in the cart gets the count from
 * cartSnapshot at the index its id has in cartProductIds.
 */
package app.productdetail.handlers

import app.model.ProductsResponse
import app.shop.ui.ErrorObserver

class ProductListCallback(private val viewModel: ProductDetailViewModel, disposables: ta.a_2) :
        ErrorObserver<ProductsResponse>(disposables) {

    override fun onSuccess(response: ProductsResponse) {
        // products already in the cart take over their cart count
        viewModel.productList.value = response.products.map {
            if (viewModel.cartProductIds.contains(it.id)) {
                return@map it.copy(count = viewModel.cartSnapshot[viewModel.cartProductIds.indexOf(it.id)].count)
            }
            return@map it
        }
    }
}
