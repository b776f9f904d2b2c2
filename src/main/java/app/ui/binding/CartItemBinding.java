/*
 * Looks up the quantity stepper's views inside a CardView root and keeps them as final fields, so
 * callers reach each view without repeated lookups. bind() is the entry point. It finds each child
 * by id in a fixed order and builds the binding only when every lookup returned a view. Otherwise
 * it throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.github.ybq.android.spinkit.SpinKitView;

import shop.hyperonline.R;
import util.ViewFinder;

public final class CartItemBinding {

    /** The stepper card (the layout's root CardView). */
    @NonNull
    public final CardView container;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final ImageView decreaseBtn;

    @NonNull
    public final ImageView increaseBtn;

    /** The "limit reached" label (max_count_tv). */
    @NonNull
    public final TextView limitTv;

    @NonNull
    public final SpinKitView progressBar;

    /**
     * Arguments are matched by position in bind()'s lookup order, so cartItemCountTv1 becomes
     * countTv and maxCountTv becomes limitTv.
     */
    public CartItemBinding(@NonNull CardView rootView, @NonNull TextView cartItemCountTv1,
                            @NonNull ImageView decreaseBtn, @NonNull ImageView increaseBtn,
                            @NonNull TextView maxCountTv, @NonNull CardView cvBg,
                            @NonNull SpinKitView progressBar) {
        this.container = rootView;
        this.countTv = cartItemCountTv1;
        this.decreaseBtn = decreaseBtn;
        this.increaseBtn = increaseBtn;
        this.limitTv = maxCountTv;
        this.progressBar = progressBar;
    }

    @NonNull
    public static CartItemBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup about to run. When a lookup returns null, control
        // falls out of the nested ifs and leaves the block, so the code after it sees the id that
        // failed.
        missingId: {
            id = R.id.cart_item_count_tv1;
            TextView cartItemCountTv1 = (TextView) ViewFinder.findView(rootView, R.id.cart_item_count_tv1);
            if (cartItemCountTv1 != null) {
                id = R.id.decrease_btn;
                ImageView decreaseBtn = (ImageView) ViewFinder.findView(rootView, R.id.decrease_btn);
                if (decreaseBtn != null) {
                    id = R.id.increase_btn;
                    ImageView increaseBtn = (ImageView) ViewFinder.findView(rootView, R.id.increase_btn);
                    if (increaseBtn != null) {
                        id = R.id.max_count_tv;
                        TextView maxCountTv = (TextView) ViewFinder.findView(rootView, R.id.max_count_tv);
                        if (maxCountTv != null) {
                            // The root is cast before the progressBar lookup, so a root that is
                            // not a CardView fails with ClassCastException rather than with the
                            // missing-view message.
                            CardView cvBg = (CardView) rootView;
                            id = R.id.progressBar;
                            SpinKitView progressBar = (SpinKitView) ViewFinder.findView(rootView, R.id.progressBar);
                            if (progressBar != null) {
                                return new CartItemBinding((CardView) rootView, cartItemCountTv1, decreaseBtn,
                                        increaseBtn, maxCountTv, cvBg, progressBar);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed, since the full success path returns inside the block.
        // Example: a layout without increase_btn leaves id at R.id.increase_btn, and the message
        // names that resource.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
