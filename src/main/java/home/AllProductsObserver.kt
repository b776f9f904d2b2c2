package home

import app.model.ErrorState
import app.model.Product
import app.model.ProductsResponse
import app.shop.ui.ErrorObserver
import shop.hyperonline.R

class AllProductsObserver(
    val viewModel: HomeViewModel,
    disposables: ta.a_2
) : ErrorObserver<Any>(disposables) {

    override fun onNext(data: Any) {
        val response = data as ProductsResponse
        val list = ArrayList<Product>()
        // A null or empty product list still publishes an empty list, so marketRegulationProducts
        // always gets a value; the section shows only when the list has products.
        if (response.products != null && response.products.isNotEmpty()) {
            for (p in response.products) {
                list.add(
                    p.copy(locked = true)
                )
            }
        }
        viewModel.marketRegulationProducts.value = list
        viewModel.marketRegulationVisible.value = list.isNotEmpty()
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        // After the base handling, the failure is also published to navigationEvents with the
        // network-problem message.
        viewModel.navigationEvents.value = ErrorState(true, R.string.problem_in_network, true, false)
    }

}
