/*
 * Loads the FAQ list once at construction, with no user check. Loading is raised before the
 * request; a TaggedCallback runs in doFinally, after both success and error.
 */
package app.misc

import androidx.emoji2.text.l_2
import androidx.lifecycle.MutableLiveData
import app.model.Faq
import app.model.FaqResponse
import app.shop.ui.BaseViewModel
import app.shop.ui.ErrorObserver
import network.ShopApi
import ui.callbacks.TaggedCallback

/** FAQ: the questions and answers from getFaq. */
class MiscViewModel(val api: ShopApi) : BaseViewModel() {
    val faqs = MutableLiveData<List<Faq>>()

    init {
        loading.value = true
        l_2.e(api.getFaq()).doFinally(TaggedCallback(this, 0))
            .subscribe(object : ErrorObserver<FaqResponse>(disposables) {
                override fun onSuccess(t: FaqResponse) {
                    // The list is published only on success; on an error faqs keeps its previous
                    // value.
                    faqs.value = t.faq
                }
            })
    }
}
