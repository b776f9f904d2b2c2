/*
 * Starts fetching brands as soon as the view model is built. The shared loading flag is raised,
 * the ShopApi request is subscribed with a BrandsObserver that writes into brands, and doFinally
 * lowers the flag when the request ends.
 */
package app.brands;

import androidx.emoji2.text.l_2;

import androidx.lifecycle.MutableLiveData;

import app.model.Brand;

import app.shop.ui.BaseViewModel;

import io.reactivex.Single;

import java.util.List;

import network.ShopApi;

import runtime.KotlinIntrinsics;

public final class BrandsViewModel extends BaseViewModel {
    public final ShopApi apiService;
    public final MutableLiveData<List<Brand>> brands;

    public BrandsViewModel(ShopApi apiService) {
        super();
        KotlinIntrinsics.checkNotNullParameter(apiService, "apiService");
        this.apiService = apiService;
        this.brands = new MutableLiveData<>();
        // The flag is set before subscribing, so it is already true when doFinally clears it, even
        // if the request completes at once.
        loading.setValue(true);
        Single call = l_2.e(apiService.getAllBrands()).doFinally(() -> loading.setValue(false));
        call.subscribe(new BrandsObserver(this, disposables));
    }
}
