package home;

import android.content.Intent;
import android.view.View;

import shop.hyperonline.ui.home.HomeFragment;
import shop.hyperonline.ui.home.brands.BrandsActivity;
import shop.hyperonline.ui.home.marketregulation.MarketRegulationActivity;

public final class HomeNavigationClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; values other than 0 and 1 all fall to the default branch, so an
     * unexpected value opens the market regulation screen.
     */
    public final int action;
    public final HomeFragment fragment;

    public HomeNavigationClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
        case 0: {
            androidx.fragment.app.Fragment host = this.fragment;
            int i = HomeFragment.DEFAULT_TYPE;
            k4.c_2.k(host, "this$0");
            // Activities are started from the fragment with requireContext, which throws
            // IllegalStateException if the fragment is not attached.
            host.startActivity(new Intent(host.requireContext(), BrandsActivity.class));
            break;
        }
        case 1: {
            HomeFragment homeFragment = this.fragment;
            int i2 = HomeFragment.DEFAULT_TYPE;
            k4.c_2.k(homeFragment, "this$0");
            homeFragment.openUrl("https://api.whatsapp.com/send/?phone=05550000000&text&app_absent=0");
            break;
        }
        default: {
            androidx.fragment.app.Fragment host = this.fragment;
            int i3 = HomeFragment.DEFAULT_TYPE;
            k4.c_2.k(host, "this$0");
            host.startActivity(new Intent(host.requireContext(), MarketRegulationActivity.class));
            break;
        }
        }
    }
}
