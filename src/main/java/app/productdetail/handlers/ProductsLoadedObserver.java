/*
 * Takes a loaded product list, which appears to be the cart's contents, and records it in the view
 * model. The list replaces cartItems and is also added to cartSnapshot. Each product's id is added
 * to cartProductIds. Any entry whose id equals the currently shown product's id becomes
 * cartProduct.
 */
package app.productdetail.handlers;

import checks.NullChecks;

import app.shop.ui.ErrorObserver;


import app.model.Product;
import app.model.ProductsResponse;

import java.util.ArrayList;
import java.util.Collection;

public final class ProductsLoadedObserver extends ErrorObserver {
    public final ProductDetailViewModel viewModel;

    public ProductsLoadedObserver(ProductDetailViewModel viewModel, ta.a_2 disposables) {
        super(disposables);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object o) {
        ProductsResponse t = (ProductsResponse) o;
        NullChecks.checkParameter(t, "t");
        // A null list returns early and changes nothing.
        if (t.getProducts() == null) {
            return;
        }
        Collection<Product> products = t.getProducts();
        // The list is known to be non-null at this point, so the condition means only that it is
        // non-empty.
        if (products != null ? !products.isEmpty() : true) {
            ProductDetailViewModel productDetailViewModel = this.viewModel;
            // The cast requires the response list to be an ArrayList.
            ArrayList<Product> products2 = (ArrayList) t.getProducts();
            NullChecks.checkParameter(products2, "<set-?>");
            productDetailViewModel.cartItems = products2;
            // cartItems is replaced, while cartSnapshot and cartProductIds are added to rather
            // than reset.
            this.viewModel.cartSnapshot.addAll(t.getProducts());
            for (Product product : t.getProducts()) {
                this.viewModel.cartProductIds.add(product.getId());
                String id = product.getId();
                Product current = this.viewModel.product.getValue();
                if (NullChecks.areEqual(id, current == null ? null : current.getId())) {
                    // If several entries match the current id, the last one wins.
                    this.viewModel.cartProduct.setValue(product);
                }
            }
        }
    }
}
