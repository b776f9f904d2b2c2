/*
 * Shows the subscription purchase screen: four plan rows, a status line and a buy button, all
 * wired to a BuySubscriptionViewModel. onCreate inflates the layout and checks every required
 * child view in a fixed order. It builds the binding from those views, then registers click
 * listeners, checked-change listeners and LiveData observers. The view model is resolved lazily,
 * on the first getViewModel call inside onCreate. Plan LiveData feed the PlanPriceBinder classes,
 * the status LiveData feeds SubscriptionStatusUpdater, and the pay-dialog LiveData feeds
 * PaymentDialogShower, which opens the payment dialog.
 */
package shop.hyperonline.ui.profile.subscription;

import actions.ActivityClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;

import clicks.BindingClickHandler;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.shop.ui.BaseActivity;
import common.BindingClickListener;
import common.BindingViewModelClickListener;
import common.LoadingDialog;
import common.ViewUtils;

import content.ResourceCompat;

import databinding.ActivityBuySubscriptionBinding;

import functions.Function1;

import jvm.Lambda;

import kotlin.LazyKt;

import listeners.BindingItemListener;

import shared.BindingClickAction;
import shared.CallbackObserver;
import shared.DelegatingObserver;
import shared.ForwardingObserver;
import shared.FunctionObserver;
import shared.InvokingObserver;
import shared.LambdaObserver;
import shared.RelayObserver;

import shop.hyperonline.R;

import kotlin.Lazy;
import stdlib.Unit;

import subscriptions.BuySubscriptionViewModel;
import subscriptions.OneMonthCheckedListener;
import subscriptions.OneYearCheckedListener;
import subscriptions.SixMonthCheckedListener;
import subscriptions.ThreeMonthCheckedListener;

/**
 * Every LiveData observer registered below uses this activity as its lifecycle owner. Updates
 * therefore arrive only while the activity is at least started, and the observers are dropped when
 * it is destroyed.
 */
