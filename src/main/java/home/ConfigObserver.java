/*
 * Stores each VersionResponse received on onNext, unchanged, as the view model's home config; an
 * exception from setValue is printed and caught inside onNext instead of reaching the caller.
 */
package home;

import app.model.VersionResponse;
import app.shop.ui.ErrorObserver;

public final class ConfigObserver extends ErrorObserver {
    public final HomeViewModel viewModel;

    @Override
    public void onNext(Object obj) {
        VersionResponse versionResponse = (VersionResponse) obj;
        try {
            viewModel.getHomeConfig().setValue(versionResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ConfigObserver(HomeViewModel viewModel, ta.a_2 compositeDisposable) {
        super(compositeDisposable);
        this.viewModel = viewModel;
    }
}
