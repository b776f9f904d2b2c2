/*
 * Holds the views of one comment card on the product screen: the author label and name, the date,
 * title and text, the rating number and the star icon. It does no lookups; the adapter finds the
 * views and passes them in.
 */
package app.ui.binding;

import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * View binding of item_comment_in_product_detail (a comment card on the product screen); CommentAdapter finds the views.
 */
public final class ItemCommentInProductDetailBinding {

    @NonNull
    public final CardView root;
    @NonNull
    public final TextView by;
    @NonNull
    public final TextView commentBy;
    @NonNull
    public final TextView commentDate;
    @NonNull
    public final TextView commentDesc;
    @NonNull
    public final TextView commentTitle;
    @NonNull
    public final TextView ratingTv;
    @NonNull
    public final ImageView starIv;

    /**
     * Six TextViews follow each other in the parameter list, so a call must keep this order: by,
     * commentBy, commentDate, commentDesc, commentTitle, ratingTv.
     */
    public ItemCommentInProductDetailBinding(@NonNull CardView root, @NonNull TextView by, @NonNull TextView commentBy,
                              @NonNull TextView commentDate, @NonNull TextView commentDesc,
                              @NonNull TextView commentTitle, @NonNull TextView ratingTv, @NonNull ImageView starIv) {
        this.root = root;
        this.by = by;
        this.commentBy = commentBy;
        this.commentDate = commentDate;
        this.commentDesc = commentDesc;
        this.commentTitle = commentTitle;
        this.ratingTv = ratingTv;
        this.starIv = starIv;
    }
}
