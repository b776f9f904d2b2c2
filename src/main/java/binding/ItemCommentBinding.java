/*
 * Bundles the views of one comment row: the row's RelativeLayout root, the author, date, title and
 * text fields, and a rating label with a star icon. There is no inflate or bind here, so whoever
 * creates it must find the views and pass them to the constructor.
 */
package binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * View binding of item_comment (a row of the full comments list); CommentAdapter finds the views.
 */
public final class ItemCommentBinding {

    @NonNull
    public final RelativeLayout root;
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
     * Only stores the arguments. Nothing checks them against null, and nothing checks that they
     * come from the same row.
     */
    public ItemCommentBinding(@NonNull RelativeLayout root, @NonNull TextView by, @NonNull TextView commentBy,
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
