/*
 * Turns a click into one of fourteen screen actions, chosen by the integer `action` fixed at
 * construction and applied to the `target` object that each branch casts to its own type. The
 * branches toggle sections on checkout and product detail, navigate between activities, step the
 * image pager back, add a product to the cart, and flip password visibility. The comment branch
 * checks the text length, builds an insert-comment request from the view model's fields and the
 * session token, and hands it to a dispatcher and a result consumer tied to the view model's
 * disposables.
 */
package app.checkout;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.account.password.LoginStep3Fragment;
import app.cart.CartViewModel;
import app.productdetail.handlers.ProductDetailViewModel;
import app.comment.AddCommentViewModel;
import app.comment.CommentResultConsumer;
import app.model.Product;
import session.AppSession;
import app.shop.ui.MessageHost;
import app.ui.binding.ActivityImageViewBinding;
import app.ui.binding.CheckOutBinding;
import app.ui.binding.LoginStep3Binding;
import app.ui.binding.ProductDetailBinding;

import dispatch.TaskDispatcher;
import events.MessageBus;
import network.ShopApi;
import qa.i_2;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import shop.hyperonline.R;
import shop.hyperonline.ui.MainActivity;
import shop.hyperonline.ui.cart.checkout.CheckOutActivity;
import shop.hyperonline.ui.cart.checkout.PaymentActivity;
import shop.hyperonline.ui.cart.checkout.PaymentResultActivity;
import shop.hyperonline.ui.home.HomeFragment;
import shop.hyperonline.ui.home.brands.BrandsActivity;
import shop.hyperonline.ui.home.detail.ProductDetailActivity;
import shop.hyperonline.ui.home.detail.comment.AddCommentActivity;
import shop.hyperonline.ui.home.detail.comment.CommentListActivity;
import shop.hyperonline.ui.home.hamyari.HamyariActivity;
import shop.hyperonline.ui.home.imageviewer.ImageViewActivity;
import shop.hyperonline.ui.profile.ProfileFragment;
import shop.hyperonline.ui.profile.auth.AuthActivity;
import shop.hyperonline.ui.profile.faq.FAQActivity;
import shop.hyperonline.ui.profile.oderhistory.OrderHistoryActivity;

public final class ScreenClickHandler implements View.OnClickListener {
    /**
     * Values 0 to 12 pick explicit branches; any other value runs the password-visibility toggle
     * in the default branch.
     */
    public final int action;
    /**
     * Must be the type the selected branch casts to, or the click fails with a
     * `ClassCastException`.
     */
    public final Object target;

