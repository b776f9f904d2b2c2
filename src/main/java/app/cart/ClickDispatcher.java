/*
 * Routes a view click to one of three handlers chosen by the kind given at construction, casting
 * the two stored objects to the types that handler needs. Kind 0 passes a cart product to the cart
 * adapter's listener, kind 1 follows a home slide link, and any other kind passes a search entry
 * to the search adapter's listener. Each creator must pair the kind with matching object types, or
 * the casts fail only when the view is clicked.
 */
package app.cart;

import android.content.Intent;
import android.view.View;

import app.text.StringSplitter;

import app.model.Custom;
import app.model.ModuleSlide;
import app.model.Product;

import java.util.List;

import k4.Intrinsics;

import shop.hyperonline.ui.home.HomeFragment;
import shop.hyperonline.ui.productlist.ProductListActivity;

import search.LatestSearchAdapter;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    /**
     * The argument order differs from the field order: o becomes primary, o1 becomes secondary and
     * i becomes the kind.
     */
    public ClickDispatcher(Object o, Object o1, int i) {
        this.kind = i;
        this.primary = o;
        this.secondary = o1;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        List linkParts;
        switch(this.kind) {
            case 0:
                CartAdapter cartAdapter = (CartAdapter)this.primary;
                Product product = (Product)this.secondary;
                Intrinsics.checkNotNullParameter(cartAdapter, "this$0");
                Intrinsics.checkNotNullParameter(product, "$product");
                CartAdapter.CartItemListener listener = cartAdapter.listener;
                // With no listener set, the click does nothing.
                if(listener != null) {
                    listener.onImageClick(product);
                }
                return;
            case 1:
                ModuleSlide moduleSlide = (ModuleSlide)this.primary;
                HomeFragment homeFragment = (HomeFragment)this.secondary;
                int defaultType = HomeFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(moduleSlide, "$moduleSlide");
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // A slide with an empty link ignores the click.
                if(!Intrinsics.areEqual(moduleSlide.getLink(), "")) {
                    linkParts = StringSplitter.split(moduleSlide.getLink(), new String[]{":"}, false, 0, 6);
                    if(!linkParts.isEmpty()) {
                        // A link with a colon, such as "a:b", splits into two parts and is passed
                        // whole to the other call; a link without a colon opens the product list.
                        if(linkParts.size() > 1) {
                            androidx.emoji2.text.l_2.z(homeFragment.requireContext(), moduleSlide.getLink());
                            return;
                        }
                        intent = new Intent(homeFragment.requireContext(), ProductListActivity.class);
                        String link = moduleSlide.getLink();
                        List pathParts = null;
                        if(link != null) {
                            pathParts = StringSplitter.split(link, new String[]{"?"}, false, 0, 6);
                        }
                        // The segment after the first question mark becomes the path extra,
                        // alongside the slide title, so "list?cat=5" gives the path "cat=5".
                        if(pathParts.size() > 1) {
                            intent.putExtra("path", ((String)pathParts.get(1)));
                            intent.putExtra("title", moduleSlide.getTitle());
                        }
                        homeFragment.startActivity(intent);
                    }
                }
                return;
            default:
                LatestSearchAdapter latestSearchAdapter = (LatestSearchAdapter)this.primary;
                Custom custom = (Custom)this.secondary;
                int viewType = LatestSearchAdapter.LatestSearchViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(latestSearchAdapter, "this$0");
                Intrinsics.checkNotNullParameter(custom, "$custom");
                latestSearchAdapter.listener.onItemClick(custom);
        }
    }
}
