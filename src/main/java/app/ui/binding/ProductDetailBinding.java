/*
 * Holds the product detail screen's views in two independent field sets. The public constructor
 * fills the first, final set from arguments passed by position and leaves the second set null.
 * inflate() instead inflates activity_product_detail and runs the private constructor, which sets
 * the root, nulls the first set and finds each view of the second set by id. Callers must read the
 * set that matches how the binding was made. Several roles appear in both sets under different
 * names, such as productBanner and banner.
 */
package app.ui.binding;

import android.view.LayoutInflater;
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

import shop.hyperonline.R;
import shop.hyperonline.view.MyImageView;

public final class ProductDetailBinding {

    /**
     * The only field both constructors set to a view: either the root passed in, or the inflated
     * layout cast to CoordinatorLayout.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * actionAddToCart through btnCheckout form the first set; they hold views only when the public
     * constructor built the binding.
     */
    @NonNull
    public final MaterialButton actionAddToCart;

    /**
     * The second set's floating button is fab. At most one of fabCart and fab holds a view for any
     * binding.
     */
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

    /**
     * productBanner and banner follow the same split: the public constructor fills productBanner,
     * and inflate() fills banner.
     */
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

    /**
     * Takes the productTv argument, while productTv01 keeps its argument's name.
     */
    @NonNull
    public final TextView productTv0;

    @NonNull
    public final TextView productTv01;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * recyclerView and rvSuggestions are the first set's lists; in the second set the lists are
     * imageList and relatedList.
     */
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

    /**
     * The first set's scroll container. A binding made by inflate() has its scroll view in
     * scrollView instead.
     */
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
    /**
     * The second set has its own search pair, searchInput and searchField, found by the
     * search_input and search_field ids.
     */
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
    /**
     * The first set's only field typed plain View.
     */
    @NonNull
    public final View separator;
    /**
     * tvTotal and tvDiscount are set only by the public constructor; for an inflated binding,
     * totalText and discountText hold the views with ids total_text and discount_text.
     */
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final TextView tvShipping;
    @NonNull
    public final MaterialButton btnCheckout;



    /**
     * Arguments are matched to fields by position and name. Many share a type such as TextView or
     * LinearLayout, so a reordered call compiles and binds the wrong views. The second field set
     * is not final and is not assigned here, so it keeps Java's default null after this
     * constructor.
     */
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

