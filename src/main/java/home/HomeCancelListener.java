package home;

import android.content.DialogInterface;

import java.util.Objects;

import shop.hyperonline.ui.home.HomeFragment;

public final class HomeCancelListener implements DialogInterface.OnCancelListener {
    public final HomeFragment fragment;

    public HomeCancelListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        HomeFragment homeFragment = this.fragment;
        int i = HomeFragment.DEFAULT_TYPE;
        k4.c_2.k(homeFragment, "this$0");
        Objects.requireNonNull(homeFragment.getHomeViewModel());
    }
}
