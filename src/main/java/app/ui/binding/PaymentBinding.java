/*
 * Exposes the payment screen's views: the payable amount, the online and cash choices, the gateway
 * choices inside the details area, the submit button and a progress view. The private constructor
 * resolves each id once against the tree that inflate builds with no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import shop.hyperonline.R;

/**
 * Binding for activity_payment. paymentOptionsView and otherPaymentsLayout are the same view, the
 * option other than online payment (cash on delivery), under the two names the callers that hide
 * it for online-only users use.
 */
public final class PaymentBinding {
    @NonNull public final CoordinatorLayout root;
    @NonNull public final View backButton;
    @NonNull public final TextView payableText;
    @NonNull public final View paymentOptionsView;
    @NonNull public final View otherPaymentsLayout;
    @NonNull public final CompoundButton onlineRadio;
    @NonNull public final CompoundButton cashRadio;
    @NonNull public final View detailsLayout;
    @NonNull public final CompoundButton gateway1Radio;
    @NonNull public final CompoundButton gateway2Radio;
    @NonNull public final Button submitButton;
    @NonNull public final View progress;

    private PaymentBinding(@NonNull View v) {
        // Throws ClassCastException unless activity_payment's top element is a CoordinatorLayout;
        // the lookups after it are unchecked.
        root = (CoordinatorLayout) v;
        backButton = v.findViewById(R.id.back_button);
        payableText = v.findViewById(R.id.payable_text);
        onlineRadio = v.findViewById(R.id.online_radio);
        // The two aliases below read cashRadio, so it must be assigned first; Java rejects reading
        // a blank final field before it is assigned.
        cashRadio = v.findViewById(R.id.cash_radio);
        // Both aliases point to the cash radio button itself, not a container, so hiding either
        // name hides only that button, and a visibility change through one shows through the
        // other.
        paymentOptionsView = cashRadio;
        otherPaymentsLayout = cashRadio;
        detailsLayout = v.findViewById(R.id.details_layout);
        gateway1Radio = v.findViewById(R.id.gateway1_radio);
        gateway2Radio = v.findViewById(R.id.gateway2_radio);
        submitButton = v.findViewById(R.id.submit_button);
        progress = v.findViewById(R.id.progress);
    }

    @NonNull
    public static PaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return new PaymentBinding(inflater.inflate(R.layout.activity_payment, null, false));
    }
}