    // The fields below are the views of activity_product_detail that the screen's code uses.
    @NonNull
    public NestedScrollView scrollView;
    /**
     * header, toolbar and the other fields typed View expose only View methods. Using one as its
     * real subclass needs a cast, and a wrong cast fails only at that use.
     */
    @NonNull
    public View header;
    @NonNull
    public View toolbar;
    @NonNull
    public View inlineActions;
    @NonNull
    public View pinnedActions;
    @NonNull
    public ExtendedFloatingActionButton fab;
    @NonNull
    public RecyclerView imageList;
    @NonNull
    public TextInputLayout searchInput;
    @NonNull
    public AutoCompleteTextView searchField;
    @NonNull
    public TextView totalText;
    @NonNull
    public TextView discountText;
    @NonNull
    public Banner banner;
    @NonNull
    public LinearLayout brandLil;
    @NonNull
    public TextView sectionTitleTv;
    @NonNull
    public TextView categoryTitleTv;
    @NonNull
    public TextView salesText;
    @NonNull
    public View divider;
    @NonNull
    public TextView discountPercentText;
    @NonNull
    public TextView specText;
    @NonNull
    public TextView ratingText;
    @NonNull
    public TextView shippingText;
    @NonNull
    public View footerContainer;
    @NonNull
    public TextView brandText;
    @NonNull
    public TextView reviewText;
    @NonNull
    public TextView shopNameText;
    @NonNull
    public TextView titleText;
    /**
     * The only MyImageView in this set, found by brand_image_iv. The generic findViewById result
     * is cast to MyImageView at the assignment.
     */
    @NonNull
    public MyImageView brandImageIv;
    @NonNull
    public TableLayout specTable;
    /**
     * Typed View, so a click listener or visibility change needs no cast, but anything specific to
     * its real class does.
     */
    @NonNull
    public View specMoreButton;
    @NonNull
    public TextView serviceText;
    /**
     * deliveryText, descriptionText and allCommentsTv are typed View. Setting their text needs a
     * cast to TextView, and only the layout decides whether that cast succeeds.
     */
    @NonNull
    public View deliveryText;
    @NonNull
    public TextView extraInfoText;
    @NonNull
    public TextView extraInfoToggle;
    @NonNull
    public TextView stockText;
    @NonNull
    public HorizontalScrollView tabScroll;
    @NonNull
    public View headerContainer;
    @NonNull
    public ImageView shareIcon;
    @NonNull
    public TextView priceText;
    @NonNull
    public View loadingBar;
    @NonNull
    public ImageView cartIcon;
    @NonNull
    public View descriptionText;
    @NonNull
    public View relatedTitle;
    @NonNull
    public RecyclerView relatedList;
    @NonNull
    public View reviewContainer;
    @NonNull
    public View emptyState;
    @NonNull
    public View actionButton;
    /**
     * Looked up by id inside root. findViewById also checks root itself, so this is the same
     * object as rootView only if the root carries coordinator_root.
     */
    @NonNull
    public View coordinatorRoot;
    /**
     * favIv, shareIv, pinnedFavIv and pinnedShareIv are found by their own ids. A favourite or
     * share state set on the inline icons is not reflected on the pinned ones unless the caller
     * updates both.
     */
    @NonNull
    public ImageView favIv;
    @NonNull
    public ImageView shareIv;
    @NonNull
    public ImageView pinnedFavIv;
    @NonNull
    public ImageView pinnedShareIv;
    @NonNull
    public ImageView backIv;
    @NonNull
    public ImageView homeIv;
    @NonNull
    public View allCommentsTv;

