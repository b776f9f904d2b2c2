package app.cart;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.d0_2;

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

/**
 * One click listener shared by several screens. i selects the action, and object must be the
 * screen type that case casts to, or the click throws ClassCastException. Any i outside 0–4 falls
 * to the default branch.
 */
public final class CartClickListener implements View.OnClickListener {

    public final Object object;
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
                    if (next.getNew_stock() != null) {
                        str = str + " " + next.getTitle();
                    }
                }
                // Checkout opens only when no product was collected. The view model's data2 and
                // data3 values are passed along as extras.
                if (str == null || str.length() == 0) {
                    Intent intent = new Intent(cartFragment.o0(), (Class<?>) CheckOutActivity.class);
                    intent.putExtra("data2", cartFragment.getViewModel().data2.d());
                    intent.putExtra("data3", cartFragment.getViewModel().data3.d());
                    cartFragment.u0(intent);
                    return;
                } else {
                    // Otherwise checkout is refused, and the message lists the collected titles
                    // between the two string resources.
                    MessageHost.MessageHostDefaults.showMessage(cartFragment, cartFragment.n0(), null, cartFragment.M(R.string.inventory1) + "  " + str + " " + cartFragment.M(R.string.not_inventory_cart), 1, 2, null);
                    return;
                }
            case 1:
                int homeType = HomeFragment.DEFAULT_TYPE;
                HomeFragment homeFragment = (HomeFragment) this.object;
                homeFragment.u0(new Intent(homeFragment.o0(), (Class<?>) SearchActivity.class));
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
                d0_2 manager = loginStep3Fragment.n0().X();
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
                // Puts a new CheckoutFragment into R.id.fragment_container of the host activity's
                // fragment manager.
                transaction.f(R.id.fragment_container, new CheckoutFragment());

                transaction.c();

                return;
            default:
                int orderHistoryState = OrderHistoryDetailActivity.DEFAULT_STATE;
                OrderHistoryDetailActivity orderHistoryDetailActivity = (OrderHistoryDetailActivity) this.object;
                orderHistoryDetailActivity.finish();
                return;
        }
    }
}
