/*
 * Inflates the main screen's layout and keeps a typed reference to its bottom navigation. The
 * static inflate is the only way to build it, and getRoot hands the inflated root to
 * setContentView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import shop.hyperonline.R;

/**
 * View binding of activity_main: the bottom navigation under the navigation host.
 */
public final class ActivityMainBinding {

  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationViewMain;

  /**
   * The constructor is private, so inflate is the only way to create this binding.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView bottomNavigationViewMain) {
    this.rootView = rootView;
    this.bottomNavigationViewMain = bottomNavigationViewMain;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a container. The root must
    // be a CoordinatorLayout, or the cast below throws.
    View root = inflater.inflate(R.layout.activity_main, null, false);
    // findViewById returns null if the id is missing, and the NonNull annotation does not prevent
    // that.
    return new ActivityMainBinding((CoordinatorLayout) root,
        (BottomNavigationView) root.findViewById(R.id.bottomNavigationViewMain));
  }
}
