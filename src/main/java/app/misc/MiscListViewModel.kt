/*
 * Loads the signed-in user's sales once at construction and publishes them through sales. Loading
 * is raised before the request, and a MultiTargetCallback is handed to doFinally.
 */
package app.misc

import androidx.emoji2.text.l_2
import androidx.lifecycle.MutableLiveData
import app.model.Sale
import app.model.SalesResponse
import app.shop.ui.BaseViewModel
import app.shop.ui.ErrorObserver
import app.input.MultiTargetCallback
import network.ShopApi
import session.AppSession

/** Order history: the user's orders from getSales. */
class MiscListViewModel(val api: ShopApi) : BaseViewModel() {
    val sales = MutableLiveData<List<Sale>>()

    init {
        val userId = AppSession.token
        // Without a non-empty token, no request is made, so sales stays unset and loading is not
        // raised.
        if (!userId.isNullOrEmpty()) {
            loading.value = true
            l_2.e(api.getSales(userId)).doFinally(MultiTargetCallback(this, 0))
                .subscribe(object : ErrorObserver<SalesResponse>(disposables) {
                    override fun onSuccess(t: SalesResponse) {
                        // The whole list is replaced on each successful reply.
                        sales.value = t.sales
                    }
                })
        }
    }
}
