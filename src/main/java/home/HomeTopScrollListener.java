package home;

import android.view.View;

import shop.hyperonline.ui.home.HomeFragment;

public final class HomeTopScrollListener implements View.OnScrollChangeListener {
    public final HomeFragment fragment;

    public HomeTopScrollListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        HomeFragment homeFragment = this.fragment;
        int i5 = HomeFragment.DEFAULT_TYPE;
        k4.c_2.k(homeFragment, "this$0");
        // i is the new scrollX; an offset of 0 is skipped, so pageCount keeps the last nonzero
        // offset.
        if (i != 0) {
            homeFragment.getHomeViewModel().pageCount = i;
        }
    }
}
