/*
 * Turns a pay-dialog event from BuySubscriptionViewModel into a bottom-anchored payment dialog for
 * the selected plan. invoke maps selectedPlanId to one plan LiveData and its tax LiveData. It
 * computes the payable amount (plan price, less any whole-percentage discount, plus tax) into an
 * IntRef and fills in the price label and the prompt. It then wires the discount-code button to
 * applyDiscount and observes four discount LiveData with the activity as owner. All four are
 * detached when the dialog is dismissed, so every opening registers its own set.
 */
package shop.hyperonline.ui.profile.subscription;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.shop.ui.SingleUse;
import common.ViewUtils;

import dialogs.DialogCancelListener;

import functions.Function1;

import java.math.BigDecimal;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import jvm.Lambda;

import models.SubscriptionPlan;

import shared.ActivityDialogClickListener;
import shared.DialogActivityClickListener;
import shared.ForwardingObserver;
import shared.InvokingObserver;
import shared.LambdaObserver;
import shared.ViewPairClickListener;

import shop.hyperonline.R;

import stdlib.Unit;

import strings.StringConversions;

import subscriptions.BuySubscriptionViewModel;
import subscriptions.DiscountErrorObserver;
import subscriptions.DiscountLoadingObserver;
import subscriptions.DiscountResultObserver;
import subscriptions.DiscountSuccessObserver;
import subscriptions.ObserverBridge;

/**
 * Function1 used as a LiveData callback. It holds the view model, for plan data and discount
 * calls, and the activity, which serves as dialog context and lifecycle owner.
 */
public final class PaymentDialogShower extends Lambda implements Function1 {
    public final BuySubscriptionViewModel viewModel;
    public final BuySubscriptionActivity activity;

