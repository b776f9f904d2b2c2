/*
 * Publishes the slides of each SliderResponse as the view model's banners. An exception from
 * reading or setting them is printed and caught inside onNext, so the previous banners stay.
 */
package home;

import app.model.SliderResponse;
import app.shop.ui.ErrorObserver;

public final class SlidesObserver extends ErrorObserver {
    public final HomeViewModel viewModel;

    @Override
    public void onNext(Object obj) {
        SliderResponse sliderResponse = (SliderResponse) obj;
        try {
            this.viewModel.getBanners().setValue(sliderResponse.getSlides());
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    public SlidesObserver(HomeViewModel viewModel, ta.a_2 compositeDisposable) {
        super(compositeDisposable);
        this.viewModel = viewModel;
    }
}
