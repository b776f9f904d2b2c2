package orderhistory

import app.model.MessageResponse
import app.shop.ui.ErrorObserver
import io.reactivex.disposables.CompositeDisposable

/** The reply to cancelling an order goes to the detail screen's cancelResult. */
class OrderResultObserver(val viewModel: OrderHistoryDetailViewModel, disposables: CompositeDisposable) :
    ErrorObserver<MessageResponse>(disposables) {
    override fun onSuccess(t: MessageResponse) {
        viewModel.cancelResult.value = t
    }
}
