/*
 * Routes callbacks from several screens and view models through one class: the integer kind chosen
 * at construction picks a branch, and target is cast to the type that branch expects. The
 * single-argument callback h receives an emitted value, such as a wrapped message, a flag or a
 * model object, and updates the target's UI. The no-argument run clears loading flags on a view
 * model. The pairing of kind and target type is set by whoever constructs the instance, and a
 * mismatch surfaces only as a ClassCastException when the callback fires.
 */
package dispatch;

import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import androidx.emoji2.text.l_2;
import androidx.lifecycle.t_2;

import app.account.password.AppConstants;
import app.account.password.LoginStep3Fragment;
import app.account.password.SignUpFragment;
import app.account.password.SignUpViewModel;
import app.cart.CartAdapter;
import app.ui.binding.ItemCartBinding2;
import app.ui.binding.ProductDetailBinding;
import app.brands.BrandsViewModel;
import callbacks.Callbacks;
import app.shop.ui.MessageHost;
import app.shop.ui.SingleUse;
import logging.Logger;
import app.productdetail.handlers.DetailObserver;
import app.productdetail.handlers.ProductDetailCommentListener;
import app.productdetail.handlers.ProductDetailViewModel;
import dialogs.AlertBuilder;
import functions.ResultCallback;
import intrinsics.KotlinIntrinsics;
import productlist.listeners.DialogCancelListener;
import productlist.listeners.DialogClickListener;
import productlist.listeners.ProductListViewModel;
import app.model.CartSummary;
import app.model.EmptyState;
import app.model.MessageResponse;
import app.model.OnlinePaymentResponse;
import app.model.Product;
import profile.ProfileViewModel;
import search.SearchViewModel;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import shop.hyperonline.R;
import shop.hyperonline.ui.MainActivity;
import shop.hyperonline.ui.cart.CartFragment;
import shop.hyperonline.ui.cart.checkout.PaymentActivity;
import shop.hyperonline.ui.home.detail.ProductDetailActivity;
import shop.hyperonline.ui.home.hamyari.HamyariActivity;
import shop.hyperonline.ui.productlist.ProductListActivity;
import shop.hyperonline.ui.profile.userdata.UserDataActivity;

/**
 * Callback shared by several call sites; {@link #kind} selects the behaviour and
 * {@link #target} holds the object it acts on.
 */
public final class TaskDispatcher implements Callbacks.Listener, t_2, ResultCallback {
    /**
     * Fixed at construction. h names 5, 6, 8, 11, 12, 14, 17, 18 and 19 and sends every other
     * value to its default branch, while run names 7, 9, 10, 13 and 15 and defaults the rest.
     */
    public final int kind;
    /**
     * Object the selected branch acts on; its runtime type must match the cast in that branch, for
     * h and run alike.
     */
    public final Object target;

