package orderhistory

import app.model.MessageResponse
import app.shop.ui.ErrorObserver
import ta.a_2

/** The reply to cancelling an order goes to the detail screen's cancelResult. */
class OrderResultObserver(val viewModel: OrderHistoryDetailViewModel, disposables: a_2) :
    ErrorObserver<MessageResponse>(disposables) {
    override fun onSuccess(t: MessageResponse) {
        viewModel.cancelResult.value = t
    }
}
