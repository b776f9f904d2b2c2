package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * View binding of item_sub_category (category.SubCategoryAdapter): image and title of one
 * sub-category.
 */
public final class ItemSubCategoryBinding {

    @NonNull
    public final CardView root;

    @NonNull
    public final ImageView imageIv;

    @NonNull
    public final TextView titleTv;

    /** The int is the constructor marker the adapter passes; it carries nothing. */
    public ItemSubCategoryBinding(@NonNull CardView root, @NonNull ImageView imageIv,
                                  @NonNull TextView titleTv, int marker) {
        this.root = root;
        this.imageIv = imageIv;
        this.titleTv = titleTv;
    }
}
