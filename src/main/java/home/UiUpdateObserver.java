/*
 * Updates one of four screens from an observed value, chosen by the kind passed to the
 * constructor: a horizontal trending-products list, the cart quantity controls of a product detail
 * screen, the outcome of a login, or the outcome of a password reset. The constructor stores three
 * objects whose types depend on kind, and h casts them back, so a caller must pass them in the
 * order its branch expects or h throws ClassCastException. h also casts its own argument per
 * branch: a product list, a single product, or a SingleUse wrapping a login or message response.
 */
package home;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.t_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.royrodriguez.transitionbutton.TransitionButton;

import app.account.password.LoginStep3Fragment;
import app.account.password.ResetPasswordFragment;
import app.account.password.SignUpFragment;
import app.account.password.SignUpViewModel;
import app.checkout.ScreenActionHandler;
import app.shop.ui.DetailClickListener;
import app.shop.ui.MessageHost;
import app.shop.ui.ProductAdapter;
import app.shop.ui.SingleUse;
import app.ui.binding.HomeBinding;
import app.ui.binding.LoginStep3Binding;
import app.ui.binding.ProductDetailBinding;
import app.ui.binding.PasswordViewModel;
import app.model.LoginResponse;
import app.model.MessageResponse;
import app.model.Product;
import app.model.Tag;
import network.ImageLoader;
import app.productdetail.handlers.ProductDetailViewModel;
import yb.v_2;

import java.util.List;
import java.util.Objects;

import shop.hyperonline.R;
import shop.hyperonline.ui.MainActivity;
import shop.hyperonline.ui.home.HomeFragment;
import shop.hyperonline.ui.home.detail.ProductDetailActivity;

public final class UiUpdateObserver implements t_2 {

    public final int kind; // 0: home trending list, 1: product detail cart controls, 2: login result, otherwise: password reset result

    // Captured objects; their meaning depends on kind
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Argument order differs by kind: 0 expects binding, view model, fragment; 1 binding, view
     * model, activity; 2 view model, fragment, binding; any other value fragment, view model,
     * binding.
     */
    public UiUpdateObserver(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Handles one emitted value; the branch taken depends only on kind, so one instance always
     * applies the same update.
     */
    @Override
    public final void h(Object result) {
        switch (kind) {
            case 0: // HomeFragment
                HomeBinding binding = (HomeBinding) this.first;
                HomeViewModel viewModel = (HomeViewModel) this.second;
                HomeFragment fragment = (HomeFragment) this.third;

                List<Product> trendingProducts = (List<Product>) result;

                // An empty list returns without touching any trending view, so their earlier
                // visibility and adapter stay as they were.
                if (!trendingProducts.isEmpty()) {
                    binding.trendingScrollView.setVisibility(View.VISIBLE);

                    HorizontalScrollView horizontalScrollView = binding.trendingScrollView;
                    Tag primaryTag = viewModel.getPrimaryStatus().getValue();
                    String colorHex = "#ff9800"; // default color

                    if (primaryTag != null) {
                        String e4color = primaryTag.getBackgroundcolor();
                        if (e4color != null) colorHex = e4color;
                    }

                    // The background comes from the view model's primary status tag, falling back
                    // to #ff9800 when the tag or its color is null; Color.parseColor throws
                    // IllegalArgumentException if the tag holds an unparseable string.
                    horizontalScrollView.setBackgroundColor(Color.parseColor(colorHex));

                    binding.trendingHeader.setVisibility(View.VISIBLE);
                    binding.trendingRecyclerView.setVisibility(View.VISIBLE);

                    // A fresh adapter is built on every non-empty emission and stored on the
                    // fragment, which is why getProductAdapter on the following lines returns this
                    // new instance.
                    fragment.productAdapter = new ProductAdapter(
                            v_2.a(trendingProducts),
                            (ImageLoader) androidx.activity.m_2.B(fragment).get(yb.t_2.a(ImageLoader.class), null, null),
                            fragment,
                            0,
                            8
                    );

                    RecyclerView recyclerView = binding.trendingRecyclerView;
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setAdapter(fragment.getProductAdapter());
                    // Horizontal and not reversed, so items run left to right in list order.
                    recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), RecyclerView.HORIZONTAL, false));
                }
                break;

