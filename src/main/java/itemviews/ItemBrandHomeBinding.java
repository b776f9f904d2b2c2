package itemviews;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import shop.hyperonline.view.MyImageView;

/**
 * Binding of item_brand_home: one brand of the home brand strip. The int the adapter passes is
 * not used.
 */
public final class ItemBrandHomeBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyImageView image;

    @NonNull
    public final TextView title;

    public ItemBrandHomeBinding(@NonNull LinearLayout rootView, @NonNull MyImageView image, @NonNull TextView title, int unused) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
