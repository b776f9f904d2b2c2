/*
 * Shows the shopping cart screen: it inflates fragment_cart, binds its views and connects the view
 * model's LiveData fields to observers tied to the view lifecycle. On start it requests the
 * transport cost, and on resume it requests the basket; both use the session token and pass their
 * results to observers that are given the view model and its disposables. Adapter callbacks either
 * go to the view model or open other activities. A quantity decrease from 1 and a product click
 * both go through one confirm dialog, and each new dialog replaces the previous one.
 */
package shop.hyperonline.ui.cart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.emoji2.text.l_2;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.CancelOrderCallback;
import app.cart.CartAdapter;
import app.cart.CartClickListener;
import app.cart.CartEmptyStateObserver;
import app.cart.CartItemRemovedObserver;
import app.cart.CartProductsObserver;
import app.cart.CartStateObserver;
import app.cart.CartSummaryObserver;
import app.cart.CartViewModel;
import app.cart.LiveDataObserver;
import app.cart.ResultObserver;

import app.model.EmptyState;
import app.model.Product;

import app.observers.ProfileDataObserver;
import app.observers.UiCallback;

import app.shop.ui.BaseFragment;

import app.ui.binding.ListLoadingBinding;

import app.ui.clicks.AlertDialogBuilder;
import app.ui.clicks.BaseDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import kotlin.Lazy;

import dialog.Alignment;
import dialog.DialogButton;
import dialog.DialogContent;

import dispatch.DeliveryTimeAdapter;
import dispatch.TaskDispatcher;

import handlers.ClickHandler;

import network.ShopApi;

import qa.i_2;

import session.AppSession;

import shop.hyperonline.ui.home.detail.ProductDetailActivity;
import shop.hyperonline.ui.productlist.ProductListActivity;

import text.DialogTitle;

import ui.callbacks.TaggedCallback;

import util.KotlinIntrinsics;

import java.util.Objects;

public final class CartFragment extends BaseFragment implements CartAdapter.CartItemListener {
    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Set in onViewCreated only after all five child views are found.
     */
    public ListLoadingBinding binding;
    /**
     * Built in the constructor, so the view model is resolved on the first getViewModel call and
     * not before.
     */
    public final Lazy viewModel;

    /**
     * Holds the dialog shown last, so the next showDeleteConfirmDialog call can dismiss it before
     * opening another.
     */
    public AlertDialogBuilder confirmDialog;
    public CartAdapter cartAdapter;

