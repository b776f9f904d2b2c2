/*
 * Holds the three views of one category cell: the root layout, its image and its title. Each is a
 * final reference, set once by the constructor.
 */
package sectionviews;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import shop.hyperonline.view.MyImageView;

/**
 * Binding of item_section_home: one category of the home category strip.
 */
public final class ItemSectionHomeBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MyImageView image;

    @NonNull
    public final TextView title;

    public ItemSectionHomeBinding(@NonNull LinearLayout root, @NonNull MyImageView image, @NonNull TextView title) {
        this.root = root;
        this.image = image;
        this.title = title;
    }
}
