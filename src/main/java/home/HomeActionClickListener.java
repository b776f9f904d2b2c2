/*
 * Handles taps for several unrelated screens: kind chooses the action, and first and second hold
 * the two objects that action needs. Kind 0 opens the product list for the home view model's
 * tertiary tag. Kind 1 adds the shown product to the cart, kind 2 closes the profile dialog, and
 * kind 3 resends a sign-up code and starts its countdown. Kind 4 toggles password visibility, and
 * any other kind opens the order history detail for a sale. The kinds share no state; each tap
 * reads only the pair captured at construction.
 */
package home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.account.password.AppConstants;
import app.account.password.ResetPasswordFragment;
import app.account.password.SignUpViewModel;
import app.model.Product;
import app.model.Sale;
import app.model.Tag;
import app.productdetail.handlers.ProductDetailViewModel;
import app.text.StringSplitter;
import app.ui.binding.PasswordViewModel;
import app.ui.binding.SaleItemBinding;

import java.util.List;

import runtime.KotlinIntrinsics;
import shop.hyperonline.ui.home.HomeFragment;
import shop.hyperonline.ui.home.detail.ProductDetailActivity;
import shop.hyperonline.ui.productlist.ProductListActivity;
import shop.hyperonline.ui.profile.ProfileFragment;
import shop.hyperonline.ui.profile.oderhistory.OrderHistoryDetailActivity;

public final class HomeActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value other than 0 to 4 falls through to the sale branch.
     */
    public final int kind;
    /**
     * Its type depends on kind, for example the HomeViewModel for kind 0 or the SaleItemBinding
     * for the sale branch; a mismatched pair fails with ClassCastException on the first tap, not
     * at construction.
     */
    public final Object first;
    public final Object second;

    public HomeActionClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HomeViewModel homeViewModel = (HomeViewModel) this.first;
                HomeFragment homeFragment = (HomeFragment) this.second;
                int tagType = HomeFragment.DEFAULT_TYPE;
                KotlinIntrinsics.checkNotNullParameter(homeViewModel, "$this_apply");
                KotlinIntrinsics.checkNotNullParameter(homeFragment, "this$0");
                // A null tag means there is no tertiary item yet, so the tap does nothing.
                Tag tag = homeViewModel.getTertiaryStatus().getValue();
                if (tag != null) {
                    Intent intent = new Intent(homeFragment.requireContext(), ProductListActivity.class);
                    intent.putExtra("title", tag.getTitle());
                    String link = tag.getLink();
                    List<String> list = link != null ? StringSplitter.split(link, new String[]{"?"}, false, 0, 6) : null;
                    // Only the piece after the first '?' is passed as path; for a link such as
                    // "list?cat=7" the second piece "cat=7" becomes the path, while a link with no
                    // '?' opens the list with just the title.
                    if (list.size() > 1) {
                        intent.putExtra("path", list.get(1));
                    }
                    homeFragment.startActivity(intent);
                    return;
                }
                return;
            case 1:
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.first;
                ProductDetailActivity productDetailActivity = (ProductDetailActivity) this.second;
                int detailType = ProductDetailActivity.DEFAULT_TYPE;
                KotlinIntrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                KotlinIntrinsics.checkNotNullParameter(productDetailActivity, "this$0");
                // The sheet is dismissed before the cart call, so it is already closed whatever
                // addToCart then does.
                bottomSheetDialog.dismiss();
                ProductDetailViewModel viewModel = productDetailActivity.getViewModel();
                // The product value is required to be non-null by the check below, before
                // addToCart runs.
                Object product = productDetailActivity.getViewModel().product.getValue();
                KotlinIntrinsics.checkNotNull(product);
                // Each tap adds a quantity of one.
                viewModel.addToCart((Product) product, 1);
                return;
            case 2:
                Dialog dialog = (Dialog) this.first;
                ProfileFragment profileFragment = (ProfileFragment) this.second;
                int profileType = ProfileFragment.DEFAULT_TYPE;
                KotlinIntrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
                KotlinIntrinsics.checkNotNullParameter(profileFragment, "this$0");
                dialog.dismiss();
                // Cleared after dismissal so the view model's flag matches the closed dialog.
                profileFragment.getViewModel().dialogShown = false;
                return;
            case 3:
                AppConstants appConstants = (AppConstants) this.first;
                SignUpViewModel signUpViewModel = (SignUpViewModel) this.second;
                int signUpType = AppConstants.DEFAULT_TYPE;
                KotlinIntrinsics.checkNotNullParameter(appConstants, "this$0");
                KotlinIntrinsics.checkNotNullParameter(signUpViewModel, "$this_apply");
                // The timer starts before the code request; the resend label becomes INVISIBLE (4)
                // rather than GONE, so it keeps its layout space while the timer label is VISIBLE
                // (0).
                appConstants.startTimer();
                // The number sent is the mobile field of the sign-up view model captured as
                // second.
                appConstants.getViewModel().sendCode(signUpViewModel.mobile);
                appConstants.getBinding().resendCodeTv.setVisibility(4);
                appConstants.getBinding().timerTv.setVisibility(0);
                return;
            case 4:
                ResetPasswordFragment resetPasswordFragment = (ResetPasswordFragment) this.first;
                PasswordViewModel passwordViewModel = (PasswordViewModel) this.second;
                int resetType = ResetPasswordFragment.ARG_POSITION;
                KotlinIntrinsics.checkNotNullParameter(resetPasswordFragment, "this$0");
                KotlinIntrinsics.checkNotNullParameter(passwordViewModel, "$this_apply");
                EditText newPasswordEt = passwordViewModel.newPasswordEt;
                KotlinIntrinsics.checkNotNullExpressionValue(newPasswordEt, "newPasswordEt");
                // The new-password field taken from the second object is handed to the fragment,
                // which does the toggling.
                resetPasswordFragment.togglePasswordVisibility(newPasswordEt);
                return;
            default:
                SaleItemBinding saleItemBinding = (SaleItemBinding) this.first;
                Sale sale = (Sale) this.second;
                KotlinIntrinsics.checkNotNullParameter(saleItemBinding, "$this_apply");
                KotlinIntrinsics.checkNotNullParameter(sale, "$sale");
                // Both the launching context and the intent's context come from the row's root
                // view, so the detail screen starts from the context that hosts the row.
                Context context = saleItemBinding.root.getContext();
                Intent intent2 = new Intent(saleItemBinding.root.getContext(), OrderHistoryDetailActivity.class);
                // The Sale itself goes under the "data" extra, so Sale must be storable as an
                // Intent extra.
                intent2.putExtra("data", sale);
                context.startActivity(intent2);
                return;
        }
    }
}
