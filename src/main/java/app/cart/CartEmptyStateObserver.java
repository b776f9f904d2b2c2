/*
 * Observer for two cart screen streams, chosen by kind. Kind 0 takes an EmptyState and shows or
 * hides the empty cart view, then fills in its message and button. Any other kind takes a
 * SingleUse that holds a list index, and puts the view model's updated product into the cart
 * adapter at that index. Both branches work on the views and adapter of the one CartFragment
 * passed in.
 */
package app.cart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;

import app.model.CartItemCount;
import app.model.EmptyState;

import app.shop.ui.MessageHost;
import app.shop.ui.SingleUse;

import events.MessageBus;

import java.util.Objects;

import shop.hyperonline.R;
import shop.hyperonline.ui.cart.CartFragment;

public final class CartEmptyStateObserver implements Observer {
    public final int kind;
    public final CartFragment fragment;

    public CartEmptyStateObserver(CartFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object data) {
        switch (kind) {
            case 0: {
                // Shows or hides the empty cart view and fills in its message and button.
                CartFragment fragment = this.fragment;
                // Kind 0 expects an EmptyState payload, and any other type throws
                // ClassCastException here.
                EmptyState emptyState = (EmptyState) data;
                MessageHost.MessageHostDefaults.showEmptyState(fragment, emptyState.isShow(), R.layout.view_cart_empty_state);
                if (emptyState.isShow()) {
                    // An empty cart also posts a count of 0, so badges that listen on the bus drop
                    // to zero.
                    MessageBus.getDefault().post(new CartItemCount(0));
                    ViewGroup bindingOfMyFragment = (CoordinatorLayout) fragment.getView();
                    // The empty view is looked up by its tag after the showEmptyState call above.
                    // If the fragment has no view or no such view is found, the message and button
                    // are left unset.
                    View loaderLayout = bindingOfMyFragment != null ? bindingOfMyFragment.findViewWithTag("empty_state") : null;
                    if (loaderLayout != null) {
                        ((TextView) loaderLayout.findViewById(R.id.emptyStateMessageTv)).setText(fragment.getString(emptyState.getMessageResId()));
                        loaderLayout.findViewById(R.id.emptyStateCtaBtn).setVisibility(emptyState.isShowCallToActionButton() ? View.VISIBLE : View.GONE);
                        loaderLayout.findViewById(R.id.emptyStateCtaBtn).setOnClickListener(new NavigationClickListener(fragment, 0));
                    }
                }
                return;
            }
            default: {
                // Replaces the changed product in the cart list.
                CartFragment fragment2 = this.fragment;
                SingleUse it = (SingleUse) data;
                // A null from take() means there is no index to apply, so the list stays as it is.
                Integer index = (Integer) it.take();
                if (index != null) {
                    int intValue = index.intValue();
                    // requireNonNull throws if the view model holds no updated product, and set
                    // throws IndexOutOfBoundsException if the index is outside the adapter list.
                    fragment2.getCartAdapter().products.set(intValue, Objects.requireNonNull(fragment2.getViewModel().updatedProduct));
                    fragment2.getCartAdapter().notifyItemChanged(intValue);
                }
                return;
            }
        }
    }
}
