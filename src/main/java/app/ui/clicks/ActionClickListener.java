/*
 * One click listener whose behavior is chosen by the action number fixed at construction, with
 * target holding the screen or widget it acts on. Action 0 does nothing, 1 dismisses a snackbar, 2
 * opens the user data screen, 3 finishes the payment result screen, and 4 opens a fixed link
 * through the home fragment. Action 5 handles add-to-cart on the product detail screen, and every
 * other value shows the privacy dialog for a checkout fragment. Each branch casts target, so its
 * type must match the action. Any throwable raised in a branch is rethrown unchanged.
 */
package app.ui.clicks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.emoji2.text.l_2;
import androidx.fragment.app.Fragment;

import app.account.password.CheckoutFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import kotlin.text.StringsKt;

import app.shop.ui.MessageHost;

import app.model.Product;
import app.model.ProductFull;

import app.ui.binding.ProductDetailBinding;

import app.cart.NavigationClickListener;

import home.HomeActionClickListener;
import home.MultiActionDialogClickListener;

import app.productdetail.handlers.AddToCartClickListener;
import app.productdetail.handlers.AddToCartConfirmClickListener;
import app.productdetail.handlers.DetailCancelListener;
import app.productdetail.handlers.ProductDetailClickDispatcher;
import app.productdetail.handlers.ProductDetailViewModel;

import app.checkout.CancelListener;

import kotlin.math.MathKt;

import intrinsics.KotlinIntrinsics;

