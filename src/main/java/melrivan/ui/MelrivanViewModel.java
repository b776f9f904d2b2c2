/*
 * Builds three LiveData holders and, when the bundle carries a product, starts two requests during
 * construction. The product request feeds hamyarisState through HamyarisSubscriber and sets
 * loading around it. The description request feeds detailState through DetailSubscriber. Both
 * subscribers share the base view model's disposables. With no product in the bundle nothing is
 * requested and all three states stay empty.
 */
package melrivan.ui;

import android.os.Bundle;

import androidx.activity.m_2;
import androidx.emoji2.text.l_2;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
import io.reactivex.functions.Action;


import app.shop.ui.BaseViewModel;

import intrinsics.KotlinIntrinsics;

import app.model.Melrivan;
import app.model.MelrivanDescResponse;
import app.model.Product;

import network.ShopApi;


import java.util.List;

/**
 * Loads Melrivan data for the product passed in the bundle under "data".
 */
public final class MelrivanViewModel extends BaseViewModel {
    public final ShopApi apiService;
    public final MutableLiveData<MelrivanDescResponse> detailState;
    public final MutableLiveData<List<Melrivan>> hamyarisState;
    public final MutableLiveData<Product> productState;

    public MelrivanViewModel(ShopApi apiService, Bundle bundle) {
        super();
        KotlinIntrinsics.checkParameterNotNull(apiService, "apiService");
        KotlinIntrinsics.checkParameterNotNull(bundle, "bundle");
        this.apiService = apiService;
        this.detailState = new MutableLiveData<>();
        this.hamyarisState = new MutableLiveData<>();
        this.productState = new MutableLiveData<>();
        // getParcelable returns null when "data" is absent, which skips all loading below.
        this.productState.setValue(bundle.getParcelable("data"));
        if (this.productState.getValue() != null) {
            Object product = this.productState.getValue();
            KotlinIntrinsics.checkNotNull(product);
            String id = ((Product) product).getId();
            KotlinIntrinsics.checkParameterNotNull(id, "id");
            // loading is set true before subscribing, and the doFinally action resets it whether
            // the request succeeds or fails.
            this.loading.setValue(Boolean.TRUE);
            Single productCall = l_2.e(apiService.getProduct(id));
            // The request's doFinally ends the loading state.
            Action loadingObserver = () -> this.loading.setValue(Boolean.FALSE);
            HamyarisSubscriber hamyarisSubscriber = new HamyarisSubscriber(this, this.disposables);
            // A NullPointerException is rethrown as it is. Any other throwable from subscribing is
            // passed to m_2.j0 and then wrapped in a new NullPointerException with that throwable
            // as its cause.
            try {
                productCall.doFinally(loadingObserver).subscribe(hamyarisSubscriber);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                m_2.j0(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
            // This request has no doFinally and sits outside the try block, so it never changes
            // loading and its subscribe errors are not wrapped.
            Single descriptionCall = l_2.e(apiService.getMelrivanDescription());
            descriptionCall.subscribe(new DetailSubscriber(this, this.disposables));
        }
    }
}
