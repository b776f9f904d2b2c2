/*
 * Displays a list of Comment objects in a RecyclerView using one of two row layouts, chosen once
 * per adapter by the viewType field rather than per item. getItemViewType returns that field for
 * every position. onCreateViewHolder inflates the matching layout and checks that all seven child
 * views exist before wrapping them in a binding and holder. onBindViewHolder then fills in the
 * date, text, author and rating of the comment at the given position. The items list is kept by
 * reference, so getItemCount and binding read its current contents.
 */
package app.productdetail.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import binding.ItemCommentBinding;
import app.ui.binding.ItemCommentInProductDetailBinding;
import intrinsics.KotlinIntrinsics;
import app.model.Comment;
import views.ViewFinder;

import shop.hyperonline.R;

/**
 * Comment Adapter
 */
public final class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never copied here, so the caller and the adapter share one list object.
     */
    public final List<Comment> items;
    /**
     * Returned for every position by getItemViewType, so all rows use the same layout;
     * onCreateViewHolder accepts only 1 and 2 and throws for anything else.
     */
    public final int viewType;

    public CommentAdapter(List<Comment> items, int viewType) {
        this.items = items;
        this.viewType = viewType;
    }

    /**
     * Uses view type 1 when bit 2 of {@code defaults} is set.
     */
    public CommentAdapter(List items, int viewType, int defaults) {
        // Example: defaults 2 or 3 gives type 1 whatever viewType was passed, while defaults 0 or
        // 1 keeps viewType unchanged.
        int type = (defaults & 2) != 0 ? 1 : viewType;
        this.items = items;
        this.viewType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        KotlinIntrinsics.checkNotNullParameter(parent, "parent");

        // The viewType argument comes from getItemViewType, so it equals the field: type 1 builds
        // the CardView-rooted product-detail row and type 2 the RelativeLayout-rooted row.
        switch (viewType) {
            case 1: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_comment_in_product_detail, parent, false);
                // missingId always holds the ID of the view currently being looked up, so when a
                // lookup returns null and breaks out of the block, the exception below names
                // exactly that view.
                int missingId;
                lookup: {
                    missingId = R.id.by;
                    TextView by = (TextView) ViewFinder.findChildViewById(view, missingId);
                    if (by == null) break lookup;
                    missingId = R.id.comment_by;
                    TextView commentBy = (TextView) ViewFinder.findChildViewById(view, missingId);
                    if (commentBy == null) break lookup;
                    missingId = R.id.comment_date;
                    TextView commentDate = (TextView) ViewFinder.findChildViewById(view, missingId);
                    if (commentDate == null) break lookup;
                    missingId = R.id.comment_desc;
                    TextView commentDesc = (TextView) ViewFinder.findChildViewById(view, missingId);
                    if (commentDesc == null) break lookup;
                    missingId = R.id.comment_title;
                    TextView commentTitle = (TextView) ViewFinder.findChildViewById(view, missingId);
                    if (commentTitle == null) break lookup;
                    missingId = R.id.rating_tv;
                    TextView ratingTv = (TextView) ViewFinder.findChildViewById(view, missingId);
                    if (ratingTv == null) break lookup;
                    missingId = R.id.star_iv;
                    ImageView starIv = (ImageView) ViewFinder.findChildViewById(view, missingId);
                    if (starIv == null) break lookup;

                    // The inflated root must be a CardView; a layout with a different root type
                    // would throw ClassCastException here.
                    CardView root = (CardView) view;
                    return new ProductDetailCommentViewHolder(
                            new ItemCommentInProductDetailBinding(root, by, commentBy, commentDate, commentDesc, commentTitle,
                                    ratingTv, starIv)
                    );
                }
                // Reached only through a break from the lookup block, that is, at the first of the
                // seven IDs not found in the inflated layout.
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 2: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_comment, parent, false);
                // Same lookup order and the same seven IDs as type 1; only the layout and the
                // expected root type differ.
                int missingId;
                lookup: {
                    missingId = R.id.by;
                    TextView by = (TextView) ViewFinder.findChildViewById(view, missingId);
                    if (by == null) break lookup;
                    missingId = R.id.comment_by;
                    TextView commentBy = (TextView) ViewFinder.findChildViewById(view, missingId);
                    if (commentBy == null) break lookup;
                    missingId = R.id.comment_date;
                    TextView commentDate = (TextView) ViewFinder.findChildViewById(view, missingId);
                    if (commentDate == null) break lookup;
                    missingId = R.id.comment_desc;
                    TextView commentDesc = (TextView) ViewFinder.findChildViewById(view, missingId);
                    if (commentDesc == null) break lookup;
                    missingId = R.id.comment_title;
                    TextView commentTitle = (TextView) ViewFinder.findChildViewById(view, missingId);
                    if (commentTitle == null) break lookup;
                    missingId = R.id.rating_tv;
                    TextView ratingTv = (TextView) ViewFinder.findChildViewById(view, missingId);
                    if (ratingTv == null) break lookup;
                    missingId = R.id.star_iv;
                    ImageView starIv = (ImageView) ViewFinder.findChildViewById(view, missingId);
                    if (starIv == null) break lookup;

                    // This layout's root must be a RelativeLayout, which CommentViewHolder passes
                    // straight to the ViewHolder constructor.
                    RelativeLayout root = (RelativeLayout) view;
                    return new CommentViewHolder(
                            new ItemCommentBinding(root, by, commentBy, commentDate, commentDesc, commentTitle,
                                    ratingTv, starIv)
                    );
                }
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            default:
                throw new IllegalStateException("view type not valid");
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        KotlinIntrinsics.checkNotNullParameter(holder, "holder");

        // The two instanceof checks are independent, but a holder belongs to at most one of these
        // classes, so each row is bound once. Only date, text, author and rating are set; the
        // title, by label and star image keep whatever the layout defines.
        if (holder instanceof ProductDetailCommentViewHolder) {
            ItemCommentInProductDetailBinding binding = ((ProductDetailCommentViewHolder) holder).binding;
            Comment commentItem = items.get(position);
            KotlinIntrinsics.checkNotNullParameter(commentItem, "commentItem");

            ((TextView) binding.commentDate).setText(commentItem.getDate());
            ((TextView) binding.commentDesc).setText(commentItem.getText());
            // A null name falls back to a fixed label string, while an empty name is shown as it
            // is.
            String name = commentItem.getName();
            ((TextView) binding.commentBy).setText(name == null ? " ناشناس" : name);
            ((TextView) binding.ratingTv).setText(String.valueOf((float) commentItem.getVote()));
        }

        if (holder instanceof CommentViewHolder) {
            ItemCommentBinding binding = ((CommentViewHolder) holder).binding;
            Comment commentItem = items.get(position);
            KotlinIntrinsics.checkNotNullParameter(commentItem, "commentItem");

            binding.commentDate.setText(commentItem.getDate());
            binding.commentDesc.setText(commentItem.getText());
            String name = commentItem.getName();
            binding.commentBy.setText(name == null ? " ناشناس" : name);
            // The vote is cast to float before formatting, so a vote of 4 is shown as "4.0".
            binding.ratingTv.setText(String.valueOf((float) commentItem.getVote()));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Ignores position: with one adapter-wide type, RecyclerView reuses holders of the same
        // kind for every row.
        return viewType;
    }

    /**
     * Holder for view type 1; it keeps the binding so onBindViewHolder reaches the child views
     * without further lookups.
     */
    public final class ProductDetailCommentViewHolder extends RecyclerView.ViewHolder {

        public final ItemCommentInProductDetailBinding binding;

        public ProductDetailCommentViewHolder(ItemCommentInProductDetailBinding binding) {
            super((CardView) binding.root);
            this.binding = binding;
        }

    }

    public final class CommentViewHolder extends RecyclerView.ViewHolder {

        public final ItemCommentBinding binding;

        public CommentViewHolder(ItemCommentBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

}
