/*
 * Inflates activity_brands and keeps its back button, title text and brand list as fields. inflate
 * casts the inflated root to CoordinatorLayout before calling the private constructor, so a layout
 * with a different root element fails there with ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import shop.hyperonline.R;

/**
 * View binding of activity_brands (BrandsActivity).
 */
public final class BrandsBinding {

    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView brandList;

    /**
     * Each id must exist below root, or its non-null field is left null.
     */
    private BrandsBinding(@NonNull CoordinatorLayout root) {
        this.root = root;
        this.backBtn = root.findViewById(R.id.back_btn);
        this.titleText = root.findViewById(R.id.title_text);
        this.brandList = root.findViewById(R.id.brand_list);
    }

    @NonNull
    public static BrandsBinding inflate(@NonNull LayoutInflater inflater) {
        return new BrandsBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_brands, null, false));
    }
}
