/*
 * Inflates the profile screen and exposes its login block and three action rows as typed fields.
 * Only the static inflate builds it, and it finds every view by id right after inflating. The
 * fragment returns getRoot as its view and wires the buttons through the public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;

import shop.hyperonline.R;

/**
 * View binding of fragment_profile: the login prompt and the orders, FAQ and sign-out rows.
 */
public final class FragmentProfileBinding {

  /**
   * This field is private, so the only access to it is through getRoot, which returns it as a
   * plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final TextView ordersBtn;

  @NonNull
  public final TextView faqBtn;

  @NonNull
  public final TextView signOutBtn;

  /**
   * The constructor is private, so a binding exists only after inflate has found all five views.
   */
  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout loginLayout,
      @NonNull MaterialButton loginBtn, @NonNull TextView ordersBtn, @NonNull TextView faqBtn,
      @NonNull TextView signOutBtn) {
    this.rootView = rootView;
    this.loginLayout = loginLayout;
    this.loginBtn = loginBtn;
    this.ordersBtn = ordersBtn;
    this.faqBtn = faqBtn;
    this.signOutBtn = signOutBtn;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passing parent lets the root take layout parameters from the container even when it is not
   * attached. This expects attachToParent to be false: when it is true, LayoutInflater returns
   * parent instead of the inflated layout, and the cast and lookups below would then run against
   * parent.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, attachToParent);
    // Each lookup starts from the root. A missing id yields null in spite of the NonNull
    // annotation, and a view whose type does not match throws at its cast.
    return new FragmentProfileBinding((CoordinatorLayout) root,
        (LinearLayout) root.findViewById(R.id.login_layout),
        (MaterialButton) root.findViewById(R.id.login_btn),
        (TextView) root.findViewById(R.id.orders_btn),
        (TextView) root.findViewById(R.id.faq_btn),
        (TextView) root.findViewById(R.id.sign_out_btn));
  }
}