            case 1: // ProductDetailActivity
                ProductDetailBinding detailBinding = (ProductDetailBinding) this.first;
                ProductDetailViewModel detailViewModel = (ProductDetailViewModel) this.second;
                ProductDetailActivity detailFragment = (ProductDetailActivity) this.third;

                Product product = (Product) result;

                if (product != null) {
                    // A positive count shows the quantity header and hides the add button; a null
                    // or zero count does the opposite. For example, count 3 gives header visible,
                    // fab gone and the remove icon, while count 1 swaps in the delete icon.
                    detailBinding.headerContainer.setVisibility(product.getCount() != null && product.getCount() > 0 ? View.VISIBLE : View.GONE);
                    detailBinding.fab.setVisibility(product.getCount() != null && product.getCount() > 0 ? View.GONE : View.VISIBLE);
                    detailBinding.shareIcon.setImageResource(product.getCount() != null && product.getCount() == 1 ? R.drawable.ic_delete : R.drawable.ic_baseline_remove_24);
                    detailBinding.priceText.setText(String.valueOf(product.getCount()));
                    detailBinding.loadingBar.setVisibility(product.getProgressBarChangeCount() ? View.VISIBLE : View.GONE);

                    // The count is at its limit when it equals the remaining stock or a positive maximum quantity
                    Integer color = null;
                    // Stock limits are read from the view model's current product, not from the
                    // emitted one, so both must describe the same item for the comparison to mean
                    // anything.
                    if (detailViewModel.product.getValue() != null && detailViewModel.product.getValue().getRemaining() != null) {
                        color = detailViewModel.product.getValue().getRemaining().intValue();
                    }
                    int maximum = 0;
                    if (detailViewModel.product.getValue() != null && detailViewModel.product.getValue().getMaximunquantity() != null) {
                        maximum = detailViewModel.product.getValue().getMaximunquantity();
                    }

                    // Worked cases: remaining 5, maximum 0, count 5 is at the limit, giving a dark
                    // gray icon; remaining 5, maximum 4, count 4 is also at the limit; remaining
                    // 5, maximum 0, count 4 is below it, giving green. If remaining and count are
                    // both null, Objects.equals counts them as equal and the limit branch is
                    // taken.
                    if (!Objects.equals(color, product.getCount()) &&
                            !(product.getCount() != null && product.getCount() == maximum && maximum > 0)) {
                        detailBinding.cartIcon.setColorFilter(z0.a_2.b(detailFragment.binding.coordinatorRoot.getContext(), R.color.green));
                    } else {
                        detailBinding.cartIcon.setColorFilter(z0.a_2.b(detailFragment.binding.coordinatorRoot.getContext(), R.color.darkGray));
                    }

                    // The same limit test is computed again here and once more below; all three
                    // must stay identical so the icon color, description and click listener agree.
                    Integer remaining = null;
                    if (detailViewModel.product.getValue() != null && detailViewModel.product.getValue().getRemaining() != null) {
                        remaining = detailViewModel.product.getValue().getRemaining().intValue();
                    }
                    int maximum2 = 0;
                    if (detailViewModel.product.getValue() != null && detailViewModel.product.getValue().getMaximunquantity() != null) {
                        maximum2 = detailViewModel.product.getValue().getMaximunquantity();
                    }

                    // The description is visible only when the count is at the limit, and hidden
                    // below it.
                    detailBinding.descriptionText.setVisibility(
                            (!Objects.equals(remaining, product.getCount()) &&
                                    !(product.getCount() != null && product.getCount() == maximum2 && maximum2 > 0))
                                    ? View.GONE : View.VISIBLE);

                    Integer remaining2 = null;
                    if (detailViewModel.product.getValue() != null && detailViewModel.product.getValue().getRemaining() != null) {
                        remaining2 = detailViewModel.product.getValue().getRemaining().intValue();
                    }
                    int maximum3 = 0;
                    if (detailViewModel.product.getValue() != null && detailViewModel.product.getValue().getMaximunquantity() != null) {
                        maximum3 = detailViewModel.product.getValue().getMaximunquantity();
                    }

                    // Below the limit the cart icon gets a MultiActionClickListener built with
                    // kind 2; at the limit it gets the shared DetailClickListener instance
                    // instead.
                    if (!Objects.equals(remaining2, product.getCount()) &&
                            !(product.getCount() != null && product.getCount() == maximum3 && maximum3 > 0)) {
                        detailBinding.cartIcon.setOnClickListener(new MultiActionClickListener(detailBinding, detailFragment, 2));
                    } else {
                        detailBinding.cartIcon.setOnClickListener(DetailClickListener.INSTANCE);
                    }

                } else {
                    // With no product only these two views change; count text, loading bar, icons
                    // and listeners keep their previous state.
                    detailBinding.headerContainer.setVisibility(View.GONE);
                    detailBinding.fab.setVisibility(View.VISIBLE);
                }

