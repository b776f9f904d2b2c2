package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.youth.banner.Banner;

import shop.hyperonline.view.MyImageView;

/**
 * Holds final references to the views of one layout rooted at a CoordinatorLayout. Nothing is
 * looked up here: callers pass every view already resolved, in the constructor's parameter order.
 */
public final class ProductDetailBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton actionAddToCart;

    @NonNull
    public final ExtendedFloatingActionButton fabCart;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final HorizontalScrollView cardIconContainer;

    @NonNull
    public final RelativeLayout containerStaticLight;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final Banner productBanner;

    @NonNull
    public final MyImageView productImg;

    @NonNull
    public final LinearLayout productLayout;

    @NonNull
    public final TextView productName;

    @NonNull
    public final MaterialButton productToCart;

    @NonNull
    public final TextView productTv0;

    @NonNull
    public final TextView productTv01;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAssessment;

    @NonNull
    public final ImageView tvShare;

    @NonNull
    public final TextView tvSold;

    @NonNull
    public final LinearLayout tvWarranty;

    @NonNull
    public final TextView warrantyExpand;

    @NonNull
    public final ImageView warrantyHeart;

    @NonNull
    public final ImageView warrantyIcon;

    @NonNull
    public final TextView warrantyLabel;

    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull

    public final TextView tvProductDesc;
    @NonNull

    public final TextView tvProductSpec;
    @NonNull

    public final TextView specValue;
    @NonNull

    public final TextView tvStock;
    @NonNull

    public final TableLayout packageTableLayout;
    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final TextView tvDelivery;

    @NonNull
    public final TextView tvDelivery2;
    @NonNull
    public final TextInputLayout searchInputLayout;

    @NonNull
    public final AutoCompleteTextView autoCompleteTextView;
    @NonNull
    public final LinearLayout searchResultsLayout;
    @NonNull
    public final RecyclerView rvSuggestions;
    @NonNull
    public final TextView tvSelectCoupon;
    @NonNull
    public final TextView tvPromoCode;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final TextView tvShipping;
    @NonNull
    public final MaterialButton btnCheckout;



    public ProductDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton actionAddToCart,
                                 @NonNull ExtendedFloatingActionButton fabCart, @NonNull MaterialButton secondaryButton,
                                 @NonNull AppBarLayout appBarLayout, @NonNull HorizontalScrollView cardIconContainer,
                                 @NonNull RelativeLayout containerStaticLight, @NonNull ImageView imgBack,
                                 @NonNull Banner productBanner, @NonNull ConstraintLayout constraintLayout,
                                 @NonNull MyImageView productImg, @NonNull LinearLayout productLayout,
                                 @NonNull TextView productName, @NonNull MaterialButton productToCart,
                                 @NonNull TextView productTv, @NonNull TextView productTv01, @NonNull ProgressBar progressBar,
                                 @NonNull RecyclerView recyclerView, @NonNull TextView tvAssessment, @NonNull ImageView tvShare, @NonNull TextView tvSold,
                                 @NonNull LinearLayout tvWarranty, @NonNull TextView warrantyExpand,
                                 @NonNull ImageView warrantyHeart, @NonNull FrameLayout warrantyFrame,
                                 @NonNull ImageView warrantyIcon, @NonNull TextView warrantyLabel,
                                 @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvDetail, @NonNull TextView tvProductDesc,
                                 @NonNull TextView tvProductSpec, @NonNull LinearLayout speclayout, @NonNull TextView specValue,
                                 @NonNull TextView tvStock, @NonNull LinearLayout packageLayout, @NonNull TableLayout packageTableLayout,
                                 @NonNull LinearLayout bottomBar, @NonNull TextView tvDelivery, @NonNull LinearLayout deliveryLayout,
                                 @NonNull TextView tvDelivery2, @NonNull TextView tvtag, @NonNull TextInputLayout searchInputLayout, @NonNull RelativeLayout headerLayout,
                                 @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull TextView tvStartBuy, @NonNull LinearLayout searchResultsLayout,
                                 @NonNull RecyclerView rvSuggestions, @NonNull TextView couponLabel, @NonNull TextView tvSelectCoupon, @NonNull TextView tvPromoCode, @NonNull View separator,
                                 @NonNull TextView extraLabel, @NonNull TextView labelTotal, @NonNull TextView tvTotal, @NonNull TextView tvDiscount,
                                 @NonNull TextView tvShipping, @NonNull MaterialButton btnCheckout) {
        // Each final field must be assigned exactly once here. Adding a field without an
        // assignment fails to compile, and afterwards no code can rebind it.
        this.rootView = rootView;
        this.actionAddToCart = actionAddToCart;
        this.fabCart = fabCart;
        this.appBarLayout = appBarLayout;
        this.cardIconContainer = cardIconContainer;
        this.containerStaticLight = containerStaticLight;
        this.imgBack = imgBack;
        this.productBanner = productBanner;
        this.productImg = productImg;
        this.productLayout = productLayout;
        this.productName = productName;
        this.productToCart = productToCart;
        // The field name productTv0 differs from the parameter name productTv, so search for both
        // when renaming.
        this.productTv0 = productTv;
        this.productTv01 = productTv01;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tvAssessment = tvAssessment;
        this.tvShare = tvShare;
        this.tvSold = tvSold;
        this.tvWarranty = tvWarranty;
        this.warrantyExpand = warrantyExpand;
        this.warrantyHeart = warrantyHeart;
        this.warrantyIcon = warrantyIcon;
        this.warrantyLabel = warrantyLabel;
        this.nestedScrollView = nestedScrollView;
        this.tvProductDesc = tvProductDesc;
        this.tvProductSpec = tvProductSpec;
        this.specValue = specValue;
        this.tvStock = tvStock;
        this.packageTableLayout = packageTableLayout;
        this.bottomBar = bottomBar;
        this.tvDelivery = tvDelivery;
        this.tvDelivery2 = tvDelivery2;
        this.searchInputLayout = searchInputLayout;
        this.autoCompleteTextView = autoCompleteTextView;
        this.searchResultsLayout = searchResultsLayout;
        this.rvSuggestions = rvSuggestions;
        this.tvSelectCoupon = tvSelectCoupon;
        this.tvPromoCode = tvPromoCode;
        this.separator = separator;
        this.tvTotal = tvTotal;
        this.tvDiscount = tvDiscount;
        this.tvShipping = tvShipping;
        this.btnCheckout = btnCheckout;
    }

}
