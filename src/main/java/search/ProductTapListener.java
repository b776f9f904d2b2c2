/*
 * One click listener serves two screens, chosen by kind. Kind 0 reads its four slots as search
 * adapter, product, view holder and row binding. Any other kind reads them as sign-up binding,
 * fragment, a view and view model. The casts rely on the creator passing the objects in that
 * order, and a mismatch throws ClassCastException on the first click.
 */
package search;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import app.account.password.SignUpFragment;
import app.account.password.SignUpViewModel;
import app.model.Product;
import app.ui.binding.ItemSearchBinding;
import app.ui.binding.SignupBinding;
import com.royrodriguez.transitionbutton.TransitionButton;
import shop.hyperonline.R;

/**
 * Click listener by kind. Kind 0: the add button of a search result row (adapter, product, holder,
 * binding): it marks the row deletable, asks the screen to add the product and shows the row's
 * spinner until the partial bind with the new count arrives. Kind 1: the sign-up form's save
 * button; checks the required fields (first and last name, province, city, address), marks each
 * one missing, and sends the form with editUser. The result arrives in
 * SignUpViewModel.editUserResult.
 */
public final class ProductTapListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public ProductTapListener(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            ProductSearchAdapter adapter = (ProductSearchAdapter) first;
            Product product = (Product) second;
            ProductSearchAdapter.ProductViewHolder holder = (ProductSearchAdapter.ProductViewHolder) third;
            ItemSearchBinding binding = (ItemSearchBinding) fourth;
            adapter.deletable = true;
            // The position is read at click time, not at bind time, so it follows rows that have
            // moved; for a row no longer in the adapter it is NO_POSITION (-1).
            adapter.listener.onAddToCart(product, holder.getAbsoluteAdapterPosition());
            // The add button gives way to the stepper, with its count hidden and its spinner
            // shown; nothing in this branch restores them.
            binding.addToCartBtn.setVisibility(View.GONE);
            binding.addToCartLayout.addToCartLayout.setVisibility(View.VISIBLE);
            binding.addToCartLayout.cartItemCountTv1.setVisibility(View.GONE);
            binding.addToCartLayout.progressBar.setVisibility(View.VISIBLE);
            return;
        }
        SignupBinding binding = (SignupBinding) this.first;
        SignUpFragment fragment = (SignUpFragment) this.second;
        View view = (View) this.third;
        SignUpViewModel viewModel = (SignUpViewModel) this.fourth;
        // The animation starts before validation; the invalid path stops it with a shake, and the
        // valid path leaves it running.
        binding.editUserBtn.startAnimation();
        InputMethodManager imm = (InputMethodManager) fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the third slot's view, and flag 0 hides the keyboard with no
        // condition.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // Only these five fields are checked; the other arguments are sent as they are, even if
        // empty.
        if (!viewModel.firstName.isEmpty() && !viewModel.lastName.isEmpty() && viewModel.selectedProvince != null
                && viewModel.selectedCity != null && !viewModel.address.isEmpty()) {
            // The city id is parsed from a String, so a non-numeric id throws
            // NumberFormatException; the province id is passed unchanged.
            viewModel.editUser(viewModel.userId, viewModel.firstName, viewModel.lastName, viewModel.address,
                    viewModel.postalCode, viewModel.nationalCode, viewModel.shomarehHesab, viewModel.email,
                    viewModel.selectedCity.getTitle(), Integer.parseInt(viewModel.selectedCity.getId()),
                    viewModel.selectedProvince.getTitle(), viewModel.selectedProvince.getId());
            return;
        }
        // Each missing field gets its own error, so several can show at once; errors already on
        // fields that are now filled are not cleared here.
        binding.editUserBtn.stopAnimation(TransitionButton.StopAnimationStyle.SHAKE, null);
        if (viewModel.firstName.isEmpty()) {
            binding.firstNameEtl.setError(fragment.getString(R.string.please_add_first_name));
        }
        if (viewModel.lastName.isEmpty()) {
            binding.lastNameEtl.setError(fragment.getString(R.string.please_add_last_name));
        }
        if (viewModel.address.isEmpty()) {
            binding.addressEtl.setError(fragment.getString(R.string.please_add_address));
        }
        if (viewModel.selectedProvince == null) {
            binding.provinceSpinnerLayout.setError(fragment.getString(R.string.please_select_province));
        }
        if (viewModel.selectedCity == null) {
            binding.citiesSpinnerLayout.setError(fragment.getString(R.string.please_select_cities));
        }
    }
}
