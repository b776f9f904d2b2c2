/*
 * Appends a page of products to the view model on success. The products first pass through the
 * view model's withCartCounts and are added to products. Then each product's id is added to
 * productIds, so both collections grow on every non-empty response. A null or empty product list
 * changes neither.
 */
package search;

import java.util.Collection;

import k4.c_2;
import app.model.Product;
import app.model.ProductsResponse;
import app.shop.ui.ErrorObserver;

public final class ProductsResultHandler extends ErrorObserver {
    public final SearchViewModel viewModel;

    public ProductsResultHandler(SearchViewModel searchViewModel, ta.a_2 disposables) {
        super(disposables);
        this.viewModel = searchViewModel;
    }

    @Override // app.shop.ui.ErrorObserver
    public void onSuccess(Object obj) {
        ProductsResponse response = (ProductsResponse) obj;
        c_2.k(response, "t");
        // Starts true, and only a non-null empty list sets it to false.
        boolean hasProducts = true;
        if (response.getProducts() != null) {
            Collection<Product> products = response.getProducts();
            if (products != null) {
                hasProducts = !products.isEmpty();
            }
            if (hasProducts) {
                this.viewModel.products.addAll(this.viewModel.withCartCounts(response.getProducts()));
                // The ids come from the response's own list, not from what withCartCounts
                // returned.
                for (Product product : response.getProducts()) {
                    this.viewModel.productIds.add(product.getId());
                }
            }
        }
    }
}
