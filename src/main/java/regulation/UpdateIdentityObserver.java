package regulation;

import app.model.MessageResponse;
import app.shop.ui.ErrorObserver;
import app.shop.ui.SingleUse;
import shop.hyperonline.R;

/**
 * updateUserIdentity's answer: on success the registration state is read again, so the OK texts
 * replace the form; otherwise the server's message is shown.
 */
public final class UpdateIdentityObserver extends ErrorObserver<MessageResponse> {
    public final MarketRegulationViewModel viewModel;

    public UpdateIdentityObserver(MarketRegulationViewModel viewModel, ta.a_2 disposables) {
        super(disposables);
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(MessageResponse value) {
        if ("0".equals(value.getResCode())) {
            viewModel.alerts.setValue(new SingleUse<>(R.string.regulation_saved));
            viewModel.checkRegistration();
        } else {
            viewModel.errorMessages.setValue(new SingleUse<>(value.getMessage()));
        }
    }
}
