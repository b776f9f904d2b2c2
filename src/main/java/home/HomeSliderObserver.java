/*
 * Observes home-screen data through a binding and a fragment captured at construction. For the
 * slide list, each of the first three slides fills one fixed ad image. The view is made visible
 * and given a click listener that carries that slide and the fragment, and a load request for the
 * slide's image is queued on the view's image client. For the title, a missing response or a
 * missing title falls back to a string resource.
 */
package home;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.List;

import app.model.MelrivanDescResponse;
import app.model.ModuleSlide;
import app.ui.binding.HomeBinding;
import collections.CollectionHelpers;
import imagerequest.LoadRequest;
import imaging.ImageClient;
import runtime.KotlinIntrinsics;
import shop.hyperonline.R;
import shop.hyperonline.ui.home.HomeFragment;

/**
 * Kind 0 binds module slides to three ad images, and any other kind sets the title text.
 */
public final class HomeSliderObserver implements Observer {

    /**
     * In both branches first must be a HomeBinding and second a HomeFragment.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public HomeSliderObserver(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                List<ModuleSlide> list = (List) value;
                HomeBinding homeBinding = (HomeBinding) this.first;
                HomeFragment fragment = (HomeFragment) this.second;
                int sliderType = HomeFragment.DEFAULT_TYPE;
                KotlinIntrinsics.checkNotNullParameter(homeBinding, "$this_apply");
                KotlinIntrinsics.checkNotNullParameter(fragment, "this$0");
                KotlinIntrinsics.checkNotNullExpressionValue(list, "it");
                int index = 0;
                for (Object item : list) {
                    int nextIndex = index + 1;
                    // The index >= 0 test catches wraparound after Integer.MAX_VALUE items, which
                    // is then reported through throwIndexOverflow.
                    if (index >= 0) {
                        ModuleSlide moduleSlide = (ModuleSlide) item;
                        // Only positions 0, 1 and 2 have image views, so later slides are skipped;
                        // with fewer than three slides the unused views are left as they were.
                        if (index == 0) {
                            ImageView imageView = homeBinding.adImage4;
                            // 0 is View.VISIBLE.
                            imageView.setVisibility(0);
                            androidx.emoji2.text.l_2.s(imageView);
                            // Each position gets a different listener class, all built with kind
                            // 1.
                            imageView.setOnClickListener(new SlideClickListener(moduleSlide, fragment, 1));
                            ImageView imageView2 = homeBinding.adImage4;
                            KotlinIntrinsics.checkNotNullExpressionValue(imageView2, "moduleSlider2Image1Iv");
                            // The slide's image value is appended to a fixed base address as is;
                            // an image value "a.png" becomes the base followed by "a.png".
                            String imageUrl = "https://store.example/" + moduleSlide.getImage();
                            ImageClient imageClient = androidx.activity.m_2.F(imageView2.getContext());
                            LoadRequest.Builder builder = new LoadRequest.Builder(imageView2.getContext());
                            builder.data = imageUrl;
                            builder.target(imageView2);
                            // The request targets the same view that received the click listener.
                            imageClient.enqueue(builder.build());
                        }
                        if (index == 1) {
                            ImageView imageView3 = homeBinding.adImage5;
                            imageView3.setVisibility(0);
                            androidx.emoji2.text.l_2.s(imageView3);
                            // Position 1 is bound to ModuleSlideClickListener, whose handler
                            // routes on the slide's link.
                            imageView3.setOnClickListener(new ModuleSlideClickListener(moduleSlide, fragment, 1));
                            ImageView imageView4 = homeBinding.adImage5;
                            KotlinIntrinsics.checkNotNullExpressionValue(imageView4, "moduleSlider2Image2Iv");
                            String imageUrl2 = "https://store.example/" + moduleSlide.getImage();
                            ImageClient imageClient2 = androidx.activity.m_2.F(imageView4.getContext());
                            LoadRequest.Builder builder2 = new LoadRequest.Builder(imageView4.getContext());
                            builder2.data = imageUrl2;
                            builder2.target(imageView4);
                            imageClient2.enqueue(builder2.build());
                        }
                        if (index == 2) {
                            ImageView imageView5 = homeBinding.adImage6;
                            imageView5.setVisibility(0);
                            androidx.emoji2.text.l_2.s(imageView5);
                            // Position 2 is bound to ModuleSlideTapListener, which routes the link
                            // in the same way.
                            imageView5.setOnClickListener(new ModuleSlideTapListener(moduleSlide, fragment, 1));
                            ImageView imageView6 = homeBinding.adImage6;
                            KotlinIntrinsics.checkNotNullExpressionValue(imageView6, "moduleSlider2Image3Iv");
                            String imageUrl3 = "https://store.example/" + moduleSlide.getImage();
                            ImageClient imageClient3 = androidx.activity.m_2.F(imageView6.getContext());
                            LoadRequest.Builder builder3 = new LoadRequest.Builder(imageView6.getContext());
                            builder3.data = imageUrl3;
                            builder3.target(imageView6);
                            imageClient3.enqueue(builder3.build());
                        }
                        // Advanced only after all three position checks, so each item is matched
                        // against its own position.
                        index = nextIndex;
                    } else {
                        CollectionHelpers.throwIndexOverflow();
                        throw null;
                    }
                }
                return;
            default:
                HomeBinding homeBinding2 = (HomeBinding) this.first;
                HomeFragment homeFragment = (HomeFragment) this.second;
                MelrivanDescResponse melrivanDescResponse = (MelrivanDescResponse) value;
                int titleType = HomeFragment.DEFAULT_TYPE;
                KotlinIntrinsics.checkNotNullParameter(homeBinding2, "$this_apply");
                KotlinIntrinsics.checkNotNullParameter(homeFragment, "this$0");
                TextView textView = homeBinding2.titleText;
                // A null response and a response with a null title both fall back to the string
                // resource.
                String title = melrivanDescResponse != null ? melrivanDescResponse.getTitle() : null;
                if (title == null) {
                    title = homeFragment.getString(R.string.melrivan);
                }
                textView.setText(title);
                return;
        }
    }
}
