/*
 * Holds the root layout, brand image and title text of one brand search item. They are passed in
 * already found, so nothing is inflated or looked up here.
 */
package itemviews;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import shop.hyperonline.view.MyImageView;

/**
 * View binding of item_small_search_brand. The callers cast the fields, so they are Views.
 */
public final class ItemSmallSearchBrandBinding {

    @NonNull
    public final View root;
    @NonNull
    public final View brandIv;
    @NonNull
    public final View brandTitleTv;

    /**
     * The concrete RelativeLayout, MyImageView and TextView types are dropped when the views are
     * stored.
     */
    public ItemSmallSearchBrandBinding(@NonNull RelativeLayout root, @NonNull MyImageView brandIv, @NonNull TextView brandTitleTv) {
        this.root = root;
        this.brandIv = brandIv;
        this.brandTitleTv = brandTitleTv;
    }
}
