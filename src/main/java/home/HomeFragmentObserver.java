/*
 * Reacts to home LiveData changes for one fragment, with kind choosing the branch. Kind 0 receives
 * the banner list and sets up the banner widget with an image adapter, its indicator and its
 * paging style. It then paints the activity's coordinator background white. Any other kind
 * receives a single-use wrapper and shows the message it holds. requireContext and the binding are
 * read on each change, so changes are expected while the fragment is attached.
 */
package home;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Observer;

import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import app.shop.ui.ImageBannerAdapter;
import app.shop.ui.MessageHost;
import app.shop.ui.SingleUse;
import app.ui.binding.HomeBinding;
import compat.ContextCompatHelper;
import network.ImageLoader;
import reflection.ReflectionFactory;
import runtime.KotlinIntrinsics;
import shop.hyperonline.R;
import shop.hyperonline.ui.home.HomeFragment;

public final class HomeFragmentObserver implements Observer {

    public final int kind;
    public final HomeFragment fragment;

    public HomeFragmentObserver(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        HomeFragment homeFragment = this.fragment;
        switch (kind) {
            case 0:
                List list = (List) value;
                int listType = HomeFragment.DEFAULT_TYPE;
                KotlinIntrinsics.checkNotNullParameter(homeFragment, "this$0");
                // A null or empty list skips the banner setup but still reaches the background
                // change below.
                if (!(list == null || list.isEmpty())) {
                    List banners = (List) list;
                    KotlinIntrinsics.checkNotNullExpressionValue(banners, "it");
                    HomeBinding binding = homeFragment.getBinding();
                    // The ImageLoader is looked up from the fragment's root scope by its class,
                    // with null for the other two arguments, and the fragment is passed as the
                    // adapter's third argument.
                    binding.banner.setAdapter(new ImageBannerAdapter(banners, (ImageLoader) androidx.activity.m_2.B(homeFragment).getRootScope().get(ReflectionFactory.classOf(ImageLoader.class), null, null), homeFragment));
                    binding.banner.setIndicator(new CircleIndicator(homeFragment.requireContext()));
                    // Only the spacing is converted from 4 dp to pixels; the margins, gallery and
                    // round values are passed as raw numbers.
                    binding.banner.setIndicatorSpace(BannerUtils.dp2px(4.0f));
                    binding.banner.setIndicatorRadius(0);
                    binding.banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 30, 0, 0));
                    binding.banner.setBannerGalleryMZ(20);
                    binding.banner.setBannerRound2(25.0f);
                    binding.banner.setPageTransformer(new AlphaPageTransformer());
                    // Registers the fragment with the banner's lifecycle handling.
                    binding.banner.addBannerLifecycleObserver(homeFragment);
                }
                Activity activity = homeFragment.getActivity();
                // getActivity can be null once the fragment is detached, so the background is set
                // only when both the activity and the view are found.
                View viewById = activity != null ? activity.findViewById(R.id.main_CoordinatorLayout1) : null;
                if (viewById != null) {
                    viewById.setBackgroundColor(ContextCompatHelper.getColor(homeFragment.requireContext(), R.color.white));
                }
                return;
            default:
                SingleUse singleUse = (SingleUse) value;
                int messageType = HomeFragment.DEFAULT_TYPE;
                KotlinIntrinsics.checkNotNullParameter(homeFragment, "this$0");
                // take() supplies the message; a null result shows nothing.
                String message = (String) singleUse.take();
                if (message != null) {
                    MessageHost.MessageHostDefaults.showMessage(homeFragment, homeFragment.requireActivity(), null, message, 0, 10, null);
                    return;
                }
                return;
        }
    }
}
