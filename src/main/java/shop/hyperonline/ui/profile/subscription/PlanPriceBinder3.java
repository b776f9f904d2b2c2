/*
 * Writes the six-month plan's title and price into its row each time the plan LiveData emits. With
 * a discounts value of exactly "0", the price is shown parsed as a BigDecimal. Otherwise the
 * original price goes, struck through, into the previous-price view, and the price view shows the
 * whole-percentage discounted integer price.
 */
package shop.hyperonline.ui.profile.subscription;

import android.text.SpannableString;
import android.widget.TextView;

import common.ViewUtils;

import databinding.ActivityBuySubscriptionBinding;

import functions.Function1;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;
import jvm.Lambda;

import models.SubscriptionPlan;

import stdlib.Unit;

import strings.StringConversions;

public final class PlanPriceBinder3 extends Lambda implements Function1 {
    public final ActivityBuySubscriptionBinding binding;

    public PlanPriceBinder3(ActivityBuySubscriptionBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null plan throws NullPointerException at getTitle.
        SubscriptionPlan plan = (SubscriptionPlan) obj;
        ActivityBuySubscriptionBinding viewBinding = this.binding;
        viewBinding.sixMountSubscriptionTitleTv.setText(plan.getTitle());
        SpannableString sPriceText;
        if (Intrinsics.areEqual(plan.getDiscounts(), "0")) {
            // new BigDecimal throws for a null or non-numeric price string.
            sPriceText = ViewUtils.formatPrice(new BigDecimal(plan.getPrice()));
        } else {
            TextView tvPrevPrice = viewBinding.sixMountSubscriptionPrevPriceTv;
            // 0 is View.VISIBLE.
            tvPrevPrice.setVisibility(0);
            tvPrevPrice.setText(ViewUtils.formatPrice(new BigDecimal(plan.getPrice())));
            // strike-through for the old price
            tvPrevPrice.setPaintFlags(16);
            String price = plan.getPrice();
            Integer sPrice = price != null ? StringConversions.toIntOrNull(price) : null;
            int price1 = sPrice != null ? sPrice : 0;
            String price2 = plan.getPrice();
            Integer sPrice2 = price2 != null ? StringConversions.toIntOrNull(price2) : null;
            int basePrice = sPrice2 != null ? sPrice2 : 0;
            String discounts = plan.getDiscounts();
            Integer discount = discounts != null ? Integer.valueOf(Integer.parseInt(discounts)) : null;
            Intrinsics.checkNotNull(discount);
            // For example, price 5999 and discount 15 give 89985/100 = 899 after truncation, so
            // 5100 is shown. parseInt throws for a non-numeric discount.
            price1 -= discount.intValue() * basePrice / 100;
            sPriceText = ViewUtils.formatPrice(Integer.valueOf(price1));
        }
        viewBinding.sixMountSubscriptionPriceTv.setText(sPriceText);
        return Unit.INSTANCE;
    }
}
