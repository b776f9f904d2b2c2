/*
 * Holds the views of one section item: its image, its title and its selection mark, all passed in
 * already found. Nothing is inflated or looked up here.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * Views of item_section (category.SectionAdapter): the section image, title and selection mark.
 */
public final class ItemSectionBinding {

    @NonNull
    public final CardView root;

    @NonNull
    public final ImageView sectionImageIv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final ImageView selectedItemIv;

    /**
     * sectionImageIv and selectedItemIv share a type, so swapping them still compiles but puts the
     * section image where the mark belongs.
     */
    public ItemSectionBinding(@NonNull CardView root, @NonNull ImageView sectionImageIv,
                              @NonNull TextView titleTv, @NonNull ImageView selectedItemIv) {
        this.root = root;
        this.sectionImageIv = sectionImageIv;
        this.titleTv = titleTv;
        this.selectedItemIv = selectedItemIv;
    }
}