import shop.hyperonline.R;
import shop.hyperonline.ui.cart.checkout.CheckOutActivity;
import shop.hyperonline.ui.cart.checkout.PaymentResultActivity;
import shop.hyperonline.ui.home.HomeFragment;
import shop.hyperonline.ui.home.detail.ProductDetailActivity;
import shop.hyperonline.ui.profile.userdata.UserDataActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value outside 0 to 5, negatives included, reaches the
     * checkout privacy dialog.
     */
    public final int action;
    /**
     * Cast to a different class in each branch, so it must be an instance of the class the chosen
     * action expects, or onClick throws ClassCastException.
     */
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every throwable from the branches is caught and passed to sneakyThrow, so the caller
        // sees the original exception type rather than a wrapper.
        try {
            switch (action) {
                case 0: {
                    return;
                }
                case 1: {
                    BaseTransientBottomBar snackbar = (Snackbar) this.target;
                    // The snackbar is held through its BaseTransientBottomBar supertype, which
                    // provides dismiss.
                    KotlinIntrinsics.checkNotNullParameter(snackbar, "$snackbar");
                    snackbar.dismiss();
                    return;
                }
                case 2: {
                    CheckOutActivity activity = (CheckOutActivity) this.target;
                    int value = CheckOutActivity.DEFAULT_TYPE;
                    KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
                    // Starts UserDataActivity on top of checkout without finishing it, so checkout
                    // stays in the back stack.
                    activity.startActivity(new Intent(activity, UserDataActivity.class));
                    return;
                }
                case 3: {
                    PaymentResultActivity activity = (PaymentResultActivity) this.target;
                    int value = PaymentResultActivity.DEFAULT_TYPE;
                    KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
                    // Closes the payment result screen, returning to whatever activity lies
                    // beneath it.
                    activity.finish();
                    return;
                }
                case 4: {
                    HomeFragment homeFragment = (HomeFragment) this.target;
                    int defaultType = HomeFragment.DEFAULT_TYPE;
                    KotlinIntrinsics.checkNotNullParameter(homeFragment, "this$0");
                    // Hands a fixed address to the fragment's openUrl.
                    homeFragment.openUrl("https://www.instagram.com/example_shop/");
                    return;
                }
                case 5: {
                    ProductDetailActivity activity = (ProductDetailActivity) this.target;
                    int value = ProductDetailActivity.DEFAULT_TYPE;
                    KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
                    // A product type must be chosen first; with no selected master id the else
                    // branch shows a prompt and sets an error on the search input instead of
                    // adding anything.
                    if (activity.getViewModel().selectedMasterId != null) {
                        ProductFull productFull = activity.getViewModel().detailLiveData.getValue();
                        // When the detail data has not loaded yet, the click does nothing.
                        if (productFull != null) {
                            String majorshoppingPrice = productFull.getMajorshopping_price();
                            // A product with no usable major-shopping price (null, blank or the
                            // string "0") goes straight to the cart with quantity 1; otherwise a
                            // bottom sheet offers both the minor and the major purchase.
                            boolean majorShoppingCond = majorshoppingPrice == null || StringsKt.isBlank(majorshoppingPrice) || KotlinIntrinsics.areEqual(productFull.getMajorshopping_price(), "0");
                            if (!majorShoppingCond) {
                                // Each price string is reduced to its digits before parsing.
                                String price = productFull.getPrice();
                                Integer priceInt;
                                if (price != null) {
                                    StringBuilder builder = new StringBuilder();
                                    int length = price.length();
                                    for (int index = 0; index < length; index++) {
                                        char charAt = price.charAt(index);
                                        // Only digits are kept, so "12,500" becomes 12500 and a
                                        // decimal point is dropped as well, turning "12.5" into
                                        // 125; with no digits, parseInt throws
                                        // NumberFormatException.
                                        if (Character.isDigit(charAt)) {
                                            builder.append(charAt);
                                        }
                                    }
                                    String digits = builder.toString();
                                    KotlinIntrinsics.checkNotNullExpressionValue(digits, "filterTo(StringBuilder(), predicate).toString()");
                                    // A digit run above Integer.MAX_VALUE also makes parseInt
                                    // throw NumberFormatException.
                                    priceInt = Integer.parseInt(digits);
                                } else {
                                    priceInt = null;
                                }
                                // The major-shopping price gets the same digit filtering; it is
                                // already known to be non-blank and not "0".
                                String priceMiniMall = productFull.getMajorshopping_price();
                                Integer priceMiniMallInt;
                                if (priceMiniMall != null) {
                                    StringBuilder builder = new StringBuilder();
                                    int length = priceMiniMall.length();
                                    for (int index = 0; index < length; index++) {
                                        char charAt = priceMiniMall.charAt(index);
                                        if (Character.isDigit(charAt)) {
                                            builder.append(charAt);
                                        }
                                    }
                                    String digits = builder.toString();
                                    KotlinIntrinsics.checkNotNullExpressionValue(digits, "filterTo(StringBuilder(), predicate).toString()");
                                    priceMiniMallInt = Integer.parseInt(digits);
                                } else {
                                    priceMiniMallInt = null;
                                }
                                // Integer division truncates: price 12000 and major-shopping price
                                // 10500 give (1500 * 100) / 12000 = 12, not 12.5; a price that
                                // parses to 0 throws ArithmeticException here.
                                int discountPercent = ((priceInt.intValue() - priceMiniMallInt.intValue()) * 100) / priceInt.intValue();
                                // The minor price shown is the price less discounts percent of it;
                                // for example, price 12000 with discounts "10" gives 12000 - 10 *
                                // 12000 / 100 = 10800, and the result goes to l_2.o.
                                String minorPrice = productFull.getPrice();
                                SpannableString minorPriceText;
                                if (minorPrice != null) {
                                    StringBuilder builder = new StringBuilder();
                                    int length = minorPrice.length();
                                    for (int index = 0; index < length; index++) {
                                        char charAt = minorPrice.charAt(index);
                                        if (Character.isDigit(charAt)) {
                                            builder.append(charAt);
                                        }
                                    }
                                    String digits = builder.toString();
                                    KotlinIntrinsics.checkNotNullExpressionValue(digits, "filterTo(StringBuilder(), predicate).toString()");
                                    // This is the same price string parsed again, widened to float
                                    // so the subtraction below is done in float.
                                    float minorPriceValue = Integer.parseInt(digits);
                                    // Float.parseFloat needs discounts to be numeric text; null
                                    // throws NullPointerException and other text throws
                                    // NumberFormatException.
                                    float discount = Float.parseFloat(productFull.getDiscounts());
                                    String basePrice = productFull.getPrice();
                                    Integer basePriceInt;
                                    if (basePrice != null) {
                                        StringBuilder baseBuilder = new StringBuilder();
                                        int baseLength = basePrice.length();
                                        for (int index = 0; index < baseLength; index++) {
                                            char charAt = basePrice.charAt(index);
                                            if (Character.isDigit(charAt)) {
                                                baseBuilder.append(charAt);
                                            }
                                        }
                                        String baseDigits = baseBuilder.toString();
                                        KotlinIntrinsics.checkNotNullExpressionValue(baseDigits, "filterTo(StringBuilder(), predicate).toString()");
                                        // basePriceInt again comes from getPrice, so it equals the
                                        // value parsed above.
                                        basePriceInt = Integer.parseInt(baseDigits);
                                    } else {
                                        basePriceInt = null;
                                    }
                                    // discount * basePriceInt is evaluated before the division by
                                    // 100, all in float, so fractions of a unit are kept.
                                    minorPriceText = l_2.o(minorPriceValue - discount * basePriceInt.intValue() / 100, 0.0F, 2);
                                } else {
                                    minorPriceText = null;
                                }
                                String formattedMinorPrice = minorPriceText.toString();
                                KotlinIntrinsics.checkNotNullExpressionValue(formattedMinorPrice, "price?.filter { char -> \u2026atPrice(it1) }.toString()");
                                String majorPrice = productFull.getMajorshopping_price();
                                SpannableString majorPriceText;
                                if (majorPrice != null) {
                                    StringBuilder builder = new StringBuilder();
                                    int length = majorPrice.length();
                                    for (int index = 0; index < length; index++) {
                                        char charAt = majorPrice.charAt(index);
                                        if (Character.isDigit(charAt)) {
                                            builder.append(charAt);
                                        }
                                    }
                                    String digits = builder.toString();
                                    KotlinIntrinsics.checkNotNullExpressionValue(digits, "filterTo(StringBuilder(), predicate).toString()");
                                    // The major-shopping price is shown after the same digit
                                    // filtering, with no discount applied to it.
                                    majorPriceText = l_2.o(Integer.parseInt(digits), 0.0F, 2);
                                } else {
                                    majorPriceText = null;
                                }
                                String formattedMajorPrice = majorPriceText.toString();
                                KotlinIntrinsics.checkNotNullExpressionValue(formattedMajorPrice, "majorshopping_price?.fil\u2026             }.toString()");
                                // Count and stock are parsed as doubles and then truncated toward
                                // zero, so "2.9" becomes 2; both feed the major purchase listeners
                                // below.
                                int majorCount = (int) Double.parseDouble(productFull.getMajorshopping_count());
                                String discountMinor = productFull.getDiscounts();
                                // Holds the truncated percentage computed above as text, for
                                // example "12".
                                String discountMajor = String.valueOf(discountPercent);
                                int stock = (int) Double.parseDouble(productFull.getStock());
                                KotlinIntrinsics.checkNotNullParameter(discountMinor, "minorDiscount");
                                KotlinIntrinsics.checkNotNullParameter(discountMajor, "majorDiscount");
                                // The sheet uses the activity as its context.
                                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
                                bottomSheetDialog.setContentView(R.layout.bottom_sheet_add_to_cart_layout);
                                // findViewById returns null for an id absent from the content
                                // view, so every use below is null-checked.
                                TextView priceMinorTextView = (TextView) bottomSheetDialog.findViewById(R.id.bottom_sheet_minor_price_tv);
                                TextView countMajorTextView = (TextView) bottomSheetDialog.findViewById(R.id.bottom_sheet_major_count_tv);
                                TextView priceMajorTextView = (TextView) bottomSheetDialog.findViewById(R.id.bottom_sheet_major_price_tv);
                                TextView discountPercentMajorTextView = (TextView) bottomSheetDialog.findViewById(R.id.discount_percent_major_tv);
                                TextView discountPercentMinorTextView = (TextView) bottomSheetDialog.findViewById(R.id.discount_minor_percent_tv);
                                Button buyMinorButton = (Button) bottomSheetDialog.findViewById(R.id.bottom_sheet_buy_minor_btn);
                                Button buyMajorButton = (Button) bottomSheetDialog.findViewById(R.id.bottom_sheet_buy_major_btn);
                                View buyMinorView = bottomSheetDialog.findViewById(R.id.bottom_sheet_buy_minor_btn1);
                                View buyMajorView = bottomSheetDialog.findViewById(R.id.bottom_sheet_buy_major_btn1);
                                if (priceMinorTextView != null) {
                                    priceMinorTextView.setText(formattedMinorPrice);
                                }
                                if (countMajorTextView != null) {
                                    // Shows the count, a space, and the localized R.string.number
                                    // text, for example "6 " followed by that label.
                                    countMajorTextView.setText(majorCount + " " + activity.getString(R.string.number));
                                }
                                if (priceMajorTextView != null) {
                                    priceMajorTextView.setText(formattedMajorPrice);
                                }
                                if (discountPercentMajorTextView != null) {
                                    double parsedDiscountMajor = Double.parseDouble(discountMajor);
                                    // Adding 0.49 before rounding pushes any fraction of 0.01 or
                                    // more upward, so 12.3 gives 13; discountMajor is already
                                    // whole, so 12 stays 12%.
                                    String formattedDiscount = MathKt.roundToInt(parsedDiscountMajor + 0.49d) + "%";
                                    discountPercentMajorTextView.setText(formattedDiscount);
                                }
                                int majorDiscountValue = (int) Double.parseDouble(discountMajor);
                                // A major discount of zero or less hides its badge after its text
                                // was set; a major-shopping price above the price, such as 11000
                                // against 10000, gives -10 and is hidden.
                                if (majorDiscountValue <= 0) {
                                    TextView discountMajorTextView = discountPercentMajorTextView;
                                    if (discountMajorTextView != null) {
                                        discountMajorTextView.setVisibility(8);
                                    }
                                }
                                int minorDiscountValue = (int) Double.parseDouble(discountMinor);
                                // The minor badge hides only when the value truncates to exactly
                                // 0, so "0.5" hides it while a negative discount is still shown
                                // with the rounding used above.
                                if (minorDiscountValue == 0) {
                                    TextView discountMinorTextView = discountPercentMinorTextView;
                                    if (discountMinorTextView != null) {
                                        discountMinorTextView.setVisibility(8);
                                    }
                                } else {
                                    TextView discountMinorTextView2 = discountPercentMinorTextView;
                                    if (discountMinorTextView2 != null) {
                                        double parsedDiscountMinor = Double.parseDouble(discountMinor);
                                        String formattedDiscount2 = MathKt.roundToInt(parsedDiscountMinor + 0.49d) + "%";
                                        discountMinorTextView2.setText(formattedDiscount2);
                                    }
                                }
                                if (buyMinorButton != null) {
                                    l_2.s(buyMinorButton);
                                }
                                if (buyMinorButton != null) {
                                    // Each of the four controls gets its own listener holding the
                                    // dialog and the activity; the two major controls also get the
                                    // count and stock.
                                    buyMinorButton.setOnClickListener(new MultiActionDialogClickListener(bottomSheetDialog, activity, 3));
                                }
                                if (buyMajorButton != null) {
                                    l_2.s(buyMajorButton);
                                }
                                if (buyMajorButton != null) {
                                    buyMajorButton.setOnClickListener(new AddToCartConfirmClickListener(majorCount, stock, bottomSheetDialog, activity));
                                }
                                if (buyMinorView != null) {
                                    l_2.s(buyMinorView);
                                }
                                if (buyMinorView != null) {
                                    buyMinorView.setOnClickListener(new HomeActionClickListener(bottomSheetDialog, activity, 1));
                                }
                                if (buyMajorView != null) {
                                    l_2.s(buyMajorView);
                                }
                                if (buyMajorView != null) {
                                    buyMajorView.setOnClickListener(new AddToCartClickListener(majorCount, stock, bottomSheetDialog, activity));
                                }
                                // The sheet is shown before its window is adjusted. After show,
                                // the window is made full width (-1) and wrap-content height (-2),
                                // its background transparent, its animation BottomSheetAnim, and
                                // its gravity bottom (80).
                                bottomSheetDialog.setOnCancelListener(DetailCancelListener.instance);
                                bottomSheetDialog.show();
                                Window window = bottomSheetDialog.getWindow();
                                if (window != null) {
                                    window.setLayout(-1, -2);
                                }
                                Window window2 = bottomSheetDialog.getWindow();
                                if (window2 != null) {
                                    window2.setBackgroundDrawable(new ColorDrawable(0));
                                }
                                Window window3 = bottomSheetDialog.getWindow();
                                WindowManager.LayoutParams layoutParams = window3 != null ? window3.getAttributes() : null;
                                if (layoutParams != null) {
                                    layoutParams.windowAnimations = R.style.BottomSheetAnim;
                                }
                                Window window4 = bottomSheetDialog.getWindow();
                                if (window4 != null) {
                                    window4.setGravity(80);
                                }
                            } else {
                                // This path skips the sheet and adds to the cart directly through
                                // the view model.
                                ProductDetailViewModel productDetailViewModel = activity.getViewModel();
                                Object product = activity.getViewModel().product.getValue();
                                KotlinIntrinsics.checkNotNull(product);
                                // Adds one unit of the product LiveData value, which is passed to
                                // checkNotNull first.
                                productDetailViewModel.addToCart((Product) product, 1);
                            }
                        }
                    } else {
                        MessageHost.MessageHostDefaults.showMessage(activity, activity, null, activity.getString(R.string.please_select_product_type), 0, 10, null);
                        ProductDetailBinding productDetailBinding = activity.binding;
                        // The binding must already be set; otherwise throwUninitialized is called
                        // with its name before searchInput is touched.
                        if (productDetailBinding == null) {
                            KotlinIntrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        productDetailBinding.searchInput.setError(activity.getString(R.string.please_select_product_type));
                    }
                    return;
                }
                default: {
                    // The dialog is built from requireContext, which throws IllegalStateException
                    // when the fragment is not attached.
                    Fragment fragment = (CheckoutFragment) this.target;
                    int value = CheckoutFragment.DEFAULT_TYPE;
                    KotlinIntrinsics.checkNotNullParameter(fragment, "this$0");
                    Dialog dialog = new Dialog(fragment.requireContext());
                    dialog.setContentView(R.layout.bottom_sheet_privacy_layout);
                    Button button = (Button) dialog.findViewById(R.id.bottom_sheet_accept_btn);
                    ImageView imageView = (ImageView) dialog.findViewById(R.id.bottom_sheet_close_btn);
                    TextView textView = (TextView) dialog.findViewById(R.id.privacy_desc_tv);
                    if (button != null) {
                        l_2.s(button);
                    }
                    if (button != null) {
                        // Accept and close get separate listener classes, each handed the dialog
                        // with action 4.
                        button.setOnClickListener(new NavigationClickListener(dialog, 4));
                    }
                    if (imageView != null) {
                        imageView.setOnClickListener(new ProductDetailClickDispatcher(dialog, 4));
                    }
                    // setJustificationMode exists only from API 29; mode 1 is
                    // JUSTIFICATION_MODE_INTER_WORD.
                    if (Build.VERSION.SDK_INT >= 29) {
                        if (textView != null) {
                            textView.setJustificationMode(1);
                        }
                    }
                    textView.setText(fragment.getString(R.string.privacy_desc));
                    dialog.setOnCancelListener(CancelListener.DEFAULT_CANCEL);
                    dialog.show();
                    Window window = dialog.getWindow();
                    // This is the same window setup as the add-to-cart sheet: full width, wrap
                    // height, transparent background, BottomSheetAnim and bottom gravity.
                    if (window != null) {
                        window.setLayout(-1, -2);
                    }
                    Window window2 = dialog.getWindow();
                    if (window2 != null) {
                        window2.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    Window window3 = dialog.getWindow();
                    WindowManager.LayoutParams layoutParams = window3 != null ? window3.getAttributes() : null;
                    if (layoutParams != null) {
                        layoutParams.windowAnimations = R.style.BottomSheetAnim;
                    }
                    Window window4 = dialog.getWindow();
                    if (window4 != null) {
                        window4.setGravity(80);
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t), and nothing
        // is ever returned.
        throw (T) thrown;
    }
}
