/*
 * Handles clicks for several screens with one View.OnClickListener, where i chooses both the
 * action and the type object is cast to. Case 0 checks the cart before checkout, cases 1 to 4
 * navigate or close screens, and every other value finishes an order-history screen. A mismatch
 * between i and the object's real type throws ClassCastException on click.
 */
package app.cart;

import android.content.Intent;
import android.view.View;


import app.account.password.CheckoutFragment;
import app.account.password.LoginStep3Fragment;
import app.model.Product;
import app.shop.ui.MessageHost;

import java.util.Iterator;

import shop.hyperonline.R;
import shop.hyperonline.ui.cart.CartFragment;
import shop.hyperonline.ui.cart.checkout.CheckOutActivity;
import shop.hyperonline.ui.home.HomeFragment;
import shop.hyperonline.ui.home.search.SearchActivity;
import shop.hyperonline.ui.productlist.ProductListActivity;
import shop.hyperonline.ui.profile.oderhistory.OrderHistoryDetailActivity;

public final class CartClickListener implements View.OnClickListener {

    public final Object object;
    /**
     * Selects the branch in onClick, and with it the class this.object must be.
     */
    public final int i;

    public CartClickListener(Object object, int i) {
        this.i = i;
        this.object = object;
    }

    @Override
    public final void onClick(View view) {

        switch (i) {
            case 0:
                int cartState = CartFragment.DEFAULT_STATE;
                CartFragment cartFragment = (CartFragment) this.object;
                // Collect the titles of items that are out of stock.
                Iterator<Product> it = cartFragment.getCartAdapter().products.iterator();
                String str = "";
                while (it.hasNext()) {
                    Product next = it.next();
                    if (next.getNew_stock() != null && next.getNew_stock().length() > 0) {
                        str = str + " " + next.getTitle();
                    }
                }
                // str starts empty and only grows, so it is never null. It is empty exactly when
                // no product has New_stock text.
                if (str == null || str.length() == 0) {
                    Intent intent = new Intent(cartFragment.requireContext(), (Class<?>) CheckOutActivity.class);
                    // The summary and shipping info are passed as extras under data2 and data3,
                    // taken from the view model's current values.
                    intent.putExtra("data2", cartFragment.getViewModel().summary.getValue());
                    intent.putExtra("data3", cartFragment.getViewModel().shippingInfo.getValue());
                    cartFragment.startActivity(intent);
                    return;
                } else {
                    // Names the out-of-stock items between two string resources and shows them as
                    // an error instead of opening checkout.
                    MessageHost.MessageHostDefaults.showErrorNotificationWithDefaults(cartFragment, cartFragment.requireActivity(), null, cartFragment.getString(R.string.inventory1) + "  " + str + " " + cartFragment.getString(R.string.not_inventory_cart), 1, 2, null);
                    return;
                }
            case 1:
                int homeType = HomeFragment.DEFAULT_TYPE;
                HomeFragment homeFragment = (HomeFragment) this.object;
                homeFragment.startActivity(new Intent(homeFragment.requireContext(), (Class<?>) SearchActivity.class));
                return;
            case 2:
                int searchState = SearchActivity.DEFAULT_STATE;
                SearchActivity searchActivity = (SearchActivity) this.object;
                searchActivity.finish();
                return;
            case 3:
                int productListState = ProductListActivity.DEFAULT_STATE;
                ProductListActivity productListActivity = (ProductListActivity) this.object;
                productListActivity.onBackPressed();
                return;
            case 4:
                int argPosition = LoginStep3Fragment.ARG_POSITION;
                LoginStep3Fragment loginStep3Fragment = (LoginStep3Fragment) this.object;
                androidx.fragment.app.FragmentManager manager = loginStep3Fragment.requireActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                // Replaces the contents of fragment_container with a new CheckoutFragment; commit
                // schedules the change.
                transaction.replace(R.id.fragment_container, new CheckoutFragment());

                transaction.commit();

                return;
            default:
                // Every value of i other than 0 to 4 lands here.
                int orderHistoryState = OrderHistoryDetailActivity.DEFAULT_STATE;
                OrderHistoryDetailActivity orderHistoryDetailActivity = (OrderHistoryDetailActivity) this.object;
                orderHistoryDetailActivity.finish();
                return;
        }
    }
}
