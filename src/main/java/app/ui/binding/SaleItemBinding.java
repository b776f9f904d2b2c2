package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import shop.hyperonline.R;

/**
 * Binding for one order row (item_text_row): the order id and amount, and its date and status.
 */
public final class SaleItemBinding {
    @NonNull public final View root;
    @NonNull public final TextView title;
    @NonNull public final TextView subtitle;

    private SaleItemBinding(@NonNull View v) {
        root = v;
        title = v.findViewById(R.id.title);
        subtitle = v.findViewById(R.id.subtitle);
    }

    @NonNull
    public static SaleItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        return new SaleItemBinding(inflater.inflate(R.layout.item_text_row, parent, false));
    }
}
