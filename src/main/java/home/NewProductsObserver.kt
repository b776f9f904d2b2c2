/*
 * Receives the first page of "new" products and publishes them to newProducts through
 * buildProductList; on failure it posts a network error state after the base ErrorObserver
 * handling.
 */
package home

import app.model.ErrorState
import app.model.Product
import app.model.ProductsResponse
import app.shop.ui.ErrorObserver
import shop.hyperonline.R
import shop.hyperonline.ui.MainActivity

class NewProductsObserver(
    val viewModel: HomeViewModel,
    disposables: ta.a_2
) : ErrorObserver<Any>(disposables) {
    override fun onNext(data: Any) {

        val response = data as ProductsResponse
        val list = ArrayList<Product>()
        for (p in response.products) {
            list.add(
                if (MainActivity.pendingStrings.contains(p.id))
                    p.copy(
                        count = MainActivity.cartItems[MainActivity.pendingStrings.indexOf(p.id)].count,
                        tag = "new"
                    )
                else
                    p.copy(tag = "new")
            )
        }
        // The published list is built by buildProductList, so each product is tagged "new" and
        // carries its cart count when its id is pending.
        viewModel.newProducts.value = viewModel.buildProductList(response.products, "new")
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        viewModel.navigationEvents.value = ErrorState(true, R.string.problem_in_network, true, false)
    }

}