    /**
     * Finds the views of activity_product_detail. The older fields above name no view of that
     * layout and stay null.
     */
    private ProductDetailBinding(@NonNull View root) {
        // Throws ClassCastException if the layout's root element is not a CoordinatorLayout.
        this.rootView = (CoordinatorLayout) root;
        // Java requires each final field to be assigned exactly once in every constructor, so the
        // first set is set to null here before the lookups.
        this.actionAddToCart = null;
        this.fabCart = null;
        this.appBarLayout = null;
        this.cardIconContainer = null;
        this.containerStaticLight = null;
        this.imgBack = null;
        this.productBanner = null;
        this.productImg = null;
        this.productLayout = null;
        this.productName = null;
        this.productToCart = null;
        this.productTv0 = null;
        this.productTv01 = null;
        this.progressBar = null;
        this.recyclerView = null;
        this.tvAssessment = null;
        this.tvShare = null;
        this.tvSold = null;
        this.tvWarranty = null;
        this.warrantyExpand = null;
        this.warrantyHeart = null;
        this.warrantyIcon = null;
        this.warrantyLabel = null;
        this.nestedScrollView = null;
        this.tvProductDesc = null;
        this.tvProductSpec = null;
        this.specValue = null;
        this.tvStock = null;
        this.packageTableLayout = null;
        this.bottomBar = null;
        this.tvDelivery = null;
        this.tvDelivery2 = null;
        this.searchInputLayout = null;
        this.autoCompleteTextView = null;
        this.searchResultsLayout = null;
        this.rvSuggestions = null;
        this.tvSelectCoupon = null;
        this.tvPromoCode = null;
        this.separator = null;
        this.tvTotal = null;
        this.tvDiscount = null;
        this.tvShipping = null;
        this.btnCheckout = null;
        // Each lookup uses the generic findViewById, whose result is cast to the field's type at
        // the assignment. A view of another type throws ClassCastException here, and an id absent
        // from the inflated tree yields null.
        this.scrollView = root.findViewById(R.id.scroll_view);
        this.header = root.findViewById(R.id.header);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.inlineActions = root.findViewById(R.id.inline_actions);
        this.pinnedActions = root.findViewById(R.id.pinned_actions);
        this.fab = root.findViewById(R.id.fab);
        this.imageList = root.findViewById(R.id.image_list);
        this.searchInput = root.findViewById(R.id.search_input);
        this.searchField = root.findViewById(R.id.search_field);
        this.totalText = root.findViewById(R.id.total_text);
        this.discountText = root.findViewById(R.id.discount_text);
        this.banner = root.findViewById(R.id.banner);
        this.brandLil = root.findViewById(R.id.brand_lil);
        this.sectionTitleTv = root.findViewById(R.id.section_title_tv);
        this.categoryTitleTv = root.findViewById(R.id.category_title_tv);
        this.salesText = root.findViewById(R.id.sales_text);
        this.divider = root.findViewById(R.id.divider);
        this.discountPercentText = root.findViewById(R.id.discount_percent_text);
        this.specText = root.findViewById(R.id.spec_text);
        this.ratingText = root.findViewById(R.id.rating_text);
        this.shippingText = root.findViewById(R.id.shipping_text);
        this.footerContainer = root.findViewById(R.id.footer_container);
        this.brandText = root.findViewById(R.id.brand_text);
        this.reviewText = root.findViewById(R.id.review_text);
        this.shopNameText = root.findViewById(R.id.shop_name_text);
        this.titleText = root.findViewById(R.id.title_text);
        this.brandImageIv = root.findViewById(R.id.brand_image_iv);
        this.specTable = root.findViewById(R.id.spec_table);
        this.specMoreButton = root.findViewById(R.id.spec_more_button);
        this.serviceText = root.findViewById(R.id.service_text);
        this.deliveryText = root.findViewById(R.id.delivery_text);
        this.extraInfoText = root.findViewById(R.id.extra_info_text);
        this.extraInfoToggle = root.findViewById(R.id.extra_info_toggle);
        this.stockText = root.findViewById(R.id.stock_text);
        this.tabScroll = root.findViewById(R.id.tab_scroll);
        this.headerContainer = root.findViewById(R.id.header_container);
        this.shareIcon = root.findViewById(R.id.share_icon);
        this.priceText = root.findViewById(R.id.price_text);
        this.loadingBar = root.findViewById(R.id.loading_bar);
        this.cartIcon = root.findViewById(R.id.cart_icon);
        this.descriptionText = root.findViewById(R.id.description_text);
        this.relatedTitle = root.findViewById(R.id.related_title);
        this.relatedList = root.findViewById(R.id.related_list);
        this.reviewContainer = root.findViewById(R.id.review_container);
        this.emptyState = root.findViewById(R.id.empty_state);
        this.actionButton = root.findViewById(R.id.action_button);
        this.coordinatorRoot = root.findViewById(R.id.coordinator_root);
        this.favIv = root.findViewById(R.id.fav_iv);
        this.shareIv = root.findViewById(R.id.share_iv);
        this.pinnedFavIv = root.findViewById(R.id.pinned_fav_iv);
        this.pinnedShareIv = root.findViewById(R.id.pinned_share_iv);
        this.backIv = root.findViewById(R.id.back_iv);
        this.homeIv = root.findViewById(R.id.home_iv);
        this.allCommentsTv = root.findViewById(R.id.all_comments_tv);
    }

    /**
     * Inflates with no parent, so layout_ attributes on the layout's root are not applied and the
     * view is attached nowhere. The caller must place rootView, for example as an activity's
     * content view.
     */
    @NonNull
    public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return new ProductDetailBinding(inflater.inflate(R.layout.activity_product_detail, null, false));
    }
}
