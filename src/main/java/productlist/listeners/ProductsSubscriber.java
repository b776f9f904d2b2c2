/*
 * Takes a products response and merges its items into the view model's cart state. Each product
 * goes into the cart items and its id into the cart product ids, and then the product list being
 * shown is recomputed with withCartCounts.
 */
package productlist.listeners;

import app.model.Product;
import app.model.ProductsResponse;
import app.shop.ui.ErrorObserver;

import ta.a_2;

import java.util.Collection;
import java.util.Iterator;

public final class ProductsSubscriber extends ErrorObserver {
   public final ProductListViewModel viewModel;

   @Override
   public void onNext(Object result) {
      ProductsResponse t = (ProductsResponse) result;
      // A null or empty product list leaves the cart state and the shown list unchanged.
      if (t.getProducts() != null) {
         Collection products = t.getProducts();
         if (products != null ? !products.isEmpty() : null) {
            this.viewModel.getCartItems().addAll(t.getProducts());
            Iterable items = t.getProducts();
            ProductListViewModel viewModel = this.viewModel;
            Iterator iterator = items.iterator();

            while (iterator.hasNext()) {
               Product item = (Product) iterator.next();
               viewModel.getCartProductIds().add(item.getId());
            }
            // The page may have come before the basket: it takes the cart counts now.
            if (viewModel.getProducts().getValue() != null) {
               viewModel.getProducts().setValue(viewModel.withCartCounts(viewModel.getProducts().getValue()));
            }
         }
      }
   }

   public ProductsSubscriber(ProductListViewModel viewModel, a_2 disposables) {
      super(disposables);
      this.viewModel = viewModel;
   }
}
