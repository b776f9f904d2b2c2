/*
 * Inflates activity_add_comment and keeps its back button, rating bar, comment field, progress
 * view and send button as fields, each looked up once. Callers go through inflate, which passes
 * the new root to the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import shop.hyperonline.R;

/**
 * View binding of activity_add_comment (write a comment on a product).
 */
public final class ActivityAddCommentBinding {

    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final EditText commentEt;
    @NonNull
    public final View progress;
    @NonNull
    public final View sendBtn;

    private ActivityAddCommentBinding(@NonNull View root) {
        // Throws ClassCastException unless the layout's root element is a CoordinatorLayout. Each
        // lookup below needs its id in the layout, because findViewById returns null for a missing
        // id and would leave a non-null field null.
        this.root = (CoordinatorLayout) root;
        this.backIv = root.findViewById(R.id.back_iv);
        this.ratingBar = root.findViewById(R.id.rating_bar);
        this.commentEt = root.findViewById(R.id.comment_et);
        this.progress = root.findViewById(R.id.progress);
        this.sendBtn = root.findViewById(R.id.send_btn);
    }

    @NonNull
    public static ActivityAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityAddCommentBinding(inflater.inflate(R.layout.activity_add_comment, null, false));
    }
}