    public PaymentDialogShower(BuySubscriptionViewModel viewModel, BuySubscriptionActivity activity) {
        super(1);
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        // A null event is ignored. Otherwise take() is called once, and only a true result leads
        // on to building the dialog.
        SingleUse event = (SingleUse) result;
        if (event != null) {
            Boolean obj = (Boolean) event.take();
            if (obj != null && obj) {
                BuySubscriptionViewModel subscriptionViewModel = this.viewModel;
                SubscriptionPlan plan;
                String sPrice;
                SubscriptionPlan price;
                // A switch on a String compares with equals, so a null selectedPlanId throws
                // NullPointerException. Any id other than the four literals returns without
                // showing a dialog.
                String strA = subscriptionViewModel.selectedPlanId;
                switch (strA) {
                    // Each case reads the current value of one plan LiveData and its matching tax
                    // LiveData. The tax amount is the tax entry's price string, or null when that
                    // LiveData holds no value.
                    case "6681":
                        plan = subscriptionViewModel.oneMonthPlan.getValue();
                        price = subscriptionViewModel.oneMonthTax.getValue();
                        sPrice = price != null ? price.getPrice() : null;
                        break;
                    case "6682":
                        plan = subscriptionViewModel.threeMonthPlan.getValue();
                        price = subscriptionViewModel.threeMonthTax.getValue();
                        sPrice = price != null ? price.getPrice() : null;
                        break;
                    case "6683":
                        plan = subscriptionViewModel.sixMonthPlan.getValue();
                        price = subscriptionViewModel.sixMonthTax.getValue();
                        sPrice = price != null ? price.getPrice() : null;
                        break;
                    case "6684":
                        plan = subscriptionViewModel.oneYearPlan.getValue();
                        price = subscriptionViewModel.oneYearTax.getValue();
                        sPrice = price != null ? price.getPrice() : null;
                        break;
                    default:
                        return Unit.INSTANCE;
                }
                BuySubscriptionActivity buySubscriptionActivity = this.activity;
                // Kept in an IntRef so the discount-button lambda reads the value at click time,
                // and so DiscountResultObserver receives the same box.
                IntRef payablePrice = new IntRef();
                // The dialog uses the activity as its context; every view below is looked up
                // inside the dialog's own layout.
                Dialog dialog = new Dialog(buySubscriptionActivity);
                dialog.setContentView(R.layout.bottom_sheet_dialog_layout_pay_subscription);
                // findViewById returns null for an id absent from the dialog layout, and the first
                // call on that view would then throw.
                Button primaryButton = (Button) dialog.findViewById(R.id.primary_action_btn);
                Button secondaryButton = (Button) dialog.findViewById(R.id.secondary_action_btn);
                ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.discount_progress_bar);
                final Button view_discount_code = (Button) dialog.findViewById(R.id.discount_code_btn);
                TextView textView_price = (TextView) dialog.findViewById(R.id.pay_able_price_tv);
                final EditText editText_discount = (EditText) dialog.findViewById(R.id.discount_code_et);
                secondaryButton.setText(buySubscriptionActivity.getString(R.string.cancel));
                primaryButton.setText(buySubscriptionActivity.getString(R.string.pay));
                final TextView viewTitle = (TextView) dialog.findViewById(R.id.bottom_sheet_message_tv);
                final View view_discount_code_layout = (TextView) dialog.findViewById(R.id.show_discounts_layout_tv);
                final RelativeLayout discount_code_rl = (RelativeLayout) dialog.findViewById(R.id.discount_code_add_rl);
                // Only a discounts value of exactly "0" counts as no discount. A null plan or a
                // null discounts value takes the discount branch instead.
                if (Intrinsics.areEqual(plan != null ? plan.getDiscounts() : null, "0")) {
                    String planPriceText = plan != null ? plan.getPrice() : null;
                    // A missing or unparseable price or tax counts as 0, so the payable amount is
                    // price plus tax. For example, price "1000" with tax "90" gives 1090.
                    Integer planPriceValue = planPriceText != null ? StringConversions.toIntOrNull(planPriceText) : null;
                    int planPrice = planPriceValue != null ? planPriceValue : 0;
                    Integer taxValue = sPrice != null ? StringConversions.toIntOrNull(sPrice) : null;
                    int tax = taxValue != null ? taxValue : 0;
                    payablePrice.element = planPrice + tax;
                    textView_price.setText(ViewUtils.formatPrice(Integer.valueOf(payablePrice.element)));
                    // The prompt shows price and tax as BigDecimal values. A decimal string such
                    // as "12.5" therefore still appears in the text, even though the integer parse
                    // above turned it into 0 in the payable amount.
                    BigDecimal planPriceDecimal = planPriceText != null ? StringConversions.toBigDecimalOrNull(planPriceText) : null;
                    Number shownPlanPrice;
                    if (planPriceDecimal != null) {
                        shownPlanPrice = planPriceDecimal;
                    } else {
                        shownPlanPrice = 0;
                    }
                    Number shownTax = sPrice != null ? StringConversions.toBigDecimalOrNull(sPrice) : null;
                    if (shownTax == null) {
                        shownTax = 0;
                    }
                    // Fixed literals with the plan title, formatted price and formatted tax
                    // inserted between them. A null plan makes string concatenation insert the
                    // word null in the title slot.
                    viewTitle.setText("\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u062e\u0631\u06cc\u062f " + (plan != null ? plan.getTitle() : null) + " \u0628\u0627 \u0642\u06cc\u0645\u062a " + ((Object) ViewUtils.formatPrice(shownPlanPrice)) + " \u0648 \u0645\u0628\u0644\u063a \u0645\u0627\u0644\u06cc\u0627\u062a " + ((Object) ViewUtils.formatPrice(shownTax)) + " \u0647\u0633\u062a\u06cc\u062f\u061f ");
                } else {
                    // Both parses read the same price string. An unparseable price gives 0 for
                    // both, and the discounted price then also comes out as 0.
                    String price23 = plan != null ? plan.getPrice() : null;
                    Integer parsedPrice = price23 != null ? StringConversions.toIntOrNull(price23) : null;
                    int price$1 = parsedPrice != null ? parsedPrice : 0;
                    String price3 = plan != null ? plan.getPrice() : null;
                    Integer parsedPrice3 = price3 != null ? StringConversions.toIntOrNull(price3) : null;
                    int discounts$1 = parsedPrice3 != null ? parsedPrice3 : 0;
                    String value = plan != null ? plan.getDiscounts() : null;
                    // parseInt throws NumberFormatException for a non-numeric discount.
                    // checkNotNull throws when discounts is null, which is always the case for a
                    // null plan.
                    Integer discount = value != null ? Integer.valueOf(Integer.parseInt(value)) : null;
                    Intrinsics.checkNotNull(discount);
                    // The discount is a whole percentage, applied with int arithmetic. For
                    // example, price 999 and discount 15 give 999 - 14985/100 = 999 - 149 = 850.
                    // The product is formed before dividing, so it must fit in an int.
                    int price$2 = price$1 - discount.intValue() * discounts$1 / 100;
                    Integer taxValue = sPrice != null ? StringConversions.toIntOrNull(sPrice) : null;
                    int tax = taxValue != null ? taxValue : 0;
                    // Payable amount is the discounted price plus tax; in the example above, 850 +
                    // 90 = 940.
                    payablePrice.element = tax + price$2;
                    textView_price.setText(ViewUtils.formatPrice(Integer.valueOf(payablePrice.element)));
                    StringBuilder sb = new StringBuilder("\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u062e\u0631\u06cc\u062f ");
                    sb.append(plan != null ? plan.getTitle() : null);
                    sb.append(" \u0628\u0627 \u0642\u06cc\u0645\u062a ");
                    // Unlike the no-discount branch, the prompt here shows the integer discounted
                    // price rather than the plan price parsed as BigDecimal.
                    sb.append((Object) ViewUtils.formatPrice(Integer.valueOf(price$2)));
                    sb.append(" \u0648 \u0645\u0628\u0644\u063a \u0645\u0627\u0644\u06cc\u0627\u062a ");
                    Number shownTax = sPrice != null ? StringConversions.toBigDecimalOrNull(sPrice) : null;
                    if (shownTax == null) {
                        shownTax = 0;
                    }
                    sb.append((Object) ViewUtils.formatPrice(shownTax));
                    sb.append(" \u0647\u0633\u062a\u06cc\u062f\u061f ");
                    viewTitle.setText(sb.toString());
                }
                // Sends the code text as typed and the payable amount held at click time. The
                // outcome comes back through the discount LiveData observed below.
                view_discount_code.setOnClickListener(v -> subscriptionViewModel.applyDiscount(editText_discount.getText().toString(), payablePrice.element));
                // ViewPairClickListener receives the discount-entry container and its label; what
                // the click toggles is defined in that class.
                view_discount_code_layout.setOnClickListener(new ViewPairClickListener(5, discount_code_rl, view_discount_code_layout));
                secondaryButton.setOnClickListener(new ActivityDialogClickListener(5, buySubscriptionActivity, dialog));
                // The activity is the lifecycle owner here, because an android.app.Dialog is not a
                // LifecycleOwner.
                LiveData discountCodeLiveData = buySubscriptionActivity.getViewModel().discountError;
                DiscountErrorObserver discharge_code_error_message_observer = new DiscountErrorObserver(buySubscriptionActivity);
                discountCodeLiveData.observe(buySubscriptionActivity, new LambdaObserver(24, discharge_code_error_message_observer));
                LiveData discountSuccessLiveData = buySubscriptionActivity.getViewModel().discountSuccess;
                DiscountSuccessObserver discharge_code_success_message_observer = new DiscountSuccessObserver(buySubscriptionActivity);
                discountSuccessLiveData.observe(buySubscriptionActivity, new ForwardingObserver(29, discharge_code_success_message_observer));
                LiveData discountLiveData = buySubscriptionActivity.getViewModel().discountResult;
                // Receives the discount button, price label, payable IntRef, activity, code field
                // and pay button, so its reaction to a result can reach all of them.
                DiscountResultObserver discharge_code_observer = new DiscountResultObserver(view_discount_code, textView_price, payablePrice, buySubscriptionActivity, editText_discount, primaryButton);
                discountLiveData.observe(buySubscriptionActivity, new ObserverBridge(0, discharge_code_observer));
                LiveData currentPriceDiscount_liveData = buySubscriptionActivity.getViewModel().discountLoading;
                // Receives the discount button and the progress bar together with the activity.
                DiscountLoadingObserver send_discharge_code_get_observer = new DiscountLoadingObserver(buySubscriptionActivity, view_discount_code, progressBar);
                currentPriceDiscount_liveData.observe(buySubscriptionActivity, new InvokingObserver(27, send_discharge_code_get_observer));
                // They are removed when the dialog closes; nothing else observes these four.
                dialog.setOnDismissListener(d -> {
                    // removeObservers with the activity as owner clears every observer bound to
                    // that owner on each LiveData. Reopening the dialog therefore starts again
                    // from exactly one set.
                    discountCodeLiveData.removeObservers(buySubscriptionActivity);
                    discountSuccessLiveData.removeObservers(buySubscriptionActivity);
                    discountLiveData.removeObservers(buySubscriptionActivity);
                    currentPriceDiscount_liveData.removeObservers(buySubscriptionActivity);
                });
                // The pay button listener holds the dialog and the activity; the payment step
                // itself is defined in DialogActivityClickListener.
                primaryButton.setOnClickListener(new DialogActivityClickListener(5, dialog, buySubscriptionActivity));
                // Not cancelable, so a back press or an outside touch does not close it. The
                // cancel listener runs only on an explicit cancel() call.
                dialog.setCancelable(false);
                dialog.setOnCancelListener(new DialogCancelListener(1));
                dialog.show();
                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    // match parent width, wrap content height
                    dialogWindow.setLayout(-1, -2);
                }
                Window dialogWindow2 = dialog.getWindow();
                if (dialogWindow2 != null) {
                    // Colour 0 is fully transparent, so the window draws no background of its own
                    // behind the layout.
                    dialogWindow2.setBackgroundDrawable(new ColorDrawable(0));
                }
                Window dialogWindow3 = dialog.getWindow();
                WindowManager.LayoutParams layoutParams = dialogWindow3 != null ? dialogWindow3.getAttributes() : null;
                if (layoutParams != null) {
                    // Assigns the bottom sheet animation style to the window attributes.
                    layoutParams.windowAnimations = R.style.BottomSheetAnim;
                }
                Window dialogWindow4 = dialog.getWindow();
                if (dialogWindow4 != null) {
                    // Gravity.BOTTOM
                    dialogWindow4.setGravity(80);
                }
            }
        }
        // Returned on every path, including the ones that show no dialog.
        return Unit.INSTANCE;
    }
}
