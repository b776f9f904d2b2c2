/*
 * Holds the four views of one small search-category row so an adapter can fill them without
 * looking them up again. The constructor stores each view as it is passed and performs no lookup
 * or check of its own.
 */
package binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import shop.hyperonline.view.MyImageView;

/**
 * View binding of item_small_search_cat; search/CategoryAdapter finds the views.
 */
public final class ItemSmallSearchCatBinding {

    /**
     * The row's outer layout. The three views below sit inside it.
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView catTv;
    @NonNull
    public final MyImageView searchIcon;
    @NonNull
    public final TextView titleTv;

    /**
     * Takes the views as they are, so the caller must already have found each one in the inflated
     * row.
     */
    public ItemSmallSearchCatBinding(@NonNull RelativeLayout root, @NonNull TextView catTv,
                                     @NonNull MyImageView searchIcon, @NonNull TextView titleTv) {
        this.root = root;
        this.catTv = catTv;
        this.searchIcon = searchIcon;
        this.titleTv = titleTv;
    }
}