public final class BuySubscriptionActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    /**
     * Built in onCreate from the checked child views and null before that. It stays null if a
     * required view is missing, because onCreate throws before the assignment.
     */
    public ActivityBuySubscriptionBinding binding;
    /**
     * Lazy holder whose initializer is SubscriptionViewModelLazy. Its value is cast to
     * BuySubscriptionViewModel in getViewModel.
     */
    public final Lazy viewModel;

    /**
     * Only creates the lazies and resolves nothing yet. ComponentActivity.getViewModelStore throws
     * while the activity is not attached to its Application, so the store providers must run later
     * than construction.
     */
    public BuySubscriptionActivity() {
        ViewModelStoreProviderA storeProvider = new ViewModelStoreProviderA(this);
        // LazyThreadSafetyMode.NONE skips locking, so the value must be read from a single thread.
        // Here that is the main thread, from onCreate onward.
        viewModel = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SubscriptionViewModelLazy(this, storeProvider));
        ViewModelStoreProviderB paymentStoreProvider = new ViewModelStoreProviderB(this);
        // the payment view model lazy is created but not kept
        LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PaymentViewModelLazy(this, paymentStoreProvider));
    }

    /**
     * The first call runs SubscriptionViewModelLazy, which gets its store owner from
     * ViewModelStoreProviderA. Later calls return the cached value. The cast throws
     * ClassCastException if the lazy yields any other type.
     */
    public final BuySubscriptionViewModel getViewModel() {
        return (BuySubscriptionViewModel) this.viewModel.getValue();
    }

    /**
     * A selected row gets the green pair of drawables and an unselected row the plain pair.
     * parentView takes the full-row background and checkboxView the left-side one. Both drawables
     * are looked up again on every call; nothing is cached.
     */
    public final void updateItemBackgrounds(boolean isSelected, View parentView, View checkboxView) {
        if (isSelected) {
            parentView.setBackground(ResourceCompat.DrawableAccess.getDrawable(this, R.drawable.bg_buy_subscription_item_view_green));
            checkboxView.setBackground(ResourceCompat.DrawableAccess.getDrawable(this, R.drawable.bg_buy_subscription_item_view_left_green));
        } else {
            parentView.setBackground(ResourceCompat.DrawableAccess.getDrawable(this, R.drawable.bg_buy_subscription_item_view));
            checkboxView.setBackground(ResourceCompat.DrawableAccess.getDrawable(this, R.drawable.bg_buy_subscription_item_view_left));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and not attached, so the returned view is the layout's own root.
        // That root is later cast to CoordinatorLayout and passed to setContentView.
        View layoutView = getLayoutInflater().inflate(R.layout.activity_buy_subscription, null, false);
        // missingId always holds the id of the lookup currently being checked. When a lookup
        // returns null, control falls through to the throw at the end, and the exception names
        // exactly that id.
        int missingId = R.id.appbar;
        // The app bar is only checked for presence and is not passed to the binding. The nested
        // scroll view and the toolbar title further down are treated the same way.
        if (((AppBarLayout) views.ViewLookup.findChildViewById(R.id.appbar, layoutView)) != null) {
            missingId = R.id.back_btn;
            // The back button is kept, because the binding receives it and onCreate later attaches
            // its click listener.
            ImageView backButton = (ImageView) views.ViewLookup.findChildViewById(R.id.back_btn, layoutView);
            if (backButton != null) {
                missingId = R.id.buy_subscription_btn;
                // The buy button is kept for the binding and receives the purchase click listener
                // after setup.
                ExtendedFloatingActionButton buyButton = (ExtendedFloatingActionButton) views.ViewLookup.findChildViewById(R.id.buy_subscription_btn, layoutView);
                if (buyButton != null) {
                    missingId = R.id.mNestedScrollView;
                    if (((NestedScrollView) views.ViewLookup.findChildViewById(R.id.mNestedScrollView, layoutView)) != null) {
                        // The one-month row's seven views are checked in this order: checkbox, row
                        // layout, previous price, price, title and two plain views. Each later row
                        // repeats the same seven checks.
                        missingId = R.id.one_mount_subscription_cb;
                        CheckBox oneMonthCheckBox = (CheckBox) views.ViewLookup.findChildViewById(R.id.one_mount_subscription_cb, layoutView);
                        if (oneMonthCheckBox != null) {
                            missingId = R.id.one_mount_subscription_item;
                            LinearLayout oneMonthItem = (LinearLayout) views.ViewLookup.findChildViewById(R.id.one_mount_subscription_item, layoutView);
                            if (oneMonthItem != null) {
                                missingId = R.id.one_mount_subscription_prev_price_tv;
                                TextView oneMonthPrevPrice = (TextView) views.ViewLookup.findChildViewById(R.id.one_mount_subscription_prev_price_tv, layoutView);
                                if (oneMonthPrevPrice != null) {
                                    missingId = R.id.one_mount_subscription_price_tv;
                                    TextView oneMonthPrice = (TextView) views.ViewLookup.findChildViewById(R.id.one_mount_subscription_price_tv, layoutView);
                                    if (oneMonthPrice != null) {
                                        missingId = R.id.one_mount_subscription_title_tv;
                                        TextView oneMonthTitle = (TextView) views.ViewLookup.findChildViewById(R.id.one_mount_subscription_title_tv, layoutView);
                                        if (oneMonthTitle != null) {
                                            missingId = R.id.one_mount_subscription_view1;
                                            View currentView = views.ViewLookup.findChildViewById(R.id.one_mount_subscription_view1, layoutView);
                                            if (currentView != null) {
                                                missingId = R.id.one_mount_subscription_view2;
                                                View currentCheck_view = views.ViewLookup.findChildViewById(R.id.one_mount_subscription_view2, layoutView);
                                                if (currentCheck_view != null) {
                                                    // The one-year row comes second in the check order,
                                                    // ahead of the six-month and three-month rows.
                                                    missingId = R.id.one_year_subscription_cb;
                                                    CheckBox oneYearCheckBox = (CheckBox) views.ViewLookup.findChildViewById(R.id.one_year_subscription_cb, layoutView);
                                                    if (oneYearCheckBox != null) {
                                                        missingId = R.id.one_year_subscription_item;
                                                        LinearLayout oneYearItem = (LinearLayout) views.ViewLookup.findChildViewById(R.id.one_year_subscription_item, layoutView);
                                                        if (oneYearItem != null) {
                                                            missingId = R.id.one_year_subscription_prev_price_tv;
                                                            TextView oneYearPrevPrice = (TextView) views.ViewLookup.findChildViewById(R.id.one_year_subscription_prev_price_tv, layoutView);
                                                            if (oneYearPrevPrice != null) {
                                                                missingId = R.id.one_year_subscription_price_tv;
                                                                TextView oneYearPrice = (TextView) views.ViewLookup.findChildViewById(R.id.one_year_subscription_price_tv, layoutView);
                                                                if (oneYearPrice != null) {
                                                                    missingId = R.id.one_year_subscription_title_tv;
                                                                    TextView oneYearTitle = (TextView) views.ViewLookup.findChildViewById(R.id.one_year_subscription_title_tv, layoutView);
                                                                    if (oneYearTitle != null) {
                                                                        missingId = R.id.one_year_subscription_view1;
                                                                        View oneYearSubscription = views.ViewLookup.findChildViewById(R.id.one_year_subscription_view1, layoutView);
                                                                        if (oneYearSubscription != null) {
                                                                            missingId = R.id.one_year_subscription_view2;
                                                                            View oneYearSubscription2 = views.ViewLookup.findChildViewById(R.id.one_year_subscription_view2, layoutView);
                                                                            if (oneYearSubscription2 != null) {
                                                                                // The six-month row's seven views, checked in the
                                                                                // same order as the other rows.
                                                                                missingId = R.id.six_mount_subscription_cb;
                                                                                CheckBox sixMonthCheckBox = (CheckBox) views.ViewLookup.findChildViewById(R.id.six_mount_subscription_cb, layoutView);
                                                                                if (sixMonthCheckBox != null) {
                                                                                    missingId = R.id.six_mount_subscription_item;
                                                                                    LinearLayout sixMonthItem = (LinearLayout) views.ViewLookup.findChildViewById(R.id.six_mount_subscription_item, layoutView);
                                                                                    if (sixMonthItem != null) {
                                                                                        missingId = R.id.six_mount_subscription_prev_price_tv;
                                                                                        TextView sixMonthPrevPrice = (TextView) views.ViewLookup.findChildViewById(R.id.six_mount_subscription_prev_price_tv, layoutView);
                                                                                        if (sixMonthPrevPrice != null) {
                                                                                            missingId = R.id.six_mount_subscription_price_tv;
                                                                                            TextView sixMonthPrice = (TextView) views.ViewLookup.findChildViewById(R.id.six_mount_subscription_price_tv, layoutView);
                                                                                            if (sixMonthPrice != null) {
                                                                                                missingId = R.id.six_mount_subscription_title_tv;
                                                                                                TextView sixMonthTitle = (TextView) views.ViewLookup.findChildViewById(R.id.six_mount_subscription_title_tv, layoutView);
                                                                                                if (sixMonthTitle != null) {
                                                                                                missingId = R.id.six_mount_subscription_view1;
                                                                                                View sixMonthSubscription = views.ViewLookup.findChildViewById(R.id.six_mount_subscription_view1, layoutView);
                                                                                                if (sixMonthSubscription != null) {
                                                                                                missingId = R.id.six_mount_subscription_view2;
                                                                                                View sixMonthSubscription2 = views.ViewLookup.findChildViewById(R.id.six_mount_subscription_view2, layoutView);
                                                                                                if (sixMonthSubscription2 != null) {
                                                                                                // The status text is checked between the six-month
                                                                                                // and three-month rows. The check order only decides
                                                                                                // which id gets reported when several views are
                                                                                                // missing at once.
                                                                                                missingId = R.id.sub_info_tv;
                                                                                                TextView subInfo = (TextView) views.ViewLookup.findChildViewById(R.id.sub_info_tv, layoutView);
                                                                                                if (subInfo != null) {
                                                                                                // The three-month row is checked last among the
                                                                                                // rows.
                                                                                                missingId = R.id.three_mount_subscription_cb;
                                                                                                CheckBox threeMonthCheckBox = (CheckBox) views.ViewLookup.findChildViewById(R.id.three_mount_subscription_cb, layoutView);
                                                                                                if (threeMonthCheckBox != null) {
                                                                                                missingId = R.id.three_mount_subscription_item;
                                                                                                LinearLayout threeMonthItem = (LinearLayout) views.ViewLookup.findChildViewById(R.id.three_mount_subscription_item, layoutView);
                                                                                                if (threeMonthItem != null) {
                                                                                                missingId = R.id.three_mount_subscription_prev_price_tv;
                                                                                                TextView threeMonthPrevPrice = (TextView) views.ViewLookup.findChildViewById(R.id.three_mount_subscription_prev_price_tv, layoutView);
                                                                                                if (threeMonthPrevPrice != null) {
                                                                                                missingId = R.id.three_mount_subscription_price_tv;
                                                                                                TextView threeMonthPrice = (TextView) views.ViewLookup.findChildViewById(R.id.three_mount_subscription_price_tv, layoutView);
                                                                                                if (threeMonthPrice != null) {
                                                                                                missingId = R.id.three_mount_subscription_title_tv;
                                                                                                TextView threeMonthTitle = (TextView) views.ViewLookup.findChildViewById(R.id.three_mount_subscription_title_tv, layoutView);
                                                                                                if (threeMonthTitle != null) {
                                                                                                missingId = R.id.three_mount_subscription_view1;
                                                                                                View threeMonthSubscription = views.ViewLookup.findChildViewById(R.id.three_mount_subscription_view1, layoutView);
                                                                                                if (threeMonthSubscription != null) {
                                                                                                missingId = R.id.three_mount_subscription_view2;
                                                                                                View threeMonthSubscription2 = views.ViewLookup.findChildViewById(R.id.three_mount_subscription_view2, layoutView);
                                                                                                if (threeMonthSubscription2 != null) {
                                                                                                missingId = R.id.title_toolbar;
                                                                                                // The toolbar title is checked for presence only and
                                                                                                // is not passed on.
                                                                                                if (((TextView) views.ViewLookup.findChildViewById(R.id.title_toolbar, layoutView)) != null) {
                                                                                                    // Reached only when every lookup succeeded. The cast
                                                                                                    // assumes the layout root is a CoordinatorLayout and
                                                                                                    // throws ClassCastException otherwise.
                                                                                                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) layoutView;
                                                                                                    // The argument order must match the binding
                                                                                                    // constructor. It runs root, back button, buy
                                                                                                    // button, then the one-month and one-year rows
                                                                                                    // (seven views each), the six-month row, the status
                                                                                                    // text and finally the three-month row: 32 arguments
                                                                                                    // in all.
                                                                                                    this.binding = new ActivityBuySubscriptionBinding(coordinatorLayout, backButton, buyButton, oneMonthCheckBox, oneMonthItem, oneMonthPrevPrice, oneMonthPrice, oneMonthTitle, currentView, currentCheck_view, oneYearCheckBox, oneYearItem, oneYearPrevPrice, oneYearPrice, oneYearTitle, oneYearSubscription, oneYearSubscription2, sixMonthCheckBox, sixMonthItem, sixMonthPrevPrice, sixMonthPrice, sixMonthTitle, sixMonthSubscription, sixMonthSubscription2, subInfo, threeMonthCheckBox, threeMonthItem, threeMonthPrevPrice, threeMonthPrice, threeMonthTitle, threeMonthSubscription, threeMonthSubscription2);
                                                                                                    // The same root that the binding wraps becomes the
                                                                                                    // content view, so every binding field refers to a
                                                                                                    // view that is actually on screen.
                                                                                                    setContentView(coordinatorLayout);
                                                                                                    ActivityBuySubscriptionBinding activityBinding = this.binding;
                                                                                                    // First access to the view model in this activity;
                                                                                                    // this call resolves the lazy.
                                                                                                    BuySubscriptionViewModel viewModel = getViewModel();
                                                                                                    // ActivityClickListener receives this activity and a
                                                                                                    // constant argument. What happens on a click is
                                                                                                    // defined in that class.
                                                                                                    ActivityClickListener productClickListener = new ActivityClickListener(14, this);
                                                                                                    activityBinding.backBtn.setOnClickListener(productClickListener);
                                                                                                    // Each status emission goes to
                                                                                                    // SubscriptionStatusUpdater, which rewrites the
                                                                                                    // status text and its colour.
                                                                                                    LiveData statusLiveData = viewModel.subscriptionStatus;
                                                                                                    SubscriptionStatusUpdater statusObserver = new SubscriptionStatusUpdater(activityBinding, this);
                                                                                                    // CallbackObserver adapts the Function1 to a
                                                                                                    // LiveData observer, since observe accepts only an
                                                                                                    // Observer.
                                                                                                    statusLiveData.observe(this, new CallbackObserver(21, statusObserver));
                                                                                                    LiveData paymentLiveData = viewModel.showPayDialog;
                                                                                                    // PaymentDialogShower opens the payment dialog only
                                                                                                    // when take() on the emitted event yields true. An
                                                                                                    // event with no pending true value shows nothing.
                                                                                                    PaymentDialogShower paymentDialog = new PaymentDialogShower(viewModel, this);
                                                                                                    paymentLiveData.observe(this, new FunctionObserver(25, paymentDialog));
                                                                                                    // The buy button listener holds the binding, the
                                                                                                    // view model and this activity. The purchase step
                                                                                                    // itself lives in BindingViewModelClickListener.
                                                                                                    BindingViewModelClickListener buyClickListener = new BindingViewModelClickListener(activityBinding, viewModel, this, 3);
                                                                                                    activityBinding.buySubscriptionBtn.setOnClickListener(buyClickListener);
                                                                                                    LiveData loadingLiveData = viewModel.loading;
                                                                                                    // Local Function1 that passes each loading flag to
                                                                                                    // LoadingDialog together with this activity, so the
                                                                                                    // dialog follows the view model's loading state.
                                                                                                    final class BooleanObserver extends Lambda implements Function1 {
                                                                                                        @Override
                                                                                                        public final Object invoke(Object o) {
                                                                                                            Boolean it = (Boolean) o;
                                                                                                            // Unboxing throws NullPointerException on a null
                                                                                                            // value, so the loading LiveData must only carry
                                                                                                            // true or false.
                                                                                                            boolean isLoading = it;
                                                                                                            // Called on every emission, including repeated
                                                                                                            // values that are equal to the previous one.
                                                                                                            LoadingDialog.Companion.show(BuySubscriptionActivity.this, isLoading);
                                                                                                            return Unit.INSTANCE;
                                                                                                        }

                                                                                                        public BooleanObserver() {
                                                                                                            // Arity 1 for the Lambda base, matching invoke's
                                                                                                            // single argument.
                                                                                                            super(1);
                                                                                                        }
                                                                                                    }
                                                                                                    BooleanObserver booleanObserver = new BooleanObserver();
                                                                                                    // Observed with this activity as owner, like every
                                                                                                    // other observer registered in onCreate.
                                                                                                    loadingLiveData.observe(this, new LambdaObserver(23, booleanObserver));
                                                                                                    // Each plan row gets the same three things: a click
                                                                                                    // effect on the row, a checked-change listener on
                                                                                                    // its checkbox holding the activity, binding and
                                                                                                    // view model, and a row click listener holding the
                                                                                                    // binding.
                                                                                                    View firstOneMonthSubscriptionView = activityBinding.oneMountSubscriptionItem;
                                                                                                    ViewUtils.applyClickEffect(firstOneMonthSubscriptionView);
                                                                                                    OneMonthCheckedListener oneMonthCheckedListener = new OneMonthCheckedListener(this, activityBinding, viewModel);
                                                                                                    activityBinding.oneMountSubscriptionCb.setOnCheckedChangeListener(oneMonthCheckedListener);
                                                                                                    firstOneMonthSubscriptionView.setOnClickListener(new BindingClickListener(11, activityBinding));
                                                                                                    // The three-month, six-month and one-year rows below
                                                                                                    // follow the same pattern. Only the listener classes
                                                                                                    // and their constant arguments differ.
                                                                                                    View threeMonthSubscriptionView = activityBinding.threeMountSubscriptionItem;
                                                                                                    ViewUtils.applyClickEffect(threeMonthSubscriptionView);
                                                                                                    ThreeMonthCheckedListener threeMonthCheckedListener = new ThreeMonthCheckedListener(this, activityBinding, viewModel);
                                                                                                    activityBinding.threeMountSubscriptionCb.setOnCheckedChangeListener(threeMonthCheckedListener);
                                                                                                    threeMonthSubscriptionView.setOnClickListener(new BindingClickHandler(14, activityBinding));
                                                                                                    View sixthSubscriptionView = activityBinding.sixMountSubscriptionItem;
                                                                                                    ViewUtils.applyClickEffect(sixthSubscriptionView);
                                                                                                    SixMonthCheckedListener sixMonthCheckedListener = new SixMonthCheckedListener(this, activityBinding, viewModel);
                                                                                                    activityBinding.sixMountSubscriptionCb.setOnCheckedChangeListener(sixMonthCheckedListener);
                                                                                                    sixthSubscriptionView.setOnClickListener(new BindingItemListener(9, activityBinding));
                                                                                                    View oneYearSubscriptionView = activityBinding.oneYearSubscriptionItem;
                                                                                                    ViewUtils.applyClickEffect(oneYearSubscriptionView);
                                                                                                    OneYearCheckedListener oneYearCheckedListener = new OneYearCheckedListener(this, activityBinding, viewModel);
                                                                                                    activityBinding.oneYearSubscriptionCb.setOnCheckedChangeListener(oneYearCheckedListener);
                                                                                                    oneYearSubscriptionView.setOnClickListener(new BindingClickAction(13, activityBinding));
                                                                                                    // Each plan LiveData drives one PlanPriceBinder,
                                                                                                    // which writes that row's title and price. The
                                                                                                    // binders are numbered in the order one-month,
                                                                                                    // three-month, six-month, one-year.
                                                                                                    LiveData planOneMonthLiveData = viewModel.oneMonthPlan;
                                                                                                    PlanPriceBinder1 planPriceOneMonthBinder = new PlanPriceBinder1(activityBinding);
                                                                                                    // Each binder is registered through a different
                                                                                                    // observer adapter class with its own constant; the
                                                                                                    // observed LiveData and the binder decide which row
                                                                                                    // changes.
                                                                                                    planOneMonthLiveData.observe(this, new ForwardingObserver(28, planPriceOneMonthBinder));
                                                                                                    LiveData planThreeMonthLiveData = viewModel.threeMonthPlan;
                                                                                                    PlanPriceBinder2 planPriceThreeMonthBinder = new PlanPriceBinder2(activityBinding);
                                                                                                    planThreeMonthLiveData.observe(this, new DelegatingObserver(29, planPriceThreeMonthBinder));
                                                                                                    LiveData planSixMonthLiveData = viewModel.sixMonthPlan;
                                                                                                    PlanPriceBinder3 planPriceSixMonthBinder = new PlanPriceBinder3(activityBinding);
                                                                                                    planSixMonthLiveData.observe(this, new InvokingObserver(26, planPriceSixMonthBinder));
                                                                                                    LiveData planOneYearLiveData = viewModel.oneYearPlan;
                                                                                                    PlanPriceBinder4 planPriceOneYearBinder = new PlanPriceBinder4(activityBinding);
                                                                                                    planOneYearLiveData.observe(this, new RelayObserver(26, planPriceOneYearBinder));
                                                                                                    // Normal exit. Any failed lookup instead falls out
                                                                                                    // of the nested checks and reaches the throw below.
                                                                                                    return;
                                                                                                }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns missingId into its package:type/name form, so the message names
        // the first view that was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(layoutView.getResources().getResourceName(missingId)));
    }
}
