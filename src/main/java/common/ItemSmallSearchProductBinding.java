package common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import shop.hyperonline.view.MyImageView;

/**
 * View binding of item_small_search_product. The callers cast the fields, so they are Views.
 */
public final class ItemSmallSearchProductBinding {

    @NonNull
    public final View root;
    @NonNull
    public final View productIv;
    @NonNull
    public final View productTitleTv;

    public ItemSmallSearchProductBinding(@NonNull LinearLayout root, @NonNull MyImageView imageIv, @NonNull TextView titleTv) {
        this.root = root;
        this.productIv = imageIv;
        this.productTitleTv = titleTv;
    }
}
