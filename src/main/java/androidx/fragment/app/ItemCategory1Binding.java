package androidx.fragment.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's view binding of item_category1 (category.CategoryAdapter), in the package the adapter
 * names: the category title, its loading spinner and the list of its sub-categories.
 */
public final class ItemCategory1Binding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView cat3Rv;

    @NonNull
    public final TextView categoryTitle;

    @NonNull
    public final View progressBar;

    public ItemCategory1Binding(@NonNull LinearLayout root, @NonNull RecyclerView cat3Rv,
                                @NonNull TextView categoryTitle, @NonNull View progressBar) {
        this.root = root;
        this.cat3Rv = cat3Rv;
        this.categoryTitle = categoryTitle;
        this.progressBar = progressBar;
    }
}
