/*
 * Keeps an order detail screen's state: the given order is published at once, and for a non-null
 * order its lines are requested by its id, with loading raised until the request ends.
 * cancelResult is set from outside, by OrderResultObserver.
 */
package orderhistory

import androidx.emoji2.text.l_2
import androidx.lifecycle.MutableLiveData
import app.model.MessageResponse
import app.model.Sale
import app.model.SaleDetail
import app.model.SalesDetailResponse
import app.shop.ui.BaseViewModel
import app.shop.ui.ErrorObserver
import network.ShopApi

/** Order detail: the order passed in, its lines from getSalesLine, and the cancel result. */
class OrderHistoryDetailViewModel(val api: ShopApi, sale: Sale?) : BaseViewModel() {
    @JvmField val order = MutableLiveData<Sale>()
    val items = MutableLiveData<List<SaleDetail>>()
    val cancelResult = MutableLiveData<MessageResponse>()

    init {
        order.value = sale
        // With a null sale, items stays unset and no request is made.
        if (sale != null) {
            loading.value = true
            l_2.e(api.getSaleLines(sale.id)).doFinally { loading.value = false }
                .subscribe(object : ErrorObserver<SalesDetailResponse>(disposables) {
                    override fun onSuccess(t: SalesDetailResponse) {
                        items.value = t.sales
                    }
                })
        }
    }
}
