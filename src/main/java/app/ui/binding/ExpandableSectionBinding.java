package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import shop.hyperonline.R;

/**
 * Binding of an expandable section row over item_text_row: the title is the toggle (its end
 * drawable is the arrow) and the subtitle the content it shows or hides (DispatchingClickListener).
 */
public final class ExpandableSectionBinding {
    @NonNull public final View root;
    @NonNull public final TextView toggleButton;
    @NonNull public final TextView content;

    private ExpandableSectionBinding(@NonNull View v) {
        root = v;
        toggleButton = v.findViewById(R.id.title);
        content = v.findViewById(R.id.subtitle);
    }

    @NonNull
    public static ExpandableSectionBinding bind(@NonNull View v) {
        return new ExpandableSectionBinding(v);
    }
}
