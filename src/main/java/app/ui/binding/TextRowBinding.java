package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import shop.hyperonline.R;
import shop.hyperonline.view.MyImageView;

/**
 * Binding for item_text_row: a list row with an optional image, a title, a subtitle and an
 * optional action icon (order rows, order items, FAQ entries, favourites).
 */
public final class TextRowBinding {
    @NonNull public final View root;
    @NonNull public final MyImageView image;
    @NonNull public final TextView title;
    @NonNull public final TextView subtitle;
    @NonNull public final ImageView action;

    private TextRowBinding(@NonNull View v) {
        root = v;
        image = v.findViewById(R.id.image);
        title = v.findViewById(R.id.title);
        subtitle = v.findViewById(R.id.subtitle);
        action = v.findViewById(R.id.action);
    }

    @NonNull
    public static TextRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        return new TextRowBinding(inflater.inflate(R.layout.item_text_row, parent, false));
    }
}
