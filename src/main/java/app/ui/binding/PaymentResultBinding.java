/*
 * Gives the payment result screen typed access to its close button, result message, order id,
 * amount and status texts and the cancel and my-orders buttons. Each is found once by id when
 * inflate builds the tree with no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import shop.hyperonline.R;

/**
 * Binding for activity_payment_result.
 */
public final class PaymentResultBinding {
    @NonNull public final CoordinatorLayout root;
    @NonNull public final View closeButton;
    @NonNull public final TextView resultMessage;
    @NonNull public final TextView orderIdText;
    @NonNull public final TextView amountText;
    @NonNull public final TextView statusText;
    @NonNull public final View cancelOrderButton;
    @NonNull public final View myOrdersButton;

    private PaymentResultBinding(@NonNull View v) {
        // Throws ClassCastException unless activity_payment_result's top element is a
        // CoordinatorLayout; the lookups after it are unchecked, so an absent id leaves its field
        // null.
        root = (CoordinatorLayout) v;
        closeButton = v.findViewById(R.id.close_button);
        resultMessage = v.findViewById(R.id.result_message);
        orderIdText = v.findViewById(R.id.order_id_text);
        amountText = v.findViewById(R.id.amount_text);
        statusText = v.findViewById(R.id.status_text);
        cancelOrderButton = v.findViewById(R.id.cancel_order_button);
        myOrdersButton = v.findViewById(R.id.my_orders_button);
    }

    @NonNull
    public static PaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
        return new PaymentResultBinding(inflater.inflate(R.layout.activity_payment_result, null, false));
    }
}
