/*
 * Gives the order detail screen typed handles to its header texts, the cancel button and the order
 * line list, all looked up once when inflate builds the tree with no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import shop.hyperonline.R;

/**
 * Binding for activity_order_history_detail.
 */
public final class OrderHistoryDetailBinding {
    @NonNull public final CoordinatorLayout root;
    @NonNull public final View backButton;
    @NonNull public final TextView orderIdText;
    @NonNull public final TextView amountText;
    @NonNull public final TextView statusText;
    @NonNull public final TextView dateText;
    @NonNull public final TextView salesTypeText;
    @NonNull public final View cancelOrderButton;
    @NonNull public final RecyclerView orderList;

    private OrderHistoryDetailBinding(@NonNull View v) {
        // Throws ClassCastException unless the layout's top element is a CoordinatorLayout.
        root = (CoordinatorLayout) v;
        // Lookups are unchecked: each id must exist in activity_order_history_detail, or its field
        // is null.
        backButton = v.findViewById(R.id.back_button);
        orderIdText = v.findViewById(R.id.order_id_text);
        amountText = v.findViewById(R.id.amount_text);
        statusText = v.findViewById(R.id.status_text);
        dateText = v.findViewById(R.id.date_text);
        salesTypeText = v.findViewById(R.id.sales_type_text);
        cancelOrderButton = v.findViewById(R.id.cancel_order_button);
        orderList = v.findViewById(R.id.order_list);
    }

    @NonNull
    public static OrderHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no getRoot here, so callers read the public root field to show the screen.
        return new OrderHistoryDetailBinding(inflater.inflate(R.layout.activity_order_history_detail, null, false));
    }
}
