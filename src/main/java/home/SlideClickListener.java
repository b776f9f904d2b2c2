/*
 * Acts on a home slide's link when its view is tapped. An empty link does nothing, and a link
 * whose ":" result from w0 has more than one element goes to l_2.z with the fragment's context.
 * Any other link starts ProductListActivity.
 */
package home;

import android.content.Intent;
import android.view.View;

import app.model.ModuleSlide;

import java.util.Collection;
import java.util.List;

import shop.hyperonline.ui.home.HomeFragment;
import shop.hyperonline.ui.productlist.ProductListActivity;

public final class SlideClickListener implements View.OnClickListener {
    public final int index;
    public final ModuleSlide slide;
    public final HomeFragment fragment;


    public SlideClickListener(ModuleSlide moduleSlide, HomeFragment homeFragment, int i) {
        this.index = i;
        this.slide = moduleSlide;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
            ModuleSlide moduleSlide = this.slide;
            HomeFragment homeFragment = this.fragment;
            int i = HomeFragment.DEFAULT_TYPE;
            String link = moduleSlide.getLink();
            // A null link is not stopped here, because "".equals(null) is false.
            if (!"".equals(link)) {
                Object f0 = hc.m_2.w0(link, new String[]{":"}, false, 0, 6);
                if (!((Collection) f0).isEmpty()) {
                    // A link with a scheme is handed over as is; otherwise its query part is the product list path
                    if (((List) f0).size() > 1) {
                        androidx.emoji2.text.l_2.z(homeFragment.requireContext(), moduleSlide.getLink());
                        return;
                    }
                    // The activity is started whether or not extras were added.
                    Intent intent = new Intent(homeFragment.requireContext(), ProductListActivity.class);
                    String link2 = moduleSlide.getLink();
                    List listOf = link2 != null ? hc.m_2.w0(link2, new String[]{"?"}, false, 0, 6) : null;
                    // The path and title extras are added together, and only when the "?" result
                    // has a second element; that element's value becomes path.
                    if (listOf.size() > 1) {
                        intent.putExtra("path", (String) listOf.get(1));
                        intent.putExtra("title", moduleSlide.getTitle());
                    }
                    homeFragment.startActivity(intent);
                }
            }
    }
}
