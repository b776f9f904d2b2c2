/*
 * Inflates activity_comment_list and keeps its back button, add-comment button, empty-state text
 * and comment list as fields. inflate builds the tree with no parent and hands the root to the
 * private constructor, which finds each view once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import shop.hyperonline.R;

/**
 * View binding of activity_comment_list (all comments of one product).
 */
public final class ActivityCommentListBinding {

    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final View addCommentBtn;
    @NonNull
    public final TextView emptyTv;
    @NonNull
    public final RecyclerView commentsList;

    private ActivityCommentListBinding(@NonNull View root) {
        this.root = (CoordinatorLayout) root;
        this.backIv = root.findViewById(R.id.back_iv);
        this.addCommentBtn = root.findViewById(R.id.add_comment_btn);
        this.emptyTv = root.findViewById(R.id.empty_tv);
        this.commentsList = root.findViewById(R.id.comments_list);
    }

    @NonNull
    public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root comes back unattached, and its layout_* attributes stay
        // unapplied until it is added to a parent.
        return new ActivityCommentListBinding(inflater.inflate(R.layout.activity_comment_list, null, false));
    }
}
