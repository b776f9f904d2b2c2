/*
 * Routes callbacks from many sources through one object, with the integer kind chosen at
 * construction deciding which branch of accept, h or run handles a call. accept reacts to a home
 * products response and to a market regulation response, h updates activities, fragments and view
 * bindings from emitted values, and run sets a view model's loading flag to false. Each branch
 * casts target to one fixed type without checking, so a dispatcher only works when its kind and
 * target type match the method that gets invoked. Kinds not listed in a method fall to that
 * method's default branch.
 */
package app.observers;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import app.account.password.AppConstants;
import app.account.password.SignUpFragment;
import app.account.password.SignUpViewModel;
import app.model.EmptyState;
import app.model.ErrorState;
import app.model.MarketRegulationDescResponse;
import app.model.MessageResponse;
import app.model.ProductsResponse;
import app.model.Sale;
import app.model.UserProfile;
import app.productdetail.handlers.ProductDetailCommentListener;
import app.productdetail.handlers.ProductDetailViewModel;
import app.shop.ui.BaseViewModel;
import app.shop.ui.MessageHost;
import app.shop.ui.SingleUse;
import app.ui.binding.OrderHistoryDetailBinding;
import app.ui.binding.ProductDetailBinding;
import app.ui.binding.SignupBinding;
import callbacks.DoneAction;
import callbacks.ValueConsumer;
import category.CategoryViewModel;
import form.FormViewModel;
import home.HomeViewModel;
import network.ShopApi;
import app.ui.userdata.UserDataClickListener;
import app.ui.userdata.UserDataViewModel;
import io.reactivex.Single;
import regulation.RegulationObserver;
import regulation.MarketRegulationViewModel;
import runtime.KotlinIntrinsics;
import search.SearchViewModel;
import session.AppSession;

import com.google.android.material.snackbar.Snackbar;

import shop.hyperonline.R;
import shop.hyperonline.ui.cart.checkout.PaymentActivity;
import shop.hyperonline.ui.cart.checkout.PaymentResultActivity;
import shop.hyperonline.ui.home.detail.ProductDetailActivity;
import shop.hyperonline.ui.home.detail.comment.CommentListActivity;
import shop.hyperonline.ui.home.hamyari.HamyariActivity;
import shop.hyperonline.ui.productlist.ProductListActivity;
import shop.hyperonline.ui.profile.oderhistory.OrderHistoryDetailActivity;
import shop.hyperonline.ui.profile.userdata.UserDataActivity;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

// One callback class shared by many call sites: kind selects the branch, target is the captured receiver.
public final class EventDispatcher implements androidx.lifecycle.t_2, DoneAction, ValueConsumer {
    /**
     * Selects the branch inside each callback method; kinds are spread across accept, h and
     * run.
     */
    public final int kind;
    /**
     * Each branch casts this to its own type, so a target that does not match kind throws
     * ClassCastException only when the callback fires.
     */
    public final Object target;

