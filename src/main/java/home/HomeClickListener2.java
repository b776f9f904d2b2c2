/*
 * Handles two home-screen taps for one fragment: kind 0 opens a fixed external page through the
 * fragment's openUrl, and any other kind asks the home view model to load the home content again.
 */
package home;

import android.view.View;

import runtime.KotlinIntrinsics;
import shop.hyperonline.ui.home.HomeFragment;

public final class HomeClickListener2 implements View.OnClickListener {

    public final int kind;
    public final HomeFragment fragment;

    public HomeClickListener2(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HomeFragment homeFragment = this.fragment;
                int linkType = HomeFragment.DEFAULT_TYPE;
                KotlinIntrinsics.checkNotNullParameter(homeFragment, "this$0");
                homeFragment.openUrl("https://www.aparat.com/ExampleStore");
                return;
            default:
                HomeFragment homeFragment2 = this.fragment;
                int retryType = HomeFragment.DEFAULT_TYPE;
                KotlinIntrinsics.checkNotNullParameter(homeFragment2, "this$0");
                // Passes false, unlike pull to refresh in HomeStateObserver, which passes true;
                // HomeStateObserver attaches kind 1 to the error view's retry button.
                homeFragment2.getHomeViewModel().loadHome(false);
                return;
        }
    }
}
