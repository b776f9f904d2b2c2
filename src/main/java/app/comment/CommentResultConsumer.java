package app.comment;

import app.model.MessageResponse;
import app.shop.ui.ErrorObserver;
import app.shop.ui.SingleUse;

/**
 * The insertComment reply: its message goes to the add-comment screen, which shows it and closes.
 */
public final class CommentResultConsumer extends ErrorObserver<MessageResponse> {
    public final AddCommentViewModel viewModel;

    public CommentResultConsumer(AddCommentViewModel viewModel, ta.a_2 disposables) {
        super(disposables);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(MessageResponse response) {
        viewModel.result.setValue(new SingleUse<>(response.getMessage()));
    }
}
