/*
 * Routes a tap on a module slide by the slide's link, with the same steps for kind 0 and for any
 * other kind. Nothing happens for an empty link. A link that splits on ':' into more than one
 * piece is passed whole to l_2.z, and any other link opens the product list screen. The fragment
 * provides the context and starts the activity; the slide is only read.
 */
package home;

import android.content.Intent;
import android.view.View;

import java.util.List;

import app.model.ModuleSlide;
import app.text.StringSplitter;
import runtime.KotlinIntrinsics;
import shop.hyperonline.ui.home.HomeFragment;
import shop.hyperonline.ui.productlist.ProductListActivity;

public final class ModuleSlideTapListener implements View.OnClickListener {

    public final int kind;
    /**
     * The slide whose link and title each tap reads.
     */
    public final ModuleSlide moduleSlide;
    /**
     * Provides requireContext and startActivity; requireContext throws if a tap arrives while the
     * fragment is detached.
     */
    public final HomeFragment fragment;

    public ModuleSlideTapListener(ModuleSlide moduleSlide, HomeFragment fragment, int kind) {
        this.kind = kind;
        this.moduleSlide = moduleSlide;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ModuleSlide moduleSlide = this.moduleSlide;
                HomeFragment homeFragment = this.fragment;
                int tapType = HomeFragment.DEFAULT_TYPE;
                KotlinIntrinsics.checkNotNullParameter(moduleSlide, "$moduleSlide");
                KotlinIntrinsics.checkNotNullParameter(homeFragment, "this$0");
                if (!KotlinIntrinsics.areEqual(moduleSlide.getLink(), "")) {
                    // The ':' split picks the route; "scheme:rest" yields two pieces and goes to
                    // l_2.z, while "cat?id=3" yields one and opens the product list.
                    List<String> list = StringSplitter.split(moduleSlide.getLink(), new String[]{":"}, false, 0, 6);
                    // No pieces means the tap opens nothing.
                    if (!list.isEmpty()) {
                        if (list.size() > 1) {
                            androidx.emoji2.text.l_2.z(homeFragment.requireContext(), moduleSlide.getLink());
                            return;
                        }
                        Intent intent = new Intent(homeFragment.requireContext(), ProductListActivity.class);
                        String link = moduleSlide.getLink();
                        List<String> list2 = link != null ? StringSplitter.split(link, new String[]{"?"}, false, 0, 6) : null;
                        // Both extras depend on a '?' piece; "cat?id=3" gives path "id=3" and the
                        // title, while a link without '?' starts the list with no extras.
                        if (list2.size() > 1) {
                            intent.putExtra("path", list2.get(1));
                            intent.putExtra("title", moduleSlide.getTitle());
                        }
                        homeFragment.startActivity(intent);
                        return;
                    }
                    return;
                }
                return;
            default:
                ModuleSlide moduleSlide2 = this.moduleSlide;
                HomeFragment homeFragment2 = this.fragment;
                int otherTapType = HomeFragment.DEFAULT_TYPE;
                KotlinIntrinsics.checkNotNullParameter(moduleSlide2, "$moduleSlide");
                KotlinIntrinsics.checkNotNullParameter(homeFragment2, "this$0");
                // This kind repeats the kind 0 checks unchanged.
                if (!KotlinIntrinsics.areEqual(moduleSlide2.getLink(), "")) {
                    List<String> list3 = StringSplitter.split(moduleSlide2.getLink(), new String[]{":"}, false, 0, 6);
                    if (!list3.isEmpty()) {
                        if (list3.size() > 1) {
                            androidx.emoji2.text.l_2.z(homeFragment2.requireContext(), moduleSlide2.getLink());
                            return;
                        }
                        Intent intent2 = new Intent(homeFragment2.requireContext(), ProductListActivity.class);
                        String link2 = moduleSlide2.getLink();
                        List<String> list4 = link2 != null ? StringSplitter.split(link2, new String[]{"?"}, false, 0, 6) : null;
                        // Only a link with a '?' supplies the path, and the title is attached
                        // together with it.
                        if (list4.size() > 1) {
                            intent2.putExtra("path", list4.get(1));
                            intent2.putExtra("title", moduleSlide2.getTitle());
                        }
                        homeFragment2.startActivity(intent2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