    public ScreenClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int which = this.action;
        // Shared defaults for the toggle branches: the down arrow shows a collapsed section, and 8
        // is `View.GONE`.
        int arrowIcon = R.drawable.ic_navigate_down;
        int hidden = 8;
        switch (which) {
            case 0:
                CheckOutBinding checkOutBinding = (CheckOutBinding) this.target;
                int checkOutInit = CheckOutActivity.CLASS_INIT;
                RelativeLayout relativeLayout = checkOutBinding.detailsContainer;
                // Details and summary are toggled separately, so if they start in opposite states
                // they stay opposite; for example, visible details plus a gone summary become gone
                // details plus a visible summary.
                relativeLayout.setVisibility(relativeLayout.getVisibility() == 0 ? 8 : 0);
                RelativeLayout relativeLayout2 = checkOutBinding.summaryContainer;
                relativeLayout2.setVisibility(relativeLayout2.getVisibility() != 0 ? 0 : hidden);
                // Up arrow when the details are now visible, down arrow otherwise.
                checkOutBinding.toggleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                        checkOutBinding.detailsContainer.getVisibility() == 0 ? R.drawable.ic_navigate_up : arrowIcon, 0);
                return;
            case 1:
                PaymentActivity paymentActivity = (PaymentActivity) this.target;
                int paymentInit = PaymentActivity.CLASS_INIT;
                // Goes through the back dispatcher so registered back callbacks get the event.
                paymentActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 2:
                PaymentResultActivity paymentResultActivity = (PaymentResultActivity) this.target;
                int paymentResultInit = PaymentResultActivity.CLASS_INIT;
                // Opens the order history and then finishes, so back does not return to the result
                // screen.
                paymentResultActivity.startActivity(new Intent(paymentResultActivity, OrderHistoryActivity.class));
                paymentResultActivity.finish();
                return;
            case 3:
                HomeFragment homeFragment = (HomeFragment) this.target;
                int homeInit = HomeFragment.DEFAULT_TYPE;
                // Opens a fixed external channel address through the fragment's own `openUrl`.
                homeFragment.openUrl("https://t.me/exampleshop");
                return;
            case 4:
                BrandsActivity brandsActivity = (BrandsActivity) this.target;
                int brandsInit = BrandsActivity.CLASS_INIT;
                brandsActivity.finish();
                return;
            case 5:
                ProductDetailBinding productDetailBinding = (ProductDetailBinding) this.target;
                int detailBindingInit = ProductDetailActivity.CLASS_INIT;
                TableLayout tableLayout = productDetailBinding.specTable;
                tableLayout.setVisibility(tableLayout.getVisibility() != 0 ? 0 : hidden);
                // The arrow on the stock text follows the spec table's new visibility.
                productDetailBinding.stockText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                        productDetailBinding.specTable.getVisibility() == 0 ? R.drawable.ic_navigate_up : arrowIcon, 0);
                // 66 is `View.FOCUS_RIGHT`, so the tab strip is scrolled fully to the right edge.
                productDetailBinding.tabScroll.fullScroll(66);
                // A follow-up step on the same binding is posted to run 50 ms later on the scroll
                // view.
                productDetailBinding.tabScroll.postDelayed(new androidx.activity.d(productDetailBinding, 3), 50L);
                return;
            case 6:
                ProductDetailActivity productDetailActivity = (ProductDetailActivity) this.target;
                int detailActivityInit = ProductDetailActivity.CLASS_INIT;
                MainActivity mainActivity = MainActivity.instance;
                // Tells `MainActivity` to select the cart tab when it resumes.
                MainActivity.Companion.setSelectCartOnResume(true);
                Intent intent = new Intent(productDetailActivity, MainActivity.class);
                intent.putExtra("text", "from_detail_activity");
                // `FLAG_ACTIVITY_CLEAR_TOP` reuses an existing `MainActivity` and clears the
                // activities above it instead of stacking a new one.
                intent.setFlags(67108864);
                productDetailActivity.startActivity(intent);
                // The same "from_detail_activity" marker is sent both as an intent extra and on
                // the message bus before this screen finishes.
                MessageBus.getDefault().post("from_detail_activity");
                productDetailActivity.finish();
                return;
            case 7:
                AddCommentActivity addCommentActivity = (AddCommentActivity) this.target;
                int addCommentInit = AddCommentActivity.CLASS_INIT;
                // The comment must be longer than two characters; for example, "ok" is rejected
                // with an info message, while "good" is sent.
                if (addCommentActivity.getViewModel().commentText.length() > 2) {
                    AddCommentViewModel viewModel = addCommentActivity.getViewModel();
                    viewModel.loading.setValue(Boolean.TRUE);
                    ShopApi shopApi = viewModel.api;
                    String comment = viewModel.commentText;
                    String fullName = viewModel.user.getFullName();
                    // The email is read through a delegated property, passing the view model and
                    // the first entry of its property array.
                    String email = (String) viewModel.emailProperty.getValue(viewModel, AddCommentViewModel.properties[0]);
                    String rating = String.valueOf(viewModel.rating);
                    String userId = AppSession.token;
                    // A missing session token is sent as the user id "0"; the request is given the
                    // I/O scheduler here and the main-thread scheduler next.
                    i_2 call = shopApi.insertComment("new", userId == null ? "0" : userId, comment, fullName, email, rating, "1.4.2").f(Schedulers.io());
                    Scheduler mainScheduler = AndroidSchedulers.mainThread();
                    TaskDispatcher dispatcher = new TaskDispatcher(viewModel, 10);
                    ta.a_2 disposables = viewModel.disposables;
                    CommentResultConsumer resultConsumer = new CommentResultConsumer(viewModel, disposables);
                    try {
                        // Both stages share the same failure rule: a `NullPointerException`
                        // propagates unchanged, and any other throwable goes to `m_2.j0` and is
                        // rethrown wrapped in a `NullPointerException`.
                        i_2 observed = call.c(mainScheduler).b(dispatcher);
                        try {
                            observed.d(resultConsumer);
                            return;
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable th) {
                            androidx.activity.m_2.j0(th);
                            NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                            nullPointerException.initCause(th);
                            throw nullPointerException;
                        }
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable th) {
                        androidx.activity.m_2.j0(th);
                        NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                        nullPointerException.initCause(th);
                        throw nullPointerException;
                    }
                } else {
                    String string = addCommentActivity.getString(R.string.please_add_your_comment);
                    // Reached for comments of two characters or fewer; no request is sent.
                    MessageHost.Defaults.showInfo(addCommentActivity, string, 0, 2, null);
                    return;
                }
            case 8:
                CommentListActivity commentListActivity = (CommentListActivity) this.target;
                int commentListInit = CommentListActivity.CLASS_INIT;
                Intent intent2 = new Intent(commentListActivity, AddCommentActivity.class);
                // Passes the product id as a string extra named "id".
                intent2.putExtra("id", String.valueOf(commentListActivity.getViewModel().productId));
                commentListActivity.startActivity(intent2);
                return;
            case 9:
                HamyariActivity melrivanActivity = (HamyariActivity) this.target;
                int melrivanInit = HamyariActivity.CLASS_INIT;
                ProductDetailViewModel cartViewModel = melrivanActivity.getViewModel();
                Object product = melrivanActivity.getViewModel().product.getValue();
                // An empty product LiveData throws here, before anything is added; otherwise
                // exactly one unit goes to the cart.
                Objects.requireNonNull(product);
                cartViewModel.addToCart((Product) product, 1);
                return;
            case 10:
                ActivityImageViewBinding activityImageViewBinding = (ActivityImageViewBinding) this.target;
                int imageViewInit = ImageViewActivity.CLASS_INIT;
                ViewPager2 pager = activityImageViewBinding.viewPager2;
                // Steps one page back; `ViewPager2` clamps the index, so on the first page the
                // pager does not move.
                pager.setCurrentItem(pager.getCurrentItem() - 1, true);
                return;
            case 11:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                int profileInit = ProfileFragment.CLASS_INIT;
                profileFragment.startActivity(new Intent(profileFragment.requireContext(), FAQActivity.class));
                return;
            case 12:
                AuthActivity authActivity = (AuthActivity) this.target;
                int authInit = AuthActivity.CLASS_INIT;
                authActivity.finish();
                return;
            default:
                // Any `action` other than 0 to 12 ends up here.
                LoginStep3Binding loginStep3Binding = (LoginStep3Binding) this.target;
                int loginInit = LoginStep3Fragment.ARG_POSITION;
                EditText field;
                int icon;
                // The simple class name tells whether the field is masked. A mask is replaced by
                // plain single-line text with the "visibility off" icon, and plain text is masked
                // again with the eye icon.
                if (loginStep3Binding.passwordField.getTransformationMethod().getClass().getSimpleName().equals("PasswordTransformationMethod")) {
                    loginStep3Binding.passwordField.setTransformationMethod(new SingleLineTransformationMethod());
                    field = loginStep3Binding.passwordField;
                    icon = R.drawable.ic_baseline_visibility_off_24;
                } else {
                    loginStep3Binding.passwordField.setTransformationMethod(new PasswordTransformationMethod());
                    field = loginStep3Binding.passwordField;
                    icon = R.drawable.ic_baseline_eye_24;
                }
                field.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon, 0);
                EditText editText = loginStep3Binding.passwordField;
                // Moves the cursor to the end of the text after the transformation changes.
                editText.setSelection(editText.getText().length());
                return;
        }
    }
}
