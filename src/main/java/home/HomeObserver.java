/*
 * Reacts to home-screen LiveData with one of two handlers picked by the selector. For selector 0,
 * a product list fills a horizontal recommendation strip and replaces the fragment's product
 * adapter. For any other value, a Tag styles the promo frame with its colour and title and loads
 * or hides its side image.
 */
package home;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HomeBinding;
import network.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeIntrinsics;
import app.model.Tag;
import app.shop.ui.ProductAdapter;

import java.util.Collection;
import java.util.List;

import shop.hyperonline.ui.home.HomeFragment;
import shop.hyperonline.view.MyImageView;

public final class HomeObserver implements androidx.lifecycle.Observer {
    /**
     * 0 expects a List emission; any other value expects a Tag or null.
     */
    public final int selector;
    public final HomeBinding binding;
    public final HomeFragment fragment;

    public HomeObserver(HomeBinding binding, HomeFragment fragment, int i) {
        this.selector = i;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.selector) {
            case 0: {
                HomeBinding binding = this.binding;
                HomeFragment fragment = this.fragment;
                Collection list = (List) o;
                int defaultType = HomeFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // An empty list leaves the flash-sale container and the list untouched. A
                // non-empty one replaces fragment.productAdapter with an adapter over that same
                // list instance and scrolls horizontally.
                if (!list.isEmpty()) {
                    binding.flashSaleContainer.setVisibility(View.VISIBLE);
                    fragment.productAdapter = new ProductAdapter(TypeIntrinsics.asMutableList(list),
                            (ImageLoader) androidx.activity.m_2.B(fragment).getRootScope()
                                    .get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null),
                            fragment, 0, 8);
                    RecyclerView recyclerView = binding.recommendList;
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setAdapter(fragment.getProductAdapter());
                    recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), 0, false));
                }
                return;
            }
            default: {
                HomeBinding binding = this.binding;
                HomeFragment fragment = this.fragment;
                Tag tag = (Tag) o;
                int defaultType = HomeFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null tag is ignored. A tag without a colour falls back to orange, and a
                // malformed colour string makes Color.parseColor throw.
                if (tag != null) {
                    FrameLayout frameLayout = binding.promoFrame;
                    String backgroundcolor = tag.getBackgroundcolor();
                    frameLayout.setBackgroundColor(Color.parseColor(backgroundcolor == null ? "#ff9800" : backgroundcolor));
                    binding.moreText.setText(tag.getTitle());
                    String sideimage = tag.getSideimage();
                    // A non-empty side image path is appended to the store base URL and loaded
                    // through the loader from getShopRepository(). A null or empty path hides the
                    // image entirely (8 is GONE).
                    if (sideimage != null && sideimage.length() != 0) {
                        ImageLoader imageLoader = fragment.getShopRepository();
                        MyImageView myImageView = binding.tag2ImageIv;
                        Intrinsics.checkNotNullExpressionValue(myImageView, "tag2ImageIv");
                        StringBuilder url = new StringBuilder().append("https://store.example/");
                        String sideImagePath = tag.getSideimage();
                        imageLoader.loadImage(myImageView, url.append(sideImagePath == null ? "" : sideImagePath).toString());
                    } else {
                        binding.tag2ImageIv.setVisibility(8);
                    }
                }
                return;
            }
        }
    }
}
