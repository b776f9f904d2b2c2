package search;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.model.Custom;
import app.model.Product;
import app.model.ProductsResponse;
import app.model.SmallSearchResponse;
import app.shop.ui.BaseViewModel;
import app.shop.ui.ErrorObserver;
import app.shop.ui.SingleUse;
import network.ShopApi;
import session.AppSession;

/**
 * State of the search screen: the quick-search matches, the product results (paged), the custom
 * search lists from the settings, and the "request a product" reply.
 */
public final class SearchViewModel extends BaseViewModel {
    /** The getSetting keys of the three custom search lists. */
    public static final String KEY_LIST = "hotsearch";
    public static final String KEY_RESULT = "searchresult";
    public static final String KEY_SEARCH = "popularsearch";

    public final ShopApi api;
    public final MutableLiveData<SingleUse<String>> messageEvent = new MutableLiveData<>();
    public final MutableLiveData<List<Custom>> listCustoms = new MutableLiveData<>();
    public final MutableLiveData<List<Custom>> resultCustoms = new MutableLiveData<>();
    public final MutableLiveData<List<Custom>> searchCustoms = new MutableLiveData<>();
    /** The quick search's last reply. */
    public final MutableLiveData<SmallSearchResponse> quickResult = new MutableLiveData<>();
    /** Raised when a page of products has been added to products. */
    public final MutableLiveData<Boolean> hasResults = new MutableLiveData<>();
    public final MutableLiveData<Boolean> customsLoading = new MutableLiveData<>();
    public final List<Product> products = new ArrayList<>();
    public final List<String> productIds = new ArrayList<>();
    /** The user's basket (getUserBasket), as ProductListViewModel keeps it: its rows and their ids. */
    public final List<Product> cartItems = new ArrayList<>();
    public final List<String> cartProductIds = new ArrayList<>();
    public boolean isSearching;
    public String query = "";
    public int page = 1;

    public SearchViewModel(ShopApi api) {
        this.api = api;
        if (AppSession.token != null && !AppSession.token.isEmpty()) {
            androidx.emoji2.text.l_2.e(api.getUserBasket(AppSession.token)).subscribe(new ErrorObserver<ProductsResponse>(disposables) {
                @Override
                public void onSuccess(ProductsResponse basket) {
                    for (Product product : basket.getProducts()) {
                        cartItems.add(product);
                        cartProductIds.add(product.getId());
                    }
                    // Results that came before the basket take its counts now.
                    if (!products.isEmpty()) {
                        List<Product> counted = withCartCounts(products);
                        products.clear();
                        products.addAll(counted);
                        hasResults.setValue(Boolean.TRUE);
                    }
                }
            });
        }
        customsLoading.setValue(Boolean.TRUE);
        androidx.emoji2.text.l_2.e(api.getSetting(KEY_LIST)).subscribe(new CustomsListHandler(this, disposables));
        androidx.emoji2.text.l_2.e(api.getSetting(KEY_RESULT)).subscribe(new CustomsResultHandler(this, disposables));
        androidx.emoji2.text.l_2.e(api.getSetting(KEY_SEARCH)).doFinally(() -> customsLoading.setValue(Boolean.FALSE))
                .subscribe(new CustomsSearchHandler(this, disposables));
    }

    /** The suggestions for a typed text: products, brands and categories. */
    public void quickSearch(String text) {
        androidx.emoji2.text.l_2.e(api.quickSearch(text)).subscribe(new ErrorObserver<SmallSearchResponse>(disposables) {
            @Override
            public void onSuccess(SmallSearchResponse response) {
                quickResult.setValue(response);
            }
        });
    }

    /** Starts a new product search for text; its first page replaces the results. */
    public void searchProducts(String text) {
        query = text;
        page = 1;
        products.clear();
        productIds.clear();
        loadPage();
    }

    /** Loads the next page of the current search. */
    public void loadMore() {
        if (!isSearching && !query.isEmpty()) {
            page++;
            loadPage();
        }
    }

    /** Products already in the basket take the basket's count. */
    public List<Product> withCartCounts(List<Product> productList) {
        List<Product> result = new ArrayList<>();
        for (Product p : productList) {
            int at = cartProductIds.indexOf(p.getId());
            result.add(at >= 0 ? p.withCount(cartItems.get(at).getCount()) : p);
        }
        return result;
    }

    private void loadPage() {
        isSearching = true;
        loading.setValue(Boolean.TRUE);
        androidx.emoji2.text.l_2.e(api.searchProducts(query, page)).doFinally(() -> {
            loading.setValue(Boolean.FALSE);
            isSearching = false;
            hasResults.setValue(Boolean.TRUE);
        }).subscribe(new ProductsResultHandler(this, disposables));
    }
}
