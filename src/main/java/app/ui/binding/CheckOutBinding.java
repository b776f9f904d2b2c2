/*
 * Inflates activity_check_out and keeps every checkout view as a field: the recipient and address,
 * the delivery choice and cost, the delivery dates, the discount and coupon inputs, the wallet and
 * pay buttons, and the price summary rows. inflate builds the tree without a parent and passes its
 * root to the private constructor, which finds each view once. Several fields are aliases for the
 * same view object, so a change made through one name, such as text or visibility, also shows
 * under the others.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import shop.hyperonline.R;

/**
 * Binding for activity_check_out. Some views carry two names because the callers use both.
 */
public final class CheckOutBinding {
    @NonNull public final CoordinatorLayout root;
    @NonNull public final View content;
    @NonNull public final View progress;
    @NonNull public final View closeButton;
    @NonNull public final TextView nameView;
    @NonNull public final View addressLabel;
    @NonNull public final TextView addressView;
    @NonNull public final View emptyAddressView;
    @NonNull public final View editAddressButton;
    @NonNull public final EditText receptionNameEt;
    @NonNull public final RadioGroup deliveryRadioGroup;
    @NonNull public final RadioGroup deliveryTypeGroup;
    @NonNull public final RadioButton transportDeliveryRadio;
    @NonNull public final RadioButton defaultDeliveryRadio;
    @NonNull public final RadioButton immediateDeliveryRadio;
    @NonNull public final TextView deliveryCostText;
    @NonNull public final RecyclerView deliverDateList;
    @NonNull public final EditText discountCodeInput;
    @NonNull public final EditText discountCodeEt;
    @NonNull public final EditText codeInput;
    @NonNull public final Button actionButton;
    @NonNull public final View loadingView;
    @NonNull public final EditText couponEt;
    @NonNull public final Button walletButton;
    @NonNull public final TextView toggleText;
    @NonNull public final RelativeLayout detailsContainer;
    @NonNull public final RelativeLayout summaryContainer;
    @NonNull public final TextView totalPriceView;
    @NonNull public final TextView shippingCostView;
    @NonNull public final TextView discountView;
    @NonNull public final TextView couponView;
    @NonNull public final TextView discountCodeView;
    @NonNull public final TextView payablePriceView;
    @NonNull public final View discountRow;
    @NonNull public final View couponRow;
    @NonNull public final View discountCodeRow;
    @NonNull public final Button payButton;

    /**
     * Each id must exist in the layout below v, because findViewById returns null for a missing id
     * and would leave a non-null field null.
     */
    private CheckOutBinding(@NonNull View v) {
        // Fails with ClassCastException unless the layout's root is a CoordinatorLayout.
        root = (CoordinatorLayout) v;
        content = v.findViewById(R.id.content);
        progress = v.findViewById(R.id.progress);
        closeButton = v.findViewById(R.id.close_button);
        nameView = v.findViewById(R.id.name_view);
        addressLabel = v.findViewById(R.id.address_label);
        addressView = v.findViewById(R.id.address_view);
        emptyAddressView = v.findViewById(R.id.empty_address_view);
        editAddressButton = v.findViewById(R.id.edit_address_button);
        receptionNameEt = v.findViewById(R.id.reception_name_et);
        deliveryRadioGroup = v.findViewById(R.id.delivery_radio_group);
        // deliveryTypeGroup is the same RadioGroup as deliveryRadioGroup, not a second group. A
        // RadioGroup holds one OnCheckedChangeListener, so a listener set through either name
        // replaces one set through the other.
        deliveryTypeGroup = deliveryRadioGroup;
        transportDeliveryRadio = v.findViewById(R.id.transport_delivery_radio);
        // defaultDeliveryRadio aliases transportDeliveryRadio, so checking the default delivery
        // checks the transport option.
        defaultDeliveryRadio = transportDeliveryRadio;
        immediateDeliveryRadio = v.findViewById(R.id.immediate_delivery_radio);
        deliveryCostText = v.findViewById(R.id.delivery_cost_text);
        deliverDateList = v.findViewById(R.id.deliver_date_list);
        discountCodeInput = v.findViewById(R.id.discount_code_input);
        // discountCodeEt and codeInput both alias discountCodeInput: three names for one EditText,
        // so text read through any of them is the same.
        discountCodeEt = discountCodeInput;
        codeInput = discountCodeInput;
        // actionButton, walletButton and payButton come from separate ids, so each is a distinct
        // view with its own listener.
        actionButton = v.findViewById(R.id.action_button);
        loadingView = v.findViewById(R.id.loading_view);
        couponEt = v.findViewById(R.id.coupon_et);
        walletButton = v.findViewById(R.id.wallet_button);
        toggleText = v.findViewById(R.id.toggle_text);
        detailsContainer = v.findViewById(R.id.details_container);
        summaryContainer = v.findViewById(R.id.summary_container);
        totalPriceView = v.findViewById(R.id.total_price_view);
        shippingCostView = v.findViewById(R.id.shipping_cost_view);
        discountView = v.findViewById(R.id.discount_view);
        couponView = v.findViewById(R.id.coupon_view);
        discountCodeView = v.findViewById(R.id.discount_code_view);
        payablePriceView = v.findViewById(R.id.payable_price_view);
        discountRow = v.findViewById(R.id.discount_row);
        couponRow = v.findViewById(R.id.coupon_row);
        discountCodeRow = v.findViewById(R.id.discount_code_row);
        payButton = v.findViewById(R.id.pay_button);
    }

    @NonNull
    public static CheckOutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is returned unattached, and its layout_* attributes apply
        // only once it is added to a parent.
        return new CheckOutBinding(inflater.inflate(R.layout.activity_check_out, null, false));
    }
}