    /**
     * Nothing is validated here; a wrong pairing of obj and kind surfaces later, inside the
     * callback.
     */
    public EventDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Only kind 0 has its own case; every other kind runs the regulation branch, including
        // kinds meant for h or run.
        switch (this.kind) {
            case 0:
                BaseViewModel homeViewModel = (HomeViewModel) this.target;
                ProductsResponse productsResponse = (ProductsResponse) obj;
                KotlinIntrinsics.checkParameterNotNull(homeViewModel, "this$0");
                // The state pushed is built from constants alone, so it is the same whatever the
                // products response contains.
                homeViewModel.navigationEvents.setValue(new ErrorState(false, 0, false, true));
                return;
            default:
                MarketRegulationViewModel regulationViewModel = (MarketRegulationViewModel) this.target;
                MarketRegulationDescResponse marketRegulationDescResponse = (MarketRegulationDescResponse) obj;
                KotlinIntrinsics.checkParameterNotNull(regulationViewModel, "this$0");
                String str = AppSession.token;
                // The registration request is sent only when a session token exists; a null or
                // empty token makes this callback do nothing.
                if (!(str == null || str.length() == 0)) {
                    ShopApi shopApi = regulationViewModel.api;
                    // The static token is read again here, and checkNotNull throws if it became
                    // null after the check above.
                    String str2 = AppSession.token;
                    KotlinIntrinsics.checkNotNull(str2);
                    Single call = androidx.emoji2.text.l_2.e(shopApi.registerMarketRegulation(str2, false));
                    ta.a_2 disposables = regulationViewModel.disposables;
                    // The request is not started until subscribe, and the observer receives the
                    // view model together with its disposables container.
                    call.subscribe(new RegulationObserver(regulationViewModel, disposables));
                    return;
                }
                return;
        }
    }

    @Override
    public final void h(Object obj) {
        int kind = this.kind;
        View view = null;
        // value 0 serves two roles: it is the default order amount in case 16 and View.VISIBLE for
        // the call-to-action button in the default case; emptyText is the shared "" fallback.
        int value = 0;
        String emptyText = "";
        // Kinds 3, 4, 6, 8, 9, 11, 13, 14 and 16 are handled explicitly; any other kind, including
        // ones meant for accept or run, reaches the UserDataActivity default.
        switch (kind) {
            case 3:
                PaymentActivity paymentActivity = (PaymentActivity) this.target;
                UserProfile userProfile = (UserProfile) obj;
                int paymentMarker = PaymentActivity.CLASS_MARKER;
                KotlinIntrinsics.checkParameterNotNull(paymentActivity, "this$0");
                // The condition is true only for a non-null profile with onlyipgpay set, and 8 is
                // View.GONE; a null profile leaves the payment options visible.
                if ((userProfile != null && userProfile.getOnlyipgpay() ? 1 : value) != 0) {
                    paymentActivity.getBinding().paymentOptionsView.setVisibility(8);
                }
                return;
            case 4:
                PaymentResultActivity paymentResultActivity = (PaymentResultActivity) this.target;
                String strGetResultMessage = (String) obj;
                int resultMarker = PaymentResultActivity.CLASS_MARKER;
                KotlinIntrinsics.checkParameterNotNull(paymentResultActivity, "this$0");
                // A null message throws here, before anything is shown or the activity is
                // finished.
                KotlinIntrinsics.checkExpressionNotNull(strGetResultMessage, "it");
                MessageHost.MessageHostDefaults.showMessage(paymentResultActivity, strGetResultMessage, 0, 2, null);
                // The activity closes right after the message is requested, so the message is the
                // last thing this screen does.
                paymentResultActivity.finish();
                return;
            case 6:
                ProductDetailActivity productDetailActivity = (ProductDetailActivity) this.target;
                SingleUse singleUse = (SingleUse) obj;
                int detailMarker = ProductDetailActivity.CLASS_MARKER;
                KotlinIntrinsics.checkParameterNotNull(productDetailActivity, "this$0");
                // Any non-null Boolean, true or false, leads to the login snackbar; only a null
                // result from take() skips it.
                Boolean bool = (Boolean) singleUse.take();
                if (bool != null) {
                    bool.booleanValue();
                    ProductDetailBinding productDetailBinding = productDetailActivity.binding;
                    // throwUninitialized reports the missing binding, and the throw null after it
                    // keeps the branch from ever reaching the snackbar code.
                    if (productDetailBinding == null) {
                        KotlinIntrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    // Duration 0 is Snackbar.LENGTH_LONG, and the snackbar is anchored to the
                    // binding's fab view.
                    Snackbar snackbar = Snackbar.make(productDetailBinding.fab, productDetailActivity.getString(R.string.please_login), 0);
                    snackbar.setAction(productDetailActivity.getString(R.string.login), new ProductDetailCommentListener(productDetailActivity, 1));
                    snackbar.show();
                    return;
                }
                return;
            case 8:
                CommentListActivity commentListActivity = (CommentListActivity) this.target;
                Boolean bool2 = (Boolean) obj;
                int commentMarker = CommentListActivity.CLASS_MARKER;
                KotlinIntrinsics.checkParameterNotNull(commentListActivity, "this$0");
                KotlinIntrinsics.checkExpressionNotNull(bool2, "it");
                // The emitted Boolean is passed straight to the activity's loading display; a null
                // value fails the check above first.
                MessageHost.MessageHostDefaults.setLoading(commentListActivity, bool2);
                return;
            case 9:
                HamyariActivity melrivanActivity = (HamyariActivity) this.target;
                SingleUse singleUse2 = (SingleUse) obj;
                int melrivanMarker = HamyariActivity.CLASS_MARKER;
                KotlinIntrinsics.checkParameterNotNull(melrivanActivity, "this$0");
                // The taken value is a string resource id, for example R.string.x, which is
                // resolved to text before being shown as a notice; a null value shows nothing.
                Number num = (Integer) singleUse2.take();
                if (num != null) {
                    String string = melrivanActivity.getString(num.intValue());
                    KotlinIntrinsics.checkExpressionNotNull(string, "getString(it1)");
                    MessageHost.MessageHostDefaults.showNotice(melrivanActivity, string, 0, 2, null);
                    return;
                }
                return;
            case 11:
                ProductListActivity productListActivity = (ProductListActivity) this.target;
                Integer num2 = (Integer) obj;
                int listMarker = ProductListActivity.CLASS_MARKER;
                KotlinIntrinsics.checkParameterNotNull(productListActivity, "this$0");
                TextView titleView = productListActivity.getBinding().titleText;
                KotlinIntrinsics.checkExpressionNotNull(num2, "it");
                // The emitted Integer is treated as a string resource id and resolved to the title
                // text; a null value throws at the check above.
                titleView.setText(productListActivity.getString(num2.intValue()));
                return;
            case 13:
                androidx.fragment.app.Fragment appConstants = (AppConstants) this.target;
                SingleUse singleUse3 = (SingleUse) obj;
                int fragmentMarker = AppConstants.CLASS_MARKER;
                KotlinIntrinsics.checkParameterNotNull(appConstants, "this$0");
                MessageResponse messageResponse = (MessageResponse) singleUse3.take();
                // Only a non-null response whose resCode equals "0" swaps in a new SignUpFragment;
                // areEqual tolerates a null resCode, and any other code leaves the screen
                // unchanged.
                if (messageResponse != null && KotlinIntrinsics.areEqual(messageResponse.getResCode(), "0")) {
                    androidx.fragment.app.FragmentManager fragmentManager = appConstants.requireActivity().getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // replace removes whatever fragment currently sits in fragment_container
                    // before adding the sign-up fragment.
                    transaction.replace(R.id.fragment_container, new SignUpFragment());
                    transaction.commit();
                    return;
                }
                return;
            case 14:
                // In this branch the target is a binding rather than an activity, and the profile
                // must be non-null because its getters are called directly.
                SignupBinding signupBinding = (SignupBinding) this.target;
                UserProfile userProfile2 = (UserProfile) obj;
                int signUpMarker = SignUpFragment.DEFAULT_FLAGS;
                KotlinIntrinsics.checkParameterNotNull(signupBinding, "$this_apply");
                EditText editText = signupBinding.nameInput;
                String name = userProfile2.getName();
                // Each of the seven inputs gets its profile field or "" when that field is null,
                // so a missing value clears old text instead of keeping it.
                editText.setText(name == null ? "" : name);
                EditText editText2 = signupBinding.familInput;
                String famil = userProfile2.getFamil();
                editText2.setText(famil == null ? "" : famil);
                EditText editText3 = signupBinding.codemelliInput;
                String codemelli = userProfile2.getCodemelli();
                editText3.setText(codemelli == null ? "" : codemelli);
                EditText editText4 = signupBinding.codepostiInput;
                String codeposti = userProfile2.getCodeposti();
                editText4.setText(codeposti == null ? "" : codeposti);
                EditText editText5 = signupBinding.shomarehhesabInput;
                String shomarehhesab = userProfile2.getShomarehhesab();
                editText5.setText(shomarehhesab == null ? "" : shomarehhesab);
                EditText editText6 = signupBinding.emailInput;
                String email = userProfile2.getEmail();
                editText6.setText(email == null ? "" : email);
                EditText editText7 = signupBinding.addressInput;
                String address = userProfile2.getAddress();
                // emptyText still holds "" here, so this fallback matches the literal "" used for
                // the other inputs.
                editText7.setText(address != null ? address : emptyText);
                return;
            case 16:
                // A null sale blanks the id, status, date and sales type fields and shows an
                // amount built from 0.
                OrderHistoryDetailBinding orderHistoryDetailBinding = (OrderHistoryDetailBinding) this.target;
                Sale sale = (Sale) obj;
                int orderMarker = OrderHistoryDetailActivity.CLASS_MARKER;
                KotlinIntrinsics.checkParameterNotNull(orderHistoryDetailBinding, "$this_apply");
                TextView idView = orderHistoryDetailBinding.orderIdText;
                String id;
                if (sale == null || (id = sale.getId()) == null) {
                    id = "";
                }
                idView.setText(id);
                TextView amountView = orderHistoryDetailBinding.amountText;
                if (sale != null) {
                    String mablagh = sale.getMablagh();
                    if (mablagh != null) {
                        // mablagh must be a plain integer string: "15000" gives 15000, while
                        // "12.5" or "" throws NumberFormatException; a null value leaves value at
                        // 0.
                        value = Integer.parseInt(mablagh);
                    }
                }
                amountView.setText(androidx.emoji2.text.l_2.o(Integer.valueOf(value), 0.0f, 2));
                TextView statusView = orderHistoryDetailBinding.statusText;
                String status;
                if (sale == null || (status = sale.getStatus()) == null) {
                    status = "";
                }
                statusView.setText(status);
                TextView dateView = orderHistoryDetailBinding.dateText;
                String date;
                if (sale == null || (date = sale.getDate()) == null) {
                    date = "";
                }
                dateView.setText(date);
                TextView salesTypeView = orderHistoryDetailBinding.salesTypeText;
                if (sale != null) {
                    String salestype = sale.getSalestype();
                    if (salestype != null) {
                        emptyText = salestype;
                    }
                }
                // emptyText now holds either the sale's salestype or "" when the sale or its
                // salestype is null.
                salesTypeView.setText(emptyText);
                return;
            default:
                // Default branch: drives the empty-state view of UserDataActivity from an
                // EmptyState value, which must not be null.
                UserDataActivity userDataActivity = (UserDataActivity) this.target;
                EmptyState emptyState = (EmptyState) obj;
                int userDataMarker = UserDataActivity.CLASS_MARKER;
                KotlinIntrinsics.checkParameterNotNull(userDataActivity, "this$0");
                MessageHost.MessageHostDefaults.showEmptyState(userDataActivity, emptyState.isShow(), R.layout.view_empty_state);
                if (emptyState.isShow()) {
                    // 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN, which keeps the soft keyboard down
                    // while the empty state is showing.
                    userDataActivity.getWindow().setSoftInputMode(3);
                    ViewGroup group = userDataActivity.getRootViewGroup();
                    if (group != null) {
                        // The empty-state view is found by its tag; if the root group or the
                        // tagged view is missing, the message and button setup below is skipped.
                        view = group.findViewWithTag("empty_state");
                    }
                    if (view != null) {
                        ((TextView) view.findViewById(R.id.emptyStateMessageTv))
                                .setText(userDataActivity.getString(emptyState.getMessageResId()));
                        // value is still 0 at this point, so the button becomes VISIBLE (0) when
                        // the call to action is wanted and GONE (8) otherwise.
                        view.findViewById(R.id.emptyStateCtaBtn)
                                .setVisibility(!emptyState.isShowCallToActionButton() ? 8 : value);
                        // The click listener is attached again every time the empty state is
                        // shown, replacing any earlier listener on the button.
                        view.findViewById(R.id.emptyStateCtaBtn).setOnClickListener(new UserDataClickListener(userDataActivity, 1));
                    }
                }
                return;
        }
    }

    @Override
    public final void run() {
        // Every branch does the same thing, setting loading to FALSE on its own view model type;
        // the default covers UserDataViewModel and any unlisted kind.
        switch (this.kind) {
            case 5:
                BaseViewModel categoryViewModel = (CategoryViewModel) this.target;
                KotlinIntrinsics.checkParameterNotNull(categoryViewModel, "this$0");
                categoryViewModel.loading.setValue(Boolean.FALSE);
                return;
            case 7:
                BaseViewModel productDetailViewModel = (ProductDetailViewModel) this.target;
                KotlinIntrinsics.checkParameterNotNull(productDetailViewModel, "this$0");
                productDetailViewModel.loading.setValue(Boolean.FALSE);
                return;
            case 10:
                BaseViewModel searchViewModel = (SearchViewModel) this.target;
                KotlinIntrinsics.checkParameterNotNull(searchViewModel, "this$0");
                searchViewModel.loading.setValue(Boolean.FALSE);
                return;
            case 12:
                BaseViewModel signUpViewModel = (SignUpViewModel) this.target;
                KotlinIntrinsics.checkParameterNotNull(signUpViewModel, "this$0");
                signUpViewModel.loading.setValue(Boolean.FALSE);
                return;
            case 15:
                BaseViewModel formViewModel = (FormViewModel) this.target;
                KotlinIntrinsics.checkParameterNotNull(formViewModel, "this$0");
                formViewModel.loading.setValue(Boolean.FALSE);
                return;
            default:
                BaseViewModel userDataViewModel = (UserDataViewModel) this.target;
                KotlinIntrinsics.checkParameterNotNull(userDataViewModel, "this$0");
                userDataViewModel.loading.setValue(Boolean.FALSE);
                return;
        }
    }
}
