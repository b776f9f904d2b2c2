package app.shop.ui;

import android.view.View;

import app.cart.CartAdapter;
import search.ProductSearchAdapter;
import shop.hyperonline.ui.home.detail.ProductDetailActivity;
import shop.hyperonline.ui.home.hamyari.HamyariActivity;

/**
 * Shared instances for kinds 0 to 5. ProductRetryClickListener installs firstAction, kind 0, whose
 * branch is empty, on the add button while loading, so a tap there does nothing. Kinds 1 to 4 and
 * the default each only read a static field, and kind 5 or any larger value takes the default.
 */
public final class MixedActionClickListener implements View.OnClickListener {

    public final int kind;

    public MixedActionClickListener(int kind) {
        this.kind = kind;
    }

    public static final MixedActionClickListener firstAction = new MixedActionClickListener(0);

    public static final MixedActionClickListener secondAction = new MixedActionClickListener(1);

    public static final MixedActionClickListener thirdAction = new MixedActionClickListener(2);

    public static final MixedActionClickListener fourthAction = new MixedActionClickListener(3);

    public static final MixedActionClickListener fifthAction = new MixedActionClickListener(4);

    public static final MixedActionClickListener sixthAction = new MixedActionClickListener(5);

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                break;
            case 1: {
                final int ITEM_TYPE = ProductAdapter.LargeViewHolder.ITEM_TYPE;
                break;
            }
            case 2: {
                final int VIEW_TYPE_ITEM = CartAdapter.CartItemViewHolder.VIEW_TYPE_ITEM;
                break;
            }
            case 3: {
                final int CLASS_INIT = ProductDetailActivity.CLASS_INIT;
                break;
            }
            case 4: {
                final int CLASS_INIT = HamyariActivity.CLASS_INIT;
                break;
            }
            default: {
                final int ITEM_VIEW_TYPE = ProductSearchAdapter.ProductViewHolder.ITEM_VIEW_TYPE;
                break;
            }
        }
    }
}
