package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * View binding of latest_search_item, whose root is the row's only view.
 */
public final class LatestSearchItemBinding {

    @NonNull
    public final TextView root;

    public LatestSearchItemBinding(@NonNull TextView root) {
        this.root = root;
    }
}
