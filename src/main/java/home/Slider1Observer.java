/*
 * Fills the first module slider or the section product row of the home screen, chosen by the index
 * fixed at construction: 0 expects a list of ModuleSlide, and any other index a product list.
 * Slide positions 0 to 2 each make a moduleSlider1 image view visible, attach a different click
 * listener and start an image load from the base URL plus the slide's image path. A non-empty
 * product list replaces the fragment's productAdapter and shows it in sectionList as a horizontal
 * row. Casts of obj are unchecked, so the index must match the observed type.
 */
package home;

import android.content.Context;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ModuleSlide;
import app.shop.ui.ProductAdapter;
import app.ui.binding.HomeBinding;
import app.cart.ClickDispatcher;
import app.cart.ProductActionListener;
import network.ImageLoader;

import java.util.List;

import shop.hyperonline.ui.home.HomeFragment;

public final class Slider1Observer implements Observer {
    public final int index;
    public final HomeBinding binding;
    public final HomeFragment fragment;

    public Slider1Observer(HomeBinding homeBinding, HomeFragment homeFragment, int i) {
        this.index = i;
        this.binding = homeBinding;
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                HomeBinding homeBinding = this.binding;
                HomeFragment homeFragment = this.fragment;
                List<ModuleSlide> list = (List) obj;
                int i = HomeFragment.DEFAULT_TYPE;
                // i2 is the slide's position. Slides after the third are iterated but change
                // nothing, and with fewer than three slides the unused views keep their earlier
                // visibility.
                int i2 = 0;
                for (Object obj2 : list) {
                    int i3 = i2 + 1;
                    ModuleSlide moduleSlide = (ModuleSlide) obj2;
                    // For the first slide, 0 is View.VISIBLE and taps go to HomeClickHandler. The
                    // URL is set as field c on a builder made from the view's context, and the
                    // builder's built result goes to the object obtained for that context.
                    if (i2 == 0) {
                        ImageView imageView = homeBinding.moduleSlider1Image1Iv;
                        imageView.setVisibility(0);
                        androidx.emoji2.text.l_2.s(imageView);
                        imageView.setOnClickListener(new HomeClickHandler(moduleSlide, homeFragment));
                        ImageView imageView2 = homeBinding.moduleSlider1Image1Iv;
                        String b = "https://store.example/" + moduleSlide.getImage();
                        Context context = imageView2.getContext();
                        q2.g_2 c = androidx.activity.m_2.F(context);
                        Context context2 = imageView2.getContext();
                        z2.g_2.a_2 aVar = new z2.g_2.a_2(context2);
                        aVar.c = b;
                        aVar.b(imageView2);
                        c.a(aVar.a());
                    }
                    // The second and third slides repeat these steps with ProductActionListener
                    // (index 2) and ClickDispatcher (index 1) as their listeners.
                    if (i2 == 1) {
                        ImageView imageView3 = homeBinding.moduleSlider1Image2Iv;
                        imageView3.setVisibility(0);
                        androidx.emoji2.text.l_2.s(imageView3);
                        imageView3.setOnClickListener(new ProductActionListener(moduleSlide, homeFragment, 2));
                        ImageView imageView4 = homeBinding.moduleSlider1Image2Iv;
                        String b2 = "https://store.example/" + moduleSlide.getImage();
                        Context context3 = imageView4.getContext();
                        q2.g_2 c2 = androidx.activity.m_2.F(context3);
                        Context context4 = imageView4.getContext();
                        z2.g_2.a_2 aVar2 = new z2.g_2.a_2(context4);
                        aVar2.c = b2;
                        aVar2.b(imageView4);
                        c2.a(aVar2.a());
                    }
                    if (i2 == 2) {
                        ImageView imageView5 = homeBinding.moduleSlider1Image3Iv;
                        imageView5.setVisibility(0);
                        androidx.emoji2.text.l_2.s(imageView5);
                        imageView5.setOnClickListener(new ClickDispatcher(moduleSlide, homeFragment, 1));
                        ImageView imageView6 = homeBinding.moduleSlider1Image3Iv;
                        String b3 = "https://store.example/" + moduleSlide.getImage();
                        Context context5 = imageView6.getContext();
                        q2.g_2 c3 = androidx.activity.m_2.F(context5);
                        Context context6 = imageView6.getContext();
                        z2.g_2.a_2 aVar3 = new z2.g_2.a_2(context6);
                        aVar3.c = b3;
                        aVar3.b(imageView6);
                        c3.a(aVar3.a());
                    }
                    i2 = i3;
                }
                return;
            default:
                HomeBinding homeBinding2 = this.binding;
                HomeFragment homeFragment2 = this.fragment;
                List list2 = (List) obj;
                int i4 = HomeFragment.DEFAULT_TYPE;
                // An empty list leaves sectionContainer and sectionList as they were.
                if (!list2.isEmpty()) {
                    homeBinding2.sectionContainer.setVisibility(0);
                    // Overwrites any adapter an earlier list stored in the fragment; the
                    // ImageLoader is fetched by class from the object obtained for the fragment.
                    homeFragment2.productAdapter = new ProductAdapter(yb.v_2.a(list2),
                            (ImageLoader) androidx.activity.m_2.B(homeFragment2).get(yb.t_2.a(ImageLoader.class), null, null),
                            homeFragment2, 0, 8);
                    RecyclerView recyclerView = homeBinding2.sectionList;
                    recyclerView.setVisibility(0);
                    // Here the adapter is attached before the layout manager, the reverse of the
                    // other two observers. Orientation 0 is LinearLayoutManager.HORIZONTAL, and
                    // false keeps normal item order.
                    recyclerView.setAdapter(homeFragment2.getProductAdapter());
                    recyclerView.setLayoutManager(new LinearLayoutManager(homeFragment2.requireContext(), 0, false));
                    return;
                }
                return;
        }
    }
}