                // Set after both branches, so the share icon gets a new ScreenActionHandler on
                // every emission, including a null product.
                detailBinding.shareIcon.setOnClickListener(new ScreenActionHandler(detailFragment, 2));
                break;

            case 2: // login result
                SignUpViewModel sortFragmentModel = (SignUpViewModel) this.first;
                LoginStep3Fragment signUpFragment = (LoginStep3Fragment) this.second;
                LoginStep3Binding sortFragmentBinding = (LoginStep3Binding) this.third;

                SingleUse<LoginResponse> LoginResponse = (SingleUse<LoginResponse>) result;

                // A null content leaves the login screen unchanged; the button animation is not
                // stopped in that case.
                LoginResponse loginResponse = LoginResponse.getContent();
                if (loginResponse != null) {
                    // Only a result code of exactly "0" counts as success; any other code,
                    // including null, takes the error path.
                    if (Objects.equals(loginResponse.getResCode(), "0")) {
                        // A name equal to the entered mobile plus " guest", for example mobile 123
                        // with name "123 guest", routes to SignUpFragment instead of entering the
                        // app.
                        if (Objects.equals(loginResponse.getName(), sortFragmentModel.mobile + " guest")) {
                            FragmentManager fragmentManager = signUpFragment.requireActivity().getSupportFragmentManager();
                            a_2 backStackRecord = new a_2(fragmentManager);
                            backStackRecord.f(R.id.fragment_container, new SignUpFragment());
                            backStackRecord.c();
                        } else {
                            String succesfull_Login = signUpFragment.getString(R.string.succesfull_Login);
                            MessageHost.MessageHostDefaults.showSuccess(signUpFragment, succesfull_Login, 0, 2, null);
                            // MainActivity is started and the hosting activity finished, so back
                            // navigation does not return to the login flow.
                            signUpFragment.startActivity(new Intent(signUpFragment.requireContext(), MainActivity.class));
                            signUpFragment.requireActivity().finish();
                        }
                    } else {
                        // Failure stops the button's loading animation with a shake and shows the
                        // server's own message.
                        TransitionButton with = (TransitionButton) sortFragmentBinding.loginButton;
                        with.stopAnimation(TransitionButton.StopAnimationStyle.SHAKE, null);
                        MessageHost.MessageHostDefaults.showError(signUpFragment, loginResponse.getMessage(), 0, 2, null);
                    }
                }
                break;

            default: // password reset result
                ResetPasswordFragment passwordFragment = (ResetPasswordFragment) this.first;
                SignUpViewModel signUpViewModel = (SignUpViewModel) this.second;
                PasswordViewModel passwordBinding = (PasswordViewModel) this.third;

                SingleUse<MessageResponse> singleUse = (SingleUse<MessageResponse>) result;

                MessageResponse response = singleUse.getContent();
                if (response != null) {
                    // Success calls loadUser on the fragment's viewModel field with the userId
                    // taken from the view model captured as second; the two references are read
                    // separately.
                    if (Objects.equals(response.getResCode(), "0")) {
                        SignUpViewModel signUpViewModel1 = passwordFragment.viewModel;
                        signUpViewModel1.loadUser(signUpViewModel.userId);
                    } else {
                        // Failure shakes the update button to end its animation and shows the
                        // message from the response; a null content skips both paths.
                        passwordBinding.updateButton.stopAnimation(TransitionButton.StopAnimationStyle.SHAKE, null);
                        MessageHost.MessageHostDefaults.showError(passwordFragment, response.getMessage(), 0, 2, null);
                    }
                }
                break;
        }
    }
}