    @Override
    public void onResume() {
        super.onResume();
        CartViewModel viewModel = getViewModel();
        viewModel.pending = 0;
        String token = AppSession.token;
        // A null or empty token shows the please_login state and sends no request. Otherwise
        // loading is set to true and the user state is replaced before the basket is fetched.
        if (!(token == null || token.length() == 0)) {
            viewModel.loading.setValue(true);
            viewModel.userState.setValue(new EmptyState(false, 0, false));
            ShopApi api = viewModel.getApiService();
            String userToken = AppSession.token;
            // The token is read again from AppSession after the check above, so it is checked for
            // null a second time here.
            KotlinIntrinsics.checkNotNull(userToken);
            i_2 userBasket = l_2.e(api.getUserBasket(userToken)).b(new UiCallback(viewModel, 3));
            userBasket.subscribe(new CartProductsObserver(viewModel, viewModel.disposables));
        } else {
            viewModel.userState.setValue(new EmptyState(true, shop.hyperonline.R.string.please_login, true));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        CartViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        String accessToken = AppSession.token;
        // Only null is rejected here, so an empty token still sends the transport cost request,
        // unlike in onResume.
        if (accessToken != null) {
            i_2 deliveryCost = l_2.e(viewModel.getApiService().getTransportCost(accessToken));

            deliveryCost.subscribe(new CartSummaryObserver(viewModel, viewModel.disposables));
        }
    }

    // Binds the views of fragment_cart and observes the view model.
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        KotlinIntrinsics.checkNotNullParameter(view, "view");

        // The variable i always holds the ID looked up last. If a view is missing, the exception
        // below names that ID's resource; for example, with shipping_cost_fl absent, the message
        // ends with that resource name.
        int i = shop.hyperonline.R.id.cart_list_rv;
        RecyclerView recyclerView = (RecyclerView) AppSession.findChildViewById(view, i);
        if (recyclerView != null) {
            i = shop.hyperonline.R.id.continue_buying_process_btn;
            ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) AppSession.findChildViewById(view, i);
            if (extendedFloatingActionButton != null) {
                i = shop.hyperonline.R.id.shipping_cost_fl;
                FrameLayout frameLayout = (FrameLayout) AppSession.findChildViewById(view, i);
                if (frameLayout != null) {
                    i = shop.hyperonline.R.id.shipping_cost_progressBar;
                    LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) AppSession.findChildViewById(view, i);
                    if (linearProgressIndicator != null) {
                        i = shop.hyperonline.R.id.shipping_cost_progress_tv;
                        TextView textView = (TextView) AppSession.findChildViewById(view, i);
                        if (textView != null) {
                            // The root view is cast to CoordinatorLayout, so the fragment_cart
                            // root must be one.
                            this.binding = new ListLoadingBinding((CoordinatorLayout) view, recyclerView, extendedFloatingActionButton, frameLayout, linearProgressIndicator, textView);

                            extendedFloatingActionButton.setOnClickListener(new CartClickListener(this, 0));

                            Activity activity = getActivity();
                            // Makes the host activity's bottom navigation visible; this step is
                            // skipped if there is no activity or no such view.
                            BottomNavigationView bottomNavigationView = activity != null ? (BottomNavigationView) activity.findViewById(shop.hyperonline.R.id.bottomNavigationViewMain) : null;
                            if (bottomNavigationView != null) {
                                bottomNavigationView.setVisibility(View.VISIBLE);
                            }

                            ListLoadingBinding binding = this.binding;
                            if (binding == null) {
                                KotlinIntrinsics.throwUninitializedProperty("binding");
                                throw null;
                            }

                            CartViewModel viewModel = getViewModel();
                            // All observers use the view lifecycle owner, so they stop getting
                            // updates once the view is destroyed. Note that summary and
                            // resultEvent each get two observers below.
                            viewModel.userState.observe(getViewLifecycleOwner(), new CartEmptyStateObserver(this, 0));
                            viewModel.errorMessages.observe(getViewLifecycleOwner(), new ProfileDataObserver(this, 4));
                            viewModel.loading.observe(getViewLifecycleOwner(), new TaggedCallback(this, 2));
                            viewModel.summary.observe(getViewLifecycleOwner(), new TaskDispatcher(this, 5));
                            viewModel.shippingInfo.observe(getViewLifecycleOwner(), DeliveryTimeAdapter.DEFAULT_OBSERVER);
                            viewModel.shippingCostEvent.observe(getViewLifecycleOwner(), new CartStateObserver(binding, viewModel, this, 0));
                            viewModel.cartItems.observe(getViewLifecycleOwner(), new LiveDataObserver(this, binding, 0));
                            viewModel.resultEvent.observe(getViewLifecycleOwner(), new CartEmptyStateObserver(this, 1));
                            viewModel.summary.observe(getViewLifecycleOwner(), new CartItemRemovedObserver(this, 1));
                            viewModel.resultEvent.observe(getViewLifecycleOwner(), new ClickHandler(this, viewModel, 2));
                            viewModel.productEvent.observe(getViewLifecycleOwner(), new CartItemRemovedObserver(this, 0));
                            return;
                        }
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onQuantityChanged(Product product, int position) {
        // A null count counts as not 1 and leads to a decrement. Example: a count of 1 opens the
        // delete dialog, while a count of 3 calls updateQuantity(product, -1, position).
        Integer count = product.getCount();
        if (count != null && count.intValue() == 1) {
            showDeleteConfirmDialog(product, position);
        } else {
            getViewModel().updateQuantity(product, -1, position);
        }
    }

    @Override
    public void onAddToCart(Product product, int position) {
        // Adds one unit of the product at the same adapter position.
        getViewModel().updateQuantity(product, 1, position);
    }

    @Override
    public void onDeleteClick(Product product) {
        // Removes the product, then opens the product list with path2 set to "id=" plus the
        // product id (for example "id=42") and the relative_product title.
        getViewModel().removeFromCart(product);
        Context context = requireContext();
        Intent intent = new Intent(context, ProductListActivity.class);
        StringBuilder path = new StringBuilder("id=");
        path.append(product.getId());
        intent.putExtra("path2", path.toString());
        intent.putExtra("title", getString(shop.hyperonline.R.string.relative_product));
        startActivity(intent);
    }

    @Override
    public void onProductClick(Product product) {
        // A position of -1 is passed because this path has no adapter position.
        showDeleteConfirmDialog(product, -1);
    }

    @Override
    public void onImageClick(Product product) {
        Context context = requireContext();
        Intent intent = new Intent(context, ProductDetailActivity.class);
        // Sends the whole Product as the "data" extra, which requires Product to be Parcelable or
        // Serializable.
        intent.putExtra("data", product);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        KotlinIntrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return layoutInflater.inflate(shop.hyperonline.R.layout.fragment_cart, viewGroup, false);
    }

    /**
     * Throws when cartAdapter has not been assigned, instead of returning null.
     */
    public final CartAdapter getCartAdapter() {
        CartAdapter cartAdapter = this.cartAdapter;
        if (cartAdapter != null) {
            return cartAdapter;
        }
        KotlinIntrinsics.throwUninitializedProperty("cartAdapter");
        throw null;
    }

    public final CartViewModel getViewModel() {
        return (CartViewModel) this.viewModel.getValue();
    }

    public CartFragment() {
        // The factory wraps this fragment's ViewModelStore, so the view model's scope is this
        // fragment.
        StoreOwnerFactory owner = new StoreOwnerFactory(this);
        this.viewModel = KotlinIntrinsics.lazy(3, new CartViewModelResolver(this, null, owner, null));
    }

    public final void showDeleteConfirmDialog(Product product, int position) {
        Alignment center = Alignment.CENTER;
        // Dismisses an earlier dialog that is still stored, so only one confirm dialog is open at
        // a time.
        BaseDialog previous = this.confirmDialog;
        if (previous != null) {
            previous.dismiss();
        }

        androidx.fragment.app.FragmentActivity context = requireActivity();
        String string = getString(shop.hyperonline.R.string.confirm_delete);
        DialogTitle title = new DialogTitle(string, center);

        string = getString(shop.hyperonline.R.string.deleted_from_cart);
        DialogContent.Body body = new DialogContent.Body(string, center);

        string = getString(shop.hyperonline.R.string.delete);

        // The Delete button runs with this fragment and the product.
        ResultObserver deleteAction = new ResultObserver(this, product, 0);
        DialogButton primary = new DialogButton(string, shop.hyperonline.R.drawable.ic_baseline_delete_forever_24, deleteAction);

        string = getString(shop.hyperonline.R.string.cancel);

        // The Cancel button also gets the adapter position, which is -1 when the dialog comes from
        // a product click.
        CancelOrderCallback cancelAction = new CancelOrderCallback(position, this, product);
        DialogButton secondary = new DialogButton(string, shop.hyperonline.R.drawable.ic_baseline_close_24, cancelAction);

        AlertDialogBuilder dialog = new AlertDialogBuilder(context, title, body, false, primary, secondary, -111, null, null);
        dialog.show();
        // Stored after show so that a later call can dismiss this dialog.
        this.confirmDialog = dialog;
    }
}
