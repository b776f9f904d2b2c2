/*
 * Applies an ErrorState to the home screen and reloads on pull to refresh. Each change first sets
 * the bottom navigation's visibility. It then shows or hides an error view tagged "error_state" in
 * the snackbar container, inflating it only when none is found and the state is shown. When the
 * state is shown, it also turns off loading and fills in the message and the retry button. The
 * retry listener and onRefresh both reload through the fragment's home view model.
 */
package home;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.model.ErrorState;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import runtime.KotlinIntrinsics;
import shop.hyperonline.R;
import shop.hyperonline.ui.home.HomeFragment;

public final class HomeStateObserver implements Observer, OnRefreshListener {

    /**
     * The fragment whose activity, views and view model every callback uses.
     */
    public final HomeFragment fragment;

    public HomeStateObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object value) {
        boolean showBottomNavigationView;
        boolean isShow;
        HomeFragment homeFragment = this.fragment;
        ErrorState errorState = (ErrorState) value;
        int stateType = HomeFragment.DEFAULT_TYPE;
        KotlinIntrinsics.checkNotNullParameter(homeFragment, "this$0");
        showBottomNavigationView = errorState.isShowBottomNavigationView();
        Activity activity = homeFragment.getActivity();
        FrameLayout bottomNavigation = activity != null ? (BottomNavigationView) activity.findViewById(R.id.bottomNavigationViewMain) : null;
        // 8 is View.GONE and is reused below for the retry button; 0 is View.VISIBLE.
        int hiddenVisibility = 8;
        if (bottomNavigation != null) {
            bottomNavigation.setVisibility(showBottomNavigationView ? 0 : 8);
        }
        isShow = errorState.isShow();
        ViewGroup container = homeFragment.getSnackbarContainer();
        if (container != null) {
            Context viewContext = homeFragment.getViewContext();
            if (viewContext != null) {
                View findViewWithTag = container.findViewWithTag("error_state");
                // Inflation happens only when no tagged view is found and the state is shown, so a
                // hidden state never creates the view; reuse depends on the inflated view being
                // found by the same tag next time.
                if (findViewWithTag == null) {
                    if (isShow) {
                        LayoutInflater from = LayoutInflater.from(viewContext);
                        // Inflated with attachToRoot false and then added once through addView.
                        View inflate = from.inflate(R.layout.view_error_server_connection, container, false);
                        container.addView(inflate);
                        findViewWithTag = inflate;
                    }
                }
                // Visibility is set on new and existing views alike, so a later hidden state takes
                // the view out of layout without removing it.
                if (findViewWithTag != null) {
                    findViewWithTag.setVisibility(isShow ? 0 : 8);
                }
            }
        }
        // The flag is read again here, whether or not the container or the context was found
        // above.
        if (errorState.isShow()) {
            // Message and retry button are looked up from the fragment's root view, not from the
            // snackbar container. If no tagged view is found there, only visibility was changed.
            // An error ends the full-screen loader.
            homeFragment.showLoading(false);
            ViewGroup coordinator = (CoordinatorLayout) homeFragment.getView();
            View errorView = coordinator != null ? coordinator.findViewWithTag("error_state") : null;
            if (errorView != null) {
                ((TextView) errorView.findViewById(R.id.emptyStateMessageTv)).setText(homeFragment.getString(errorState.getMessageResId()));
                // The retry button stays GONE unless the state asks for a call-to-action.
                errorView.findViewById(R.id.retry_btn).setVisibility(errorState.isShowCallToActionButton() ? 0 : hiddenVisibility);
                // A new listener replaces the old one on every shown state; HomeClickListener2
                // kind 1 reloads with loadHome(false).
                errorView.findViewById(R.id.retry_btn).setOnClickListener(new HomeClickListener2(homeFragment, 1));
            }
        }
    }

    @Override
    public final void onRefresh(RefreshLayout refreshHost) {
        int refreshType = HomeFragment.DEFAULT_TYPE;
        KotlinIntrinsics.checkNotNullParameter(this.fragment, "this$0");
        KotlinIntrinsics.checkNotNullParameter(refreshHost, "it");
        // Pull to refresh passes true, in contrast to the retry button's false.
        this.fragment.getHomeViewModel().loadHome(true);
    }
}
