package regulation;

import app.model.UserProfile;
import app.shop.ui.ErrorObserver;

/** Hands the user's profile to the view model, which fills the identity form from it. */
public final class GetUserObserver extends ErrorObserver<UserProfile> {
    public final MarketRegulationViewModel viewModel;

    public GetUserObserver(MarketRegulationViewModel viewModel, ta.a_2 disposables) {
        super(disposables);
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(UserProfile value) {
        viewModel.userProfile.setValue(value);
    }
}