    /**
     * Arguments come target first and kind second, the reverse of the field declaration order.
     */
    public TaskDispatcher(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void h(final Object value) {
        switch (this.kind) {
            case 19: {
                final SignUpFragment signUpFragment = (SignUpFragment) this.target;
                final MessageResponse messageResponse = (MessageResponse) ((SingleUse) value).take();
                // take() can yield null, in which case nothing is shown; branches 17 and 11 treat
                // null the same way.
                if (messageResponse != null) {
                    // A result code of "0" counts as success; any other code takes the failure
                    // path below.
                    if (KotlinIntrinsics.areEqual(messageResponse.getResCode(), "0")) {
                        MessageHost.MessageHostDefaults.showSuccessSnackbarDefaults(signUpFragment, messageResponse.getMessage(), 0, 2, null);
                        signUpFragment.startActivity(new Intent(signUpFragment.requireContext(), MainActivity.class));
                        // Finishing the hosting activity after starting the main one closes the
                        // sign-up screen, and the return keeps the failure handling from also
                        // running.
                        signUpFragment.requireActivity().finish();
                        return;
                    }
                    // On failure the button's animation stops with a shake before the server's
                    // message is shown as an error snackbar.
                    signUpFragment.getBinding().errorHandler.stopAnimation(com.royrodriguez.transitionbutton.TransitionButton.StopAnimationStyle.SHAKE, null);
                    MessageHost.MessageHostDefaults.showErrorSnackbarDefaults(signUpFragment, messageResponse.getMessage(), 0, 2, null);
                    return;
                }
                return;
            }
            case 18: {
                final LoginStep3Fragment loginStep3Fragment = (LoginStep3Fragment) this.target;
                final Boolean b = (Boolean) value;
                // Forwards the emitted flag unchanged to the fragment's shared loading indicator.
                MessageHost.MessageHostDefaults.showLoading(loginStep3Fragment, b);
                return;
            }
            case 17: {
                final AppConstants appConstants = (AppConstants) this.target;
                final String message = (String) ((SingleUse) value).take();
                if (message != null) {
                    MessageHost.MessageHostDefaults.showErrorSnackbarDefaults(appConstants, message, 0, 2, null);
                    return;
                }
                return;
            }
            case 14: {
                final ProductListActivity productListActivity = (ProductListActivity) this.target;
                final Integer titleRes = (Integer) value;
                // The emitted Integer is a string resource id, resolved through the activity
                // before it is set as the title.
                productListActivity.getBinding().titleText.setText(productListActivity.getString(titleRes.intValue()));
                // The sort dialog is built and shown only when the view model reports
                // isRefreshing() as true; otherwise only the title changes.
                if (productListActivity.getViewModel().isRefreshing()) {
                    final AlertBuilder alertBuilder = new AlertBuilder(productListActivity);
                    // The pre-checked item is the position of the current sort type within
                    // getSortTypes(); indexOf gives -1 when it is absent.
                    alertBuilder.c(R.array.sortTitlesArray, productListActivity.getViewModel().getSortTypes().indexOf(productListActivity.getViewModel().getSortType()), new DialogClickListener(productListActivity, 0));
                    final String string = productListActivity.getString(R.string.sort);
                    alertBuilder.a.d = string;
                    // The builder is stored on the activity before the cancel listener is attached
                    // and b() is called through getDialogBuilder().
                    productListActivity.alertBuilder = alertBuilder;
                    productListActivity.getDialogBuilder().a.g = new DialogCancelListener(productListActivity, 0);
                    productListActivity.getViewModel().setRefreshing(true);
                    productListActivity.getDialogBuilder().b();
                    return;
                }
                return;
            }
            case 12: {
                final ItemCartBinding2 itemCartBinding2 = (ItemCartBinding2) this.target;
                final Product product = (Product) value;
                itemCartBinding2.titleText.setText(product.getTitle());
                return;
            }
            case 11: {
                final HamyariActivity melrivanActivity = (HamyariActivity) this.target;
                final String message = (String) ((SingleUse) value).take();
                if (message != null) {
                    MessageHost.MessageHostDefaults.showSnackbarDefaults(melrivanActivity, message, 0, 2, null);
                    return;
                }
                return;
            }
            case 8: {
                final ProductDetailActivity productDetailActivity = (ProductDetailActivity) this.target;
                final EmptyState emptyState = (EmptyState) value;
                final ProductDetailBinding binding = productDetailActivity.binding;
                // Visibility values are the View constants 0 (VISIBLE) and 8 (GONE). When isShow()
                // is true, the review container appears and the image list and empty-state view
                // are hidden, and the reverse applies when it is false.
                binding.reviewContainer.setVisibility(emptyState.isShow() ? 0 : 8);
                binding.imageList.setVisibility(emptyState.isShow() ? 8 : 0);
                binding.emptyState.setVisibility(emptyState.isShow() ? 8 : 0);
                if (emptyState.isShow()) {
                    // The comment action is wired only in the shown state; in the other state any
                    // earlier listener stays in place.
                    binding.actionButton.setOnClickListener(new ProductDetailCommentListener(productDetailActivity, 0));
                }
                // After the layout is set, the options data is observed with a DetailObserver of
                // kind 2, bound to this activity as lifecycle owner.
                productDetailActivity.getViewModel().options.observe(productDetailActivity, new DetailObserver(productDetailActivity, 2));
                return;
            }
            case 6: {
                final PaymentActivity paymentActivity = (PaymentActivity) this.target;
                final OnlinePaymentResponse onlinePaymentResponse = (OnlinePaymentResponse) value;
                // The response link is appended to a fixed base and logged; the same string is
                // built again for the success call below.
                final String paymentUrl = "https://store.example/api/user/" + onlinePaymentResponse.getLink();
                Logger.log(paymentUrl);
                // Only result code "0" passes the link on and closes the payment screen; otherwise
                // the server's message appears as an error notification and the screen stays open.
                if (KotlinIntrinsics.areEqual(onlinePaymentResponse.getResCode(), "0")) {
                    l_2.z(paymentActivity, "https://store.example/api/user/" + onlinePaymentResponse.getLink());
                    paymentActivity.finish();
                    return;
                }
                MessageHost.MessageHostDefaults.showErrorNotificationDefaults(paymentActivity, paymentActivity, null, onlinePaymentResponse.getMessage(), 0, 10, null);
                return;
            }
            case 5: {
                final CartFragment cartFragment = (CartFragment) this.target;
                final CartSummary cartSummary = (CartSummary) value;
                // The adapter field is checked directly before the getter is used; when it is null
                // the summary is dropped rather than kept for later.
                if (cartFragment.cartAdapter != null) {
                    final CartAdapter cartAdapter = cartFragment.getCartAdapter();
                    cartAdapter.cartSummary = cartSummary;
                    // Rebinds the list so items reading the adapter's cartSummary pick up the new
                    // value.
                    cartAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            // Catches every kind not listed above, so any other kind must come with a
            // UserDataActivity target.
            default: {
                final UserDataActivity userDataActivity = (UserDataActivity) this.target;
                final Boolean b = (Boolean) value;
                MessageHost.MessageHostDefaults.showLoading(userDataActivity, b);
                return;
            }
        }
    }

    @Override
    public void run() {
        switch (this.kind) {
            default: {
                final SignUpViewModel signUpViewModel = (SignUpViewModel) this.target;
                signUpViewModel.loading.setValue(Boolean.FALSE);
                return;
            }
            case 9: {
                final ProductDetailViewModel productDetailViewModel = (ProductDetailViewModel) this.target;
                productDetailViewModel.loading.setValue(Boolean.FALSE);
                return;
            }
            case 10: {
                final app.comment.AddCommentViewModel commentViewModel = (app.comment.AddCommentViewModel) this.target;
                commentViewModel.loading.setValue(Boolean.FALSE);
                return;
            }
            case 7: {
                final BrandsViewModel brandsViewModel = (BrandsViewModel) this.target;
                brandsViewModel.loading.setValue(Boolean.FALSE);
                return;
            }
            // Besides clearing loading, the search branch marks no search in progress and
            // publishes that there are no results.
            case 13: {
                final SearchViewModel searchViewModel = (SearchViewModel) this.target;
                searchViewModel.loading.setValue(Boolean.FALSE);
                searchViewModel.loading.setValue(Boolean.FALSE);
                searchViewModel.isSearching = false;
                searchViewModel.hasResults.setValue(Boolean.FALSE);
                return;
            }
            case 15: {
                // Clears three separate flags: the loading data, the view model's own loading
                // setter, and the load-more indicator.
                final ProductListViewModel productListViewModel = (ProductListViewModel) this.target;
                productListViewModel.loading.setValue(Boolean.FALSE);
                productListViewModel.setLoading(false);
                productListViewModel.getLoadingMore().setValue(Boolean.FALSE);
                return;
            }
        }
    }
}
