/*
 * Fills parts of the home screen from observed values, with the branch chosen by the index fixed
 * at construction: 0 expects a list of ModuleSlide for the moduleSlider3 images, 1 expects a Tag
 * for newContainer, promoText and tag1ImageIv, and any other index expects a product list for the
 * flash-sale row. HomeFragment supplies context and an ImageLoader, and receives the product
 * adapter it then serves to the RecyclerView. Every cast of obj is unchecked, so an instance must
 * observe only the value type its index expects.
 */
package home;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ModuleSlide;
import app.model.Tag;
import app.shop.ui.ProductAdapter;
import app.ui.binding.HomeBinding;
import network.ImageLoader;

import java.util.List;

import shop.hyperonline.ui.home.HomeFragment;
import shop.hyperonline.view.MyImageView;

public final class SectionObserver implements Observer {
    public final int index;
    public final HomeBinding binding;
    public final HomeFragment fragment;

    public SectionObserver(HomeBinding homeBinding, HomeFragment homeFragment, int i) {
        this.index = i;
        this.binding = homeBinding;
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // i is a flag used only by the tag branch: it starts at 1, meaning no side image, and
        // drops to 0 when sideimage is non-empty, so (i ^ 1) is non-zero exactly in that case.
        int i = 1;
        switch (this.index) {
            case 0:
                HomeBinding homeBinding = this.binding;
                HomeFragment homeFragment = this.fragment;
                List<ModuleSlide> list = (List) obj;
                int i2 = HomeFragment.DEFAULT_TYPE;
                // i3 is the slide's position, and only positions 0, 1 and 2 have image views. A
                // fourth or later slide is walked past, and with fewer than three slides the
                // remaining views keep their earlier visibility.
                int i3 = 0;
                for (Object obj2 : list) {
                    int i4 = i3 + 1;
                    ModuleSlide moduleSlide = (ModuleSlide) obj2;
                    // For the first slide the view is set to 0 (View.VISIBLE) and gets its click
                    // listener. The base URL plus getImage() is stored in field c of a builder
                    // made from the view's context, the builder is given the view, and its built
                    // result goes to the object obtained for that same context.
                    if (i3 == 0) {
                        ImageView imageView = homeBinding.moduleSlider3Image1Iv;
                        imageView.setVisibility(0);
                        androidx.emoji2.text.l_2.s(imageView);
                        imageView.setOnClickListener(new SlideClickListener(moduleSlide, homeFragment, 0));
                        ImageView imageView2 = homeBinding.moduleSlider3Image1Iv;
                        // A null getImage() still yields a string: the base URL followed by the
                        // text null.
                        String b = "https://store.example/" + moduleSlide.getImage();
                        Context context = imageView2.getContext();
                        q2.g_2 c = androidx.activity.m_2.F(context);
                        Context context2 = imageView2.getContext();
                        z2.g_2.a_2 aVar = new z2.g_2.a_2(context2);
                        aVar.c = b;
                        aVar.b(imageView2);
                        c.a(aVar.a());
                    }
                    // The second and third slides repeat the first slide's steps on
                    // moduleSlider3Image2Iv and moduleSlider3Image3Iv; only the click listener
                    // class differs.
                    if (i3 == 1) {
                        ImageView imageView3 = homeBinding.moduleSlider3Image2Iv;
                        imageView3.setVisibility(0);
                        androidx.emoji2.text.l_2.s(imageView3);
                        imageView3.setOnClickListener(new ModuleSlideClickListener(moduleSlide, homeFragment, 0));
                        ImageView imageView4 = homeBinding.moduleSlider3Image2Iv;
                        String b2 = "https://store.example/" + moduleSlide.getImage();
                        Context context3 = imageView4.getContext();
                        q2.g_2 c2 = androidx.activity.m_2.F(context3);
                        Context context4 = imageView4.getContext();
                        z2.g_2.a_2 aVar2 = new z2.g_2.a_2(context4);
                        aVar2.c = b2;
                        aVar2.b(imageView4);
                        c2.a(aVar2.a());
                    }
                    if (i3 == 2) {
                        ImageView imageView5 = homeBinding.moduleSlider3Image3Iv;
                        imageView5.setVisibility(0);
                        androidx.emoji2.text.l_2.s(imageView5);
                        imageView5.setOnClickListener(new ModuleSlideTapListener(moduleSlide, homeFragment, 0));
                        ImageView imageView6 = homeBinding.moduleSlider3Image3Iv;
                        String b3 = "https://store.example/" + moduleSlide.getImage();
                        Context context5 = imageView6.getContext();
                        q2.g_2 c3 = androidx.activity.m_2.F(context5);
                        Context context6 = imageView6.getContext();
                        z2.g_2.a_2 aVar3 = new z2.g_2.a_2(context6);
                        aVar3.c = b3;
                        aVar3.b(imageView6);
                        c3.a(aVar3.a());
                    }
                    i3 = i4;
                }
                return;
            case 1:
                HomeBinding homeBinding2 = this.binding;
                HomeFragment homeFragment2 = this.fragment;
                Tag tag = (Tag) obj;
                int i5 = HomeFragment.DEFAULT_TYPE;
                // A null tag changes nothing, so the container, text and image keep their previous
                // state.
                if (tag != null) {
                    FrameLayout frameLayout = homeBinding2.newContainer;
                    String backgroundcolor = tag.getBackgroundcolor();
                    if (backgroundcolor == null) {
                        // A tag without a background colour uses the fixed hex fallback. A
                        // non-null value that Color.parseColor cannot read throws
                        // IllegalArgumentException, and nothing here catches it.
                        backgroundcolor = "#ff9800";
                    }
                    frameLayout.setBackgroundColor(Color.parseColor(backgroundcolor));
                    TextView textView = homeBinding2.promoText;
                    String title = tag.getTitle();
                    if (title == null) {
                        // A null title clears promoText rather than keeping the older text.
                        title = "";
                    }
                    textView.setText(title);
                    String sideimage = tag.getSideimage();
                    if (sideimage != null && sideimage.length() != 0) {
                        i = 0;
                    }
                    // Show the side image only when the tag has one
                    if ((i ^ 1) != 0) {
                        // The side image URL is the base URL plus sideimage, loaded into
                        // tag1ImageIv through the fragment's ImageLoader.
                        ImageLoader imageLoader = homeFragment2.getShopRepository();
                        MyImageView myImageView = homeBinding2.tag1ImageIv;
                        StringBuilder f0 = new StringBuilder().append("https://store.example/");
                        String sideimage2 = tag.getSideimage();
                        f0.append(sideimage2 != null ? sideimage2 : "");
                        imageLoader.loadImage(myImageView, f0.toString());
                    } else {
                        // 8 is View.GONE, so the image view also stops taking up space in the
                        // layout.
                        homeBinding2.tag1ImageIv.setVisibility(8);
                    }
                }
                return;
            default:
                HomeBinding homeBinding3 = this.binding;
                HomeFragment homeFragment3 = this.fragment;
                List list2 = (List) obj;
                int i6 = HomeFragment.DEFAULT_TYPE;
                // An empty list leaves flashSaleContainer and flashSaleList untouched, and they
                // keep whatever visibility they had.
                if (!list2.isEmpty()) {
                    homeBinding3.flashSaleContainer.setVisibility(0);
                    // The new adapter is stored in the fragment's productAdapter field and read
                    // back through getProductAdapter below, so it replaces any adapter an earlier
                    // list set. The ImageLoader is fetched by its class from the object obtained
                    // for the fragment.
                    homeFragment3.productAdapter = new ProductAdapter(yb.v_2.a(list2),
                            (ImageLoader) androidx.activity.m_2.B(homeFragment3).get(yb.t_2.a(ImageLoader.class), null, null),
                            homeFragment3, 0, 8);
                    RecyclerView recyclerView = homeBinding3.flashSaleList;
                    recyclerView.setVisibility(0);
                    // 0 is LinearLayoutManager.HORIZONTAL and false keeps normal item order,
                    // giving a horizontally scrolling row.
                    recyclerView.setLayoutManager(new LinearLayoutManager(homeFragment3.requireContext(), 0, false));
                    recyclerView.setAdapter(homeFragment3.getProductAdapter());
                    return;
                }
                return;
        }
    }
}
