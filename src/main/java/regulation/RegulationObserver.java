package regulation;

import app.model.MessageResponse;
import app.shop.ui.ErrorObserver;

/**
 * Hands registerMarketRegulation's answer to the view model; the screen shows the OK or the NOT
 * texts from it.
 */
public final class RegulationObserver extends ErrorObserver<MessageResponse> {
    public final MarketRegulationViewModel viewModel;

    public RegulationObserver(MarketRegulationViewModel viewModel, ta.a_2 disposables) {
        super(disposables);
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(MessageResponse value) {
        viewModel.registerResult.setValue(value);
    }
}
