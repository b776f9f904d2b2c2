/*
 * Binds a list of products to one of three row layouts in a RecyclerView and runs an in-row cart
 * stepper that adds or removes units. The whole list uses one layout, chosen by the viewType
 * field, and onCreateViewHolder inflates the card, small or large layout after checking that each
 * required child view exists. A full bind fills the image, title, prices and the discount and
 * stock badges, then wires taps. A Product payload stores that product into the shared list and
 * updates only the count badge, stepper buttons and limit state, while a Boolean payload only
 * re-shows the count badge. The rebind methods slide the stepper in and queue follow-up work on
 * the row's main-thread Handler after clearing that handler, and the canRefresh flag, set by the
 * card's add button, lets a later payload open the stepper.
 */
package app.shop.ui;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.CountTextHelper;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.HideViewRunnable;
import androidx.cardview.widget.CardView;
import androidx.emoji2.text.ProductViewHelper;
import androidx.emoji2.text.ResetViewRunnable;
import androidx.recyclerview.widget.ImageUrlBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import app.model.Product;
import app.ui.binding.CartItemBinding;
import app.ui.binding.ProductCardBinding;
import app.ui.binding.ProductItemBinding;
import app.ui.binding.ProductRowBinding;
import colors.ColorHelper;
import helpers.CardAnimationRunnable;
import helpers.ImageLoadHelper;
import network.ImageLoader;
import numbers.PercentFormatter;
import quantity.QuantityOf;
import ranges.QuantityRange;
import runnables.RowResetRunnable;
import shop.hyperonline.R;
import shop.hyperonline.view.MyImageView;
import app.text.StringSplitter;
import tasks.HideCartRunnable;
import views.ViewLookup;

/**
 * Holds the caller's product list by reference, and the payload path writes into it with set. The
 * list must therefore be mutable, and its indexes must match adapter positions at all times. Each
 * bind reads from it and no step copies it.
 */
public final class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed on to ImageLoadHelper together with each row's image view. The adapter only forwards
     * it and never calls it itself.
     */
    public final ImageLoader imageLoader;
    /**
     * Receives cart actions. In the shown code the card's add button calls onIncrease directly
     * with the row's current position. Other taps go through listener classes that are given this
     * adapter and reach the listener from there.
     */
    public final OnProductActionListener listener;
    /**
     * Backs getItemCount and every full bind. A Product payload overwrites the entry at its
     * position before any view is touched, so a later full bind of that position shows the updated
     * product and not the one the list first held.
     */
    public final List<Product> products;
    /**
     * Returned by getItemViewType for every position, so all rows share one layout: 0 for the
     * card, 1 for small and 2 for large. Any other value makes onCreateViewHolder throw
     * IllegalStateException the first time a holder is needed.
     */
    public int viewType;
    /**
     * Set to true when the card layout's add button is tapped. When a payload later brings a count
     * of 1 and no progress bar is showing, the payload path checks this flag and, if it is set,
     * opens the stepper through the matching rebind method.
     */
    public boolean canRefresh;

    /**
     * Callbacks that receive the product and its adapter position. As the screens implement them,
     * onDecrease takes one off (the "-" button; at count 1 it removes the product), onIncrease adds
     * one (the add and "+" buttons), and onProductClick opens the product (a tap on the row).
     */
    public interface OnProductActionListener {
        void onDecrease(Product product, int position);
        void onIncrease(Product product, int position);
        void onProductClick(Product product, int position);
    }

    /**
     * The same callbacks under the names ProductListWhitCategoryActivity implements: the remove
     * click takes one off (onDecrease), the add click adds one (onIncrease), a row tap opens.
     */
    public interface CategoryListener extends OnProductActionListener {
        /**
         * Implementers of this variant supply these two methods plus onProductClick. The defaults
         * below send the general callbacks to them, so code that holds only an
         * OnProductActionListener still reaches them through onDecrease and onIncrease.
         */
        void onProductRemoveClick(Product product, int position);
        void onProductAddClick(Product product, int position);

        @Override
        default void onDecrease(Product product, int position) { onProductRemoveClick(product, position); }

        @Override
        default void onIncrease(Product product, int position) { onProductAddClick(product, position); }
    }

    /**
     * Holder for the card layout, view type 0, built from the generated binding's inflate. Its
     * Handler is tied to the main looper, so each runnable it posts runs on the UI thread, and
     * removeCallbacksAndMessages can cancel them all at once when the stepper is rebound.
     */
    public final class DefaultViewHolder extends RecyclerView.ViewHolder {
        /**
         * Equals the value that onCreateViewHolder maps to the card layout.
         */
        public static final int ITEM_TYPE = 0;
        public final ProductCardBinding binding;
        public final Handler handler;

        public DefaultViewHolder(ProductCardBinding listItemBinding) {
            super(listItemBinding.root);
            this.binding = listItemBinding;
            // One handler per holder rather than one per adapter. Clearing it cancels only this
            // row's pending runnables and leaves the other rows' queues alone.
            this.handler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Holder for the small layout, view type 1. Its binding is built by hand in onCreateViewHolder
     * from child views found by id, not by a generated inflate.
     */
    public final class SmallViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;
        public final ProductItemBinding binding;
        public final Handler handler;

        public SmallViewHolder(ProductItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            // The payload path posts to this handler with a 3000 ms delay, and rebindSmallHolder
            // clears it before it queues its own runnable.
            this.handler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Holder for the large row layout. Its handler is also used by the payload path.
     */
    public final class LargeViewHolder extends RecyclerView.ViewHolder {
        public final ProductRowBinding binding;
        public final Handler handler;

        public LargeViewHolder(ProductRowBinding binding) {
            super(binding.root);
            this.binding = binding;
            this.handler = new Handler(Looper.getMainLooper());
        }

        /**
         * Full bind for the large row. onBindViewHolder hands large holders to this method, while
         * the card and small layouts are bound inline in nearly the same sequence. Later blocks
         * overwrite earlier ones, so the final state of each badge, price and opacity comes from
         * the last block that sets it, and the steps must not be reordered without checking every
         * later block.
         */
        public final void bind(Product product) {
            // Bind data to the views in the row layout
            ProductRowBinding views = binding;
            ProductAdapter adapter = ProductAdapter.this;

            // The image field holds a comma-separated list, and only the first entry is loaded,
            // resolved against the shop's base address. When the field is null, no load starts and
            // the image view is not reset.
            if (product.getImage() != null) {
                List<String> images = StringSplitter.split(product.getImage(), new String[]{","}, false, 0, 6);
                String baseUrl = "https://shop.example/";
                ImageLoadHelper.loadImage(ImageUrlBuilder.build(views.productImage, "productImage", baseUrl), images.get(0), adapter.imageLoader, views.productImage);
            }
            views.productTitle.setText(product.getTitle());
            SpannableString currentPriceText;
            // A positive discount is a percentage of the price. The struck-through old price and
            // the reduced current price both come from the digits of the price string. Example:
            // for "12,500" with discount 20, the digits give 12500, and the current price is 12500
            // - 20 * 12500 / 100 = 10000, computed in double.
            if (product.getDiscounts() != null && product.getDiscounts() > 0) {
                String price = product.getPrice();
                // Each non-digit character, such as a separator, is dropped before parsing. A
                // price with no digits leaves an empty string, which Integer.parseInt rejects with
                // NumberFormatException.
                views.previousPrice.setText(price == null ? null : ProductViewHelper.formatPrice(Integer.parseInt(price.chars()
                        .filter(Character::isDigit)
                        .mapToObj(c -> String.valueOf((char) c))
                        .collect(Collectors.joining())), 0.0F, 2));
                // The strike-through flag is set only on the discount branch. For products without
                // a discount, later blocks hide previousPrice instead.
                views.previousPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                String price1 = product.getPrice();
                if (price1 == null) {
                    currentPriceText = null;
                } else {
                    double fullPrice = Integer.parseInt(price1.chars()
                            .filter(Character::isDigit)
                            .mapToObj(c -> String.valueOf((char) c))
                            .collect(Collectors.joining()));
                    double discounts = product.getDiscounts();
                    String price2 = product.getPrice();
                    Integer basePrice = price2 == null ? null : ImageUrlBuilder.toInteger(new StringBuilder(price2.chars()
                            .filter(Character::isDigit)
                            .mapToObj(c -> String.valueOf((char) c))
                            .collect(Collectors.joining())), "filterTo(StringBuilder(), predicate).toString()");
                    // The discount is multiplied before the division by 100, and the arithmetic is
                    // in double because the discount is a double. Fractional results such as 12.5%
                    // of 999 go to formatPrice without truncation.
                    currentPriceText = ProductViewHelper.formatPrice(fullPrice - discounts * basePrice / 100, 0.0F, 2);
                }
            } else {
                // With a null, zero or negative discount, the price is shown after the same digit
                // filtering and no reduction is applied.
                String price = product.getPrice();
                currentPriceText = price == null ? null : ProductViewHelper.formatPrice(ImageUrlBuilder.toInteger(new StringBuilder(price.chars()
                        .filter(Character::isDigit)
                        .mapToObj(c -> String.valueOf((char) c))
                        .collect(Collectors.joining())), "filterTo(StringBuilder(), predicate).toString()"), 0.0F, 2);
            }
            views.currentPrice.setText(currentPriceText);
            // A stock of exactly 0.0, or a price string of "0", marks the row unavailable: the
            // badge turns red and the whole row is dimmed to 70% opacity.
            if ((product.getRemaining() != null && product.getRemaining() == 0.0) || "0".equals(product.getPrice())) {
                views.inventoryTv.setVisibility(View.VISIBLE);
                views.inventoryTv.setBackgroundColor(ColorHelper.getColor(views.root.getContext(), R.color.red));
                views.root.setAlpha(0.7f);
            }
            // A price string of "1" marks an advice item, which gets the blue badge with the
            // advice text. A price cannot be both "0" and "1", so this block never meets the red
            // case above.
            if ("1".equals(product.getPrice())) {
                views.inventoryTv.setVisibility(View.VISIBLE);
                views.inventoryTv.setBackgroundColor(ColorHelper.getColor(views.root.getContext(), R.color.royalBlue));
                views.inventoryTv.setText(views.root.getContext().getString(R.string.advice));
            }
            // Stock is truncated to int, so 4.9 counts as 4. The low-stock alert shows for 1 to 5
            // units left and hides for any other value, including 0. A null stock leaves the alert
            // as the recycled view had it until the range check below decides again.
            if (product.getRemaining() != null) {
                int remaining = (int) product.getRemaining().doubleValue();
                if (1 <= remaining && remaining < 6) {
                    views.inventoryAlertTv.setVisibility(View.VISIBLE);
                    views.inventoryAlertTv.setText(views.root.getContext().getString(R.string.just) + " " + (int) product.getRemaining().doubleValue() + " " + views.root.getContext().getString(R.string.number_remaining));
                } else {
                    views.inventoryAlertTv.setVisibility(View.INVISIBLE);
                }
            }

            // The percentage shows only when stock is not exactly 0.0 and no inventory badge is
            // visible at this point. Its text is set even when the view stays hidden. The value
            // passed to PercentFormatter is the discount plus 0.49, so 12.6 becomes 13.09.
            if (product.getDiscounts() != null && product.getDiscounts() > 0 && !(product.getRemaining() != null && product.getRemaining() == 0.0)) {
                if (views.inventoryTv.getVisibility() != View.VISIBLE) {
                    views.discountPercentTv.setVisibility(View.VISIBLE);
                }
                views.discountPercentTv.setText(PercentFormatter.format(product.getDiscounts() + 0.49d) + "%");
            }
            // The prices "0" and "1" carry no real amount, so the current price is hidden for
            // both.
            if ("0".equals(product.getPrice()) || "1".equals(product.getPrice())) {
                views.currentPrice.setVisibility(View.INVISIBLE);
            }
            // Any visible inventory badge hides both prices, whatever set that badge.
            if (views.inventoryTv.getVisibility() == View.VISIBLE) {
                views.currentPrice.setVisibility(View.INVISIBLE);
                views.previousPrice.setVisibility(View.INVISIBLE);
            }
            // Second decision on the low-stock alert, using QuantityRange(1, 5). It overwrites the
            // result of the check above, and it also handles a null stock by hiding the alert.
            QuantityRange range = new QuantityRange(1, 5);
            Integer remainingCount = product.getRemaining() != null ? (int) product.getRemaining().doubleValue() : null;
            if (remainingCount != null && range.contains(remainingCount)) {
                views.inventoryAlertTv.setVisibility(View.VISIBLE);
                views.inventoryAlertTv.setText(views.root.getContext().getString(R.string.just) + " " + (product.getRemaining() == null ? null : (int) product.getRemaining().doubleValue()) + " " + views.root.getContext().getString(R.string.number_remaining));
            } else {
                views.inventoryAlertTv.setVisibility(View.INVISIBLE);
            }
            // Re-decides the inventory badge, prices and opacity from the price string alone. The
            // middle branch restores full opacity and shows both prices, which clears the dimming
            // a recycled view may still carry from an earlier unavailable product.
            String productPrice = product.getPrice();
            if ("0".equals(productPrice)) {
                views.inventoryTv.setVisibility(View.VISIBLE);
                views.inventoryTv.setBackgroundColor(ColorHelper.getColor(views.root.getContext(), R.color.red));
                views.root.setAlpha(0.7f);
                views.currentPrice.setVisibility(View.INVISIBLE);
                views.previousPrice.setVisibility(View.INVISIBLE);
                views.inventoryAlertTv.setVisibility(View.INVISIBLE);
            } else if (!"1".equals(productPrice)) {
                views.inventoryTv.setVisibility(View.GONE);
                views.currentPrice.setVisibility(View.VISIBLE);
                views.previousPrice.setVisibility(View.VISIBLE);
                views.root.setAlpha(1.0f);
            } else {
                views.inventoryTv.setVisibility(View.VISIBLE);
                views.inventoryTv.setBackgroundColor(ColorHelper.getColor(views.root.getContext(), R.color.royalBlue));
                views.inventoryTv.setText(views.root.getContext().getString(R.string.advice));
                views.currentPrice.setVisibility(View.INVISIBLE);
                views.previousPrice.setVisibility(View.INVISIBLE);
                views.inventoryAlertTv.setVisibility(View.INVISIBLE);
            }
            // The same discount check as above, repeated because the price switch may have shown
            // or hidden the inventory badge since the first check.
            if (product.getDiscounts() != null && product.getDiscounts() > 0 && !(product.getRemaining() != null && product.getRemaining() == 0.0)) {
                if (views.inventoryTv.getVisibility() != View.VISIBLE) {
                    views.discountPercentTv.setVisibility(View.VISIBLE);
                }
                views.discountPercentTv.setText(PercentFormatter.format(product.getDiscounts() + 0.49d) + "%");
            }
            // Any stock below 1 after truncation, such as 0.4, also counts as sold out here, where
            // the exact 0.0 checks above would not match. This block runs after the price switch,
            // so it overrides a normal-price row.
            if (product.getRemaining() != null && (int) product.getRemaining().doubleValue() == 0) {
                views.inventoryTv.setVisibility(View.VISIBLE);
                views.inventoryTv.setBackgroundColor(ColorHelper.getColor(views.root.getContext(), R.color.red));
                views.root.setAlpha(0.7f);
                views.currentPrice.setVisibility(View.INVISIBLE);
                views.previousPrice.setVisibility(View.INVISIBLE);
            }
            // With no discount, the old price and the percentage are hidden at the end of the
            // sequence. They stay hidden even where the price switch made previousPrice visible.
            if (product.getDiscounts() == null || product.getDiscounts() == 0.0) {
                views.previousPrice.setVisibility(View.INVISIBLE);
                views.discountPercentTv.setVisibility(View.GONE);
            }
            // Advice products override everything above: blue badge, no low-stock alert and full
            // opacity, even when stock is 0 dimmed the row earlier in the sequence.
            if (Boolean.TRUE.equals(product.getAdviceproduct())) {
                views.inventoryTv.setVisibility(View.VISIBLE);
                views.inventoryTv.setBackgroundColor(ColorHelper.getColor(views.root.getContext(), R.color.royalBlue));
                views.inventoryTv.setText(views.root.getContext().getString(R.string.advice));
                views.inventoryAlertTv.setVisibility(View.INVISIBLE);
                views.root.setAlpha(1.0f);
            }
            RelativeLayout root = views.root;
            ProductViewHelper.resolveRoot(root);
            views.root.setOnClickListener(new ProductButtonClickListener(product, adapter, this, views));

            // The count decides which cart control shows. A null count or 0 shows the add button,
            // and any other value shows the count badge with that number. When the count is null,
            // the stepper container is also collapsed, which a count of 0 leaves as it was.
            if (product.getCount() != null) {
                views.cartItemCountTv.setText(String.valueOf(product.getCount()));
                Integer count = product.getCount();
                if (count != null && count == 0) {
                    views.addToCartBtn.setVisibility(View.VISIBLE);
                    views.cartItemCountTv.setVisibility(View.GONE);
                } else {
                    views.addToCartBtn.setVisibility(View.GONE);
                    views.cartItemCountTv.setVisibility(View.VISIBLE);
                }
            } else {
                views.cartItemCountTv.setVisibility(View.GONE);
                views.addToCartBtn.setVisibility(View.VISIBLE);
                views.addToCartLayout.container.setVisibility(View.GONE);
            }
            views.addToCartBtn.setOnClickListener(new ProductClickHandler(adapter, product, this, views, 0));
            // The count badge opens the stepper.
            views.cartItemCountTv.setOnClickListener(v -> adapter.rebindLargeHolder(product, views, getAbsoluteAdapterPosition(), handler));
            // A product with any of the three boolean flags set, an advice product or a sold-out
            // product gets no cart controls: stepper, add button and count badge are all hidden.
            // This block runs after the count logic, so it wins over it.
            if (product.getMarketregulation() || product.getMelrivan() || product.getMaster() || Boolean.TRUE.equals(product.getAdviceproduct())
                    || (product.getRemaining() != null && product.getRemaining() == 0.0)
                    || (product.getRemaining() != null && (int) product.getRemaining().doubleValue() == 0)) {
                views.addToCartLayout.container.setVisibility(View.GONE);
                views.addToCartBtn.setVisibility(View.GONE);
                views.cartItemCountTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the list, loader and listener by reference, and validates none of them. A null list
     * first fails when getItemCount is called.
     */
    public ProductAdapter(
            List<Product> products,
            ImageLoader imageLoadingService,
            OnProductActionListener listener,
            int viewType) {
        this.products = products;
        this.listener = listener;
        this.imageLoader = imageLoadingService;
        this.viewType = viewType;
    }

    /**
     * Inflates the layout for the requested type without attaching it to parent, as RecyclerView
     * requires. The parent supplies only the context and the layout params.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType) {

        switch (viewType) {
            // The card layout uses its generated binding, which performs its own child lookups.
            case 0: {
                ProductCardBinding listItemBinding = ProductCardBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false);
                return new DefaultViewHolder(listItemBinding);
            }
            // The small layout's binding is built by hand. Each required child is looked up by id,
            // and missingId is updated before each lookup, so a break out of the labeled block
            // reports the first id that was not found.
            case 1: {
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_samll, parent, false);
                int missingId;
                missingView:
                {
                    missingId = R.id.add_to_cart_btn;
                    ImageView addToCartBtn = (ImageView) ViewLookup.findChildViewById(v1, R.id.add_to_cart_btn);
                    if (addToCartBtn == null) break missingView;
                    missingId = R.id.add_to_cart_layout;
                    View addToCartLayout = ViewLookup.findChildViewById(v1, R.id.add_to_cart_layout);
                    if (addToCartLayout == null) break missingView;
                    // The stepper is a nested layout with a binding of its own, which later code
                    // reaches through addToCartLayout.
                    CartItemBinding addToCartLayoutBinding = CartItemBinding.bind(addToCartLayout);
                    missingId = R.id.cart_item_count_tv;
                    TextView cartItemCountTv = (TextView) ViewLookup.findChildViewById(v1, R.id.cart_item_count_tv);
                    if (cartItemCountTv == null) break missingView;
                    missingId = R.id.current_price;
                    TextView currentPrice = (TextView) ViewLookup.findChildViewById(v1, R.id.current_price);
                    if (currentPrice == null) break missingView;
                    missingId = R.id.discount_percent_tv;
                    TextView discountPercentTv = (TextView) ViewLookup.findChildViewById(v1, R.id.discount_percent_tv);
                    if (discountPercentTv == null) break missingView;
                    missingId = R.id.frameLayout;
                    FrameLayout frameLayout = (FrameLayout) ViewLookup.findChildViewById(v1, R.id.frameLayout);
                    if (frameLayout == null) break missingView;
                    missingId = R.id.inventory_alert_tv;
                    TextView inventoryAlertTv = (TextView) ViewLookup.findChildViewById(v1, R.id.inventory_alert_tv);
                    if (inventoryAlertTv == null) break missingView;
                    missingId = R.id.inventory_tv;
                    TextView inventoryTv = (TextView) ViewLookup.findChildViewById(v1, R.id.inventory_tv);
                    if (inventoryTv == null) break missingView;
                    missingId = R.id.previous_price;
                    TextView previousPrice = (TextView) ViewLookup.findChildViewById(v1, R.id.previous_price);
                    if (previousPrice == null) break missingView;
                    missingId = R.id.product_image;
                    MyImageView productImage = (MyImageView) ViewLookup.findChildViewById(v1, R.id.product_image);
                    if (productImage == null) break missingView;
                    missingId = R.id.product_title;
                    TextView productTitle = (TextView) ViewLookup.findChildViewById(v1, R.id.product_title);
                    if (productTitle == null) break missingView;
                    // The root is cast to CardView, so the small layout's top element must be a
                    // CardView, or creation throws ClassCastException.
                    ProductItemBinding smallBinding = new ProductItemBinding((CardView) v1, addToCartBtn, addToCartLayoutBinding, cartItemCountTv, currentPrice, discountPercentTv, frameLayout, inventoryAlertTv, inventoryTv, previousPrice, productImage, productTitle);
                    return new SmallViewHolder(smallBinding);
                }
                // Reached only through a break. The message gives the resource name of the missing
                // id, not its number.
                throw new NullPointerException("Missing required view with ID: ".concat(v1.getResources().getResourceName(missingId)));
            }
            // The large layout is checked in the same way. It also requires the favourite button,
            // and its root must be a RelativeLayout.
            case 2: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_large, parent, false);
                int missingId;
                missingView:
                {
                    missingId = R.id.add_to_cart_btn;
                    ImageView addToCartBtn1 = (ImageView) ViewLookup.findChildViewById(v, R.id.add_to_cart_btn);
                    if (addToCartBtn1 == null) break missingView;
                    missingId = R.id.add_to_cart_layout;
                    View addToCartLayout1 = ViewLookup.findChildViewById(v, R.id.add_to_cart_layout);
                    if (addToCartLayout1 == null) break missingView;
                    CartItemBinding addToCartLayoutBinding1 = CartItemBinding.bind(addToCartLayout1);
                    missingId = R.id.cart_item_count_tv;
                    TextView cartItemCountTv1 = (TextView) ViewLookup.findChildViewById(v, R.id.cart_item_count_tv);
                    if (cartItemCountTv1 == null) break missingView;
                    missingId = R.id.current_price;
                    TextView currentPrice1 = (TextView) ViewLookup.findChildViewById(v, R.id.current_price);
                    if (currentPrice1 == null) break missingView;
                    missingId = R.id.discount_percent_tv;
                    TextView discountPercentTv1 = (TextView) ViewLookup.findChildViewById(v, R.id.discount_percent_tv);
                    if (discountPercentTv1 == null) break missingView;
                    missingId = R.id.fav_btn;
                    ImageView favBtn = (ImageView) ViewLookup.findChildViewById(v, R.id.fav_btn);
                    if (favBtn == null) break missingView;
                    missingId = R.id.frameLayout;
                    FrameLayout frameLayout1 = (FrameLayout) ViewLookup.findChildViewById(v, R.id.frameLayout);
                    if (frameLayout1 == null) break missingView;
                    missingId = R.id.inventory_alert_tv;
                    TextView inventoryAlertTv1 = (TextView) ViewLookup.findChildViewById(v, R.id.inventory_alert_tv);
                    if (inventoryAlertTv1 == null) break missingView;
                    missingId = R.id.inventory_tv;
                    TextView inventoryTv1 = (TextView) ViewLookup.findChildViewById(v, R.id.inventory_tv);
                    if (inventoryTv1 == null) break missingView;
                    missingId = R.id.previous_price;
                    TextView previousPrice1 = (TextView) ViewLookup.findChildViewById(v, R.id.previous_price);
                    if (previousPrice1 == null) break missingView;
                    missingId = R.id.product_image;
                    MyImageView productImage1 = (MyImageView) ViewLookup.findChildViewById(v, R.id.product_image);
                    if (productImage1 == null) break missingView;
                    missingId = R.id.product_title;
                    TextView productTitle1 = (TextView) ViewLookup.findChildViewById(v, R.id.product_title);
                    if (productTitle1 == null) break missingView;
                    ProductRowBinding rowBinding = new ProductRowBinding((RelativeLayout) v, addToCartBtn1, addToCartLayoutBinding1, cartItemCountTv1, currentPrice1, discountPercentTv1, favBtn, frameLayout1, inventoryAlertTv1, inventoryTv1, previousPrice1, productImage1, productTitle1);
                    return new LargeViewHolder(rowBinding);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
            }
            // A viewType other than 0, 1 or 2 fails here when the first holder is created, because
            // the constructor accepts any int.
            default:
                throw new IllegalStateException("view type not valid");
        }
    }

    /**
     * Full bind. The three instanceof checks are not chained with else, but at most one can match,
     * since each holder class is final and distinct.
     */
    @Override
    public void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder,
            int position) {
        if (holder instanceof DefaultViewHolder) {
            DefaultViewHolder h = (DefaultViewHolder) holder;
            ProductCardBinding binding = h.binding;
            // Reads the product at the position RecyclerView passes, which is correct at bind
            // time. Tap handlers read getAbsoluteAdapterPosition instead, because the row may move
            // before the tap.
            Product product = products.get(position);
            ProductAdapter a = ProductAdapter.this;

            // Only the card layout has a rating bar, and the vote is cast to float for it.
            binding.ratingBar.setRating((float) product.getVote());
            if (product.getImage() != null) {
                List<String> images = StringSplitter.split(product.getImage(), new String[]{","}, false, 0, 6);
                String baseUrl = "https://shop.example/";
                ImageLoadHelper.loadImage(ImageUrlBuilder.build(binding.productImage, "productImage", baseUrl), images.get(0), a.imageLoader, binding.productImage);
            }
            binding.productTitle.setText(product.getTitle());
            SpannableString currentPriceText;
            // Same price derivation as the large row. Example: a price of "8000" with discount
            // 12.5 shows 8000 struck through and 8000 - 12.5 * 8000 / 100 = 7000 as the current
            // price.
            if (product.getDiscounts() != null && product.getDiscounts() > 0) {
                String price = product.getPrice();
                binding.previousPrice.setText(price == null ? null : ProductViewHelper.formatPrice(Integer.parseInt(price.chars()
                        .filter(Character::isDigit)
                        .mapToObj(c -> String.valueOf((char) c))
                        .collect(Collectors.joining())), 0.0F, 2));
                binding.previousPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                String price1 = product.getPrice();
                if (price1 == null) {
                    currentPriceText = null;
                } else {
                    double fullPrice = Integer.parseInt(price1.chars()
                            .filter(Character::isDigit)
                            .mapToObj(c2 -> String.valueOf((char) c2))
                            .collect(Collectors.joining()));
                    double discounts = product.getDiscounts();
                    String price2 = product.getPrice();
                    Integer basePrice = price2 == null ? null : ImageUrlBuilder.toInteger(new StringBuilder(price2.chars()
                            .filter(Character::isDigit)
                            .mapToObj(c2 -> String.valueOf((char) c2))
                            .collect(Collectors.joining())), "filterTo(StringBuilder(), predicate).toString()");
                    currentPriceText = ProductViewHelper.formatPrice(fullPrice - discounts * basePrice / 100, 0.0F, 2);
                }
            } else {
                String price = product.getPrice();
                currentPriceText = price == null ? null : ProductViewHelper.formatPrice(ImageUrlBuilder.toInteger(new StringBuilder(price.chars()
                        .filter(Character::isDigit)
                        .mapToObj(c2 -> String.valueOf((char) c2))
                        .collect(Collectors.joining())), "filterTo(StringBuilder(), predicate).toString()"), 0.0F, 2);
            }
            binding.currentPrice.setText(currentPriceText);
            // The card starts its badge logic at this range check and skips the first pass of
            // stock and price checks that the large row runs. Every block from here on sets
            // visibility explicitly for its own case.
            QuantityRange range = new QuantityRange(1, 5);
            // Stock is truncated toward zero before the range test, so 5.8 is tested as 5.
            Integer remainingCount = product.getRemaining() != null ? (int) product.getRemaining().doubleValue() : null;
            if (remainingCount != null && range.contains(remainingCount)) {
                binding.inventoryAlertTv.setVisibility(View.VISIBLE);
                binding.inventoryAlertTv.setText(binding.root.getContext().getString(R.string.just)
                        + " " + (product.getRemaining() != null ? (int) product.getRemaining().doubleValue() : null)
                        + " " + binding.root.getContext().getString(R.string.number_remaining));
            } else {
                binding.inventoryAlertTv.setVisibility(View.INVISIBLE);
            }
            String productPrice = product.getPrice();
            // For a card, this switch is the first place that resets opacity. A card that was
            // dimmed for an earlier product becomes opaque again only for prices other than "0"
            // and "1", or through the advice override below.
            if ("0".equals(productPrice)) {
                binding.inventoryTv.setVisibility(View.VISIBLE);
                binding.inventoryTv.setBackgroundColor(ColorHelper.getColor(binding.root.getContext(), R.color.red));
                binding.root.setAlpha(0.7f);
                binding.currentPrice.setVisibility(View.INVISIBLE);
                binding.previousPrice.setVisibility(View.INVISIBLE);
                binding.inventoryAlertTv.setVisibility(View.INVISIBLE);
            } else if (!"1".equals(productPrice)) {
                binding.inventoryTv.setVisibility(View.GONE);
                binding.currentPrice.setVisibility(View.VISIBLE);
                binding.previousPrice.setVisibility(View.VISIBLE);
                binding.root.setAlpha(1.0f);
            } else {
                binding.inventoryTv.setVisibility(View.VISIBLE);
                binding.inventoryTv.setBackgroundColor(ColorHelper.getColor(binding.root.getContext(), R.color.royalBlue));
                binding.inventoryTv.setText(binding.root.getContext().getString(R.string.advice));
                binding.currentPrice.setVisibility(View.INVISIBLE);
                binding.previousPrice.setVisibility(View.INVISIBLE);
                binding.inventoryAlertTv.setVisibility(View.INVISIBLE);
            }
            // The discount badge depends on the inventory badge as it stands after the price
            // switch, and on stock not being exactly 0.0.
            if (product.getDiscounts() != null && product.getDiscounts() > 0 && !(product.getRemaining() != null && product.getRemaining() == 0.0)) {
                if (binding.inventoryTv.getVisibility() != View.VISIBLE) {
                    binding.discountPercentTv.setVisibility(View.VISIBLE);
                }
                binding.discountPercentTv.setText(PercentFormatter.format(product.getDiscounts() + 0.49d) + "%");
            }
            // Fractional stock below 1 also counts as sold out, and this runs after the price
            // switch so it overrides a normal price.
            if (product.getRemaining() != null && (int) product.getRemaining().doubleValue() == 0) {
                binding.inventoryTv.setVisibility(View.VISIBLE);
                binding.inventoryTv.setBackgroundColor(ColorHelper.getColor(binding.root.getContext(), R.color.red));
                binding.root.setAlpha(0.7f);
                binding.currentPrice.setVisibility(View.INVISIBLE);
                binding.previousPrice.setVisibility(View.INVISIBLE);
            }

            // With no discount, the old price and percentage are hidden last, whatever the blocks
            // above decided.
            if (product.getDiscounts() == null || product.getDiscounts() == 0.0) {
                binding.previousPrice.setVisibility(View.INVISIBLE);
                binding.discountPercentTv.setVisibility(View.GONE);
            }
            // Advice products end with full opacity and no low-stock alert, even if stock made the
            // card dimmed above.
            if (Boolean.TRUE.equals(product.getAdviceproduct())) {
                binding.inventoryTv.setVisibility(View.VISIBLE);
                binding.inventoryTv.setBackgroundColor(ColorHelper.getColor(binding.root.getContext(), R.color.royalBlue));
                binding.inventoryTv.setText(binding.root.getContext().getString(R.string.advice));
                binding.inventoryAlertTv.setVisibility(View.INVISIBLE);
                binding.root.setAlpha(1.0f);
            }
            CardView card = binding.root;
            ProductViewHelper.resolveRoot(card);
            // Row taps on the card go to CartClickListener, built with the bind-time product.
            binding.root.setOnClickListener(new CartClickListener(binding, product, a, h));
            // The same count rule as the large row: a null count or 0 shows the add button, any
            // other count shows the badge.
            if (product.getCount() != null) {
                binding.cartItemCountTv.setText(String.valueOf(product.getCount()));
                Integer count = product.getCount();
                if (count != null && count == 0) {
                    binding.addToCartBtn.setVisibility(View.VISIBLE);
                    binding.cartItemCountTv.setVisibility(View.GONE);
                } else {
                    binding.addToCartBtn.setVisibility(View.GONE);
                    binding.cartItemCountTv.setVisibility(View.VISIBLE);
                }
            } else {
                binding.cartItemCountTv.setVisibility(View.GONE);
                binding.addToCartBtn.setVisibility(View.VISIBLE);
                binding.addToCartLayout.container.setVisibility(View.GONE);
            }
            // Add to cart: one more (+1), the reply opens the stepper (canRefresh), and further taps
            // on "+" wait for that reply.
            binding.addToCartBtn.setOnClickListener(v -> {
                // The position is read from the holder when the tap happens, so the callback gets
                // the row's current index, or NO_POSITION if the row is no longer bound.
                a.listener.onIncrease(product, h.getAbsoluteAdapterPosition());
                a.canRefresh = true;
                // Until a payload arrives, "+" gets the shared CategoryClickListener.firstAction
                // handler, the same one that is used when the limit is reached.
                binding.addToCartLayout.increaseBtn.setOnClickListener(CategoryClickListener.firstAction);
            });

            // A tap on the count badge goes to ItemClickListener with this adapter, product and
            // holder.
            binding.cartItemCountTv.setOnClickListener(new ItemClickListener(a, product, h, 0));
            // Restricted, advice and sold-out products lose all cart controls after the count
            // logic has run.
            if (product.getMarketregulation() || product.getMelrivan() || product.getMaster() || Boolean.TRUE.equals(product.getAdviceproduct())
                    || (product.getRemaining() != null && product.getRemaining() == 0.0)
                    || (product.getRemaining() != null && (int) product.getRemaining().doubleValue() == 0)) {
                binding.addToCartLayout.container.setVisibility(View.GONE);
                binding.addToCartBtn.setVisibility(View.GONE);
                binding.cartItemCountTv.setVisibility(View.GONE);
            }
        }
        // Small layout: the same steps as the card except for the rating bar. Row, add-button and
        // badge taps each go to a listener class of their own.
        if (holder instanceof SmallViewHolder) {
            SmallViewHolder holder1 = (SmallViewHolder) holder;
            Product product = products.get(position);
            ProductItemBinding binding = holder1.binding;
            ProductAdapter a = ProductAdapter.this;
            if (product.getImage() != null) {
                List<String> images = StringSplitter.split(product.getImage(), new String[]{","}, false, 0, 6);
                String baseUrl = "https://shop.example/";
                ImageLoadHelper.loadImage(ImageUrlBuilder.build(binding.productImage, "productImage", baseUrl), images.get(0), a.imageLoader, binding.productImage);
            }
            binding.productTitle.setText(product.getTitle());
            SpannableString currentPriceText;
            // Discounted small rows show the struck-through digit price and the reduced price,
            // derived as in the other layouts.
            if (product.getDiscounts() != null && product.getDiscounts() > 0) {
                String price = product.getPrice();
                binding.previousPrice.setText(price == null ? null : ProductViewHelper.formatPrice(Integer.parseInt(price.chars()
                        .filter(Character::isDigit)
                        .mapToObj(c -> String.valueOf((char) c))
                        .collect(Collectors.joining())), 0.0F, 2));

                binding.previousPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                String price1 = product.getPrice();
                if (price1 == null) {
                    currentPriceText = null;
                } else {
                    double fullPrice = Integer.parseInt(price1.chars()
                            .filter(Character::isDigit)
                            .mapToObj(c -> String.valueOf((char) c))
                            .collect(Collectors.joining()));
                    double discounts = product.getDiscounts();
                    String price2 = product.getPrice();
                    Integer basePrice = price2 == null ? null : ImageUrlBuilder.toInteger(new StringBuilder(price2.chars()
                            .filter(Character::isDigit)
                            .mapToObj(c -> String.valueOf((char) c))
                            .collect(Collectors.joining())), "filterTo(StringBuilder(), predicate).toString()");
                    currentPriceText = ProductViewHelper.formatPrice(fullPrice - discounts * basePrice / 100, 0.0F, 2);
                }
            } else {
                String price = product.getPrice();
                currentPriceText = price == null ? null : ProductViewHelper.formatPrice(ImageUrlBuilder.toInteger(new StringBuilder(price.chars()
                        .filter(Character::isDigit)
                        .mapToObj(c -> String.valueOf((char) c))
                        .collect(Collectors.joining())), "filterTo(StringBuilder(), predicate).toString()"), 0.0F, 2);
            }
            binding.currentPrice.setText(currentPriceText);

            // The small row also starts its stock logic at this range check.
            QuantityRange range = new QuantityRange(1, 5);
            Integer remainingCount = product.getRemaining() != null ? (int) product.getRemaining().doubleValue() : null;
            if (remainingCount != null && range.contains(remainingCount)) {
                binding.inventoryAlertTv.setVisibility(View.VISIBLE);
                binding.inventoryAlertTv.setText(binding.root.getContext().getString(R.string.just) + " " + (product.getRemaining() == null ? null : (int) product.getRemaining().doubleValue()) + " " + binding.root.getContext().getString(R.string.number_remaining));
            } else {
                binding.inventoryAlertTv.setVisibility(View.INVISIBLE);
            }
            // Price switch, as for the card: "0" gives the red dimmed badge, "1" the blue advice
            // badge, and any other price shows both prices at full opacity.
            String productPrice = product.getPrice();
            if ("0".equals(productPrice)) {
                binding.inventoryTv.setVisibility(View.VISIBLE);
                binding.inventoryTv.setBackgroundColor(ColorHelper.getColor(binding.root.getContext(), R.color.red));
                binding.root.setAlpha(0.7f);
                binding.currentPrice.setVisibility(View.INVISIBLE);
                binding.previousPrice.setVisibility(View.INVISIBLE);
                binding.inventoryAlertTv.setVisibility(View.INVISIBLE);
            } else if (!"1".equals(productPrice)) {
                binding.inventoryTv.setVisibility(View.GONE);
                binding.currentPrice.setVisibility(View.VISIBLE);
                binding.previousPrice.setVisibility(View.VISIBLE);
                binding.root.setAlpha(1.0f);
            } else {
                binding.inventoryTv.setVisibility(View.VISIBLE);
                binding.inventoryTv.setBackgroundColor(ColorHelper.getColor(binding.root.getContext(), R.color.royalBlue));
                binding.inventoryTv.setText(binding.root.getContext().getString(R.string.advice));
                binding.currentPrice.setVisibility(View.INVISIBLE);
                binding.previousPrice.setVisibility(View.INVISIBLE);
                binding.inventoryAlertTv.setVisibility(View.INVISIBLE);
            }
            // The percentage shows only when no inventory badge is visible after the switch and
            // stock is not exactly 0.0.
            if (product.getDiscounts() != null && product.getDiscounts() > 0 && !(product.getRemaining() != null && product.getRemaining() == 0.0)) {
                if (binding.inventoryTv.getVisibility() != View.VISIBLE) {
                    binding.discountPercentTv.setVisibility(View.VISIBLE);
                }
                binding.discountPercentTv.setText(PercentFormatter.format(product.getDiscounts() + 0.49d) + "%");
            }
            // Truncated stock of 0 marks the row sold out even for a normal price.
            if (product.getRemaining() != null && (int) product.getRemaining().doubleValue() == 0) {
                binding.inventoryTv.setVisibility(View.VISIBLE);
                binding.inventoryTv.setBackgroundColor(ColorHelper.getColor(binding.root.getContext(), R.color.red));
                binding.root.setAlpha(0.7f);
                binding.currentPrice.setVisibility(View.INVISIBLE);
                binding.previousPrice.setVisibility(View.INVISIBLE);
            }
            // A missing or zero discount hides the old price and the percentage at the end.
            if (product.getDiscounts() == null || product.getDiscounts() == 0.0) {
                binding.previousPrice.setVisibility(View.INVISIBLE);
                binding.discountPercentTv.setVisibility(View.GONE);
            }
            // The advice flag overrides the stock and price badges.
            if (Boolean.TRUE.equals(product.getAdviceproduct())) {
                binding.inventoryTv.setVisibility(View.VISIBLE);
                binding.inventoryTv.setBackgroundColor(ColorHelper.getColor(binding.root.getContext(), R.color.royalBlue));
                binding.inventoryTv.setText(binding.root.getContext().getString(R.string.advice));
                binding.inventoryAlertTv.setVisibility(View.INVISIBLE);
                binding.root.setAlpha(1.0f);
            }
            CardView root = binding.root;
            ProductViewHelper.resolveRoot(root);
            // Row taps go to ProductCountClickListener with the bind-time product.
            binding.root.setOnClickListener(new ProductCountClickListener(product, a, holder1, binding));

            // A null count or 0 shows the add button, and any other count shows the badge.
            if (product.getCount() != null) {
                binding.cartItemCountTv.setText(String.valueOf(product.getCount()));
                Integer count = product.getCount();
                if (count != null && count == 0) {
                    binding.addToCartBtn.setVisibility(View.VISIBLE);
                    binding.cartItemCountTv.setVisibility(View.GONE);
                } else {
                    binding.addToCartBtn.setVisibility(View.GONE);
                    binding.cartItemCountTv.setVisibility(View.VISIBLE);
                }
            } else {
                binding.cartItemCountTv.setVisibility(View.GONE);
                binding.addToCartBtn.setVisibility(View.VISIBLE);
                binding.addToCartLayout.container.setVisibility(View.GONE);
            }
            // Add-button and badge taps use listener classes of the small layout. Unlike the card,
            // no handler here sets canRefresh directly.
            binding.addToCartBtn.setOnClickListener(new ProductActionListener(a, product, holder1, binding, 0));
            binding.cartItemCountTv.setOnClickListener(new ProductItemClickListener(a, product, holder1));
            // Restricted, advice and sold-out products lose all cart controls.
            if (product.getMarketregulation() || product.getMelrivan() || product.getMaster() || Boolean.TRUE.equals(product.getAdviceproduct())
                    || (product.getRemaining() != null && product.getRemaining() == 0.0)
                    || (product.getRemaining() != null && (int) product.getRemaining().doubleValue() == 0)) {
                binding.addToCartLayout.container.setVisibility(View.GONE);
                binding.addToCartBtn.setVisibility(View.GONE);
                binding.cartItemCountTv.setVisibility(View.GONE);
            }
        }
        // Large rows delegate to their holder, which runs an extra first pass of checks before the
        // same sequence.
        if (holder instanceof LargeViewHolder) {
            ((LargeViewHolder) holder).bind(products.get(position));
        }
    }

    /**
     * Partial bind. An empty payload list falls back to the full bind through the superclass,
     * which calls onBindViewHolder(holder, position). Only the first payload is inspected: a
     * Product updates cart state, a Boolean only re-shows the count badge, and any other type
     * changes nothing.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (payloads.get(0) instanceof Product) {
                Product product = (Product) payloads.get(0);
                // The entry is replaced before any view work, so later full binds of this position
                // use the new product. The list must support set, or List.set throws
                // UnsupportedOperationException.
                products.set(position, product);
                if (holder instanceof DefaultViewHolder) {
                    DefaultViewHolder h = (DefaultViewHolder) holder;
                    Product p = product;
                    ProductCardBinding binding = h.binding;
                    ProductAdapter a = ProductAdapter.this;
                    // Row and button listeners are rebuilt with the payload product, replacing
                    // those that still held the object from the last bind.
                    binding.root.setOnClickListener(new CartClickListener(a, binding, p, h));
                    if (product.getCount() != null) {

                        // The badge shows only when QuantityOf.count reports more than zero and
                        // the stepper is closed, since an open stepper already shows the count.
                        if (QuantityOf.count(p) > 0 && !(binding.addToCartLayout.container.getVisibility() == View.VISIBLE)) {
                            binding.cartItemCountTv.setVisibility(View.VISIBLE);
                        } else {
                            binding.cartItemCountTv.setVisibility(View.GONE);
                        }

                        // Badge taps are rebound with the new product and the holder, so the
                        // position is taken at tap time.
                        binding.cartItemCountTv.setOnClickListener(new ItemClickListener(a, p, h, 0));
                        Integer count = product.getCount();
                        Integer maximunquantity = product.getMaximunquantity();
                        // A missing maximum becomes 0, which the max > 0 test ignores, leaving
                        // only stock as a limit. Example: stock 3.0 with count 3 reaches the
                        // limit, and maximum 4 with count 4 does too. Stock 10, no maximum and
                        // count 4 does not.
                        int max = maximunquantity != null ? maximunquantity : 0;
                        // the plus button is disabled once the count reaches the stock or the maximum quantity
                        boolean limitReached = Objects.equals(product.getRemaining() == null ? null : (int) product.getRemaining().doubleValue(), count)
                                || (count != null && count == max && max > 0);
                        if (limitReached) {
                            // At the limit, "+" gets the shared handler instead of one that adds a
                            // unit. The button is grayed and the limit text is shown below.
                            binding.addToCartLayout.increaseBtn.setOnClickListener(CategoryClickListener.firstAction);
                        } else {
                            binding.addToCartLayout.increaseBtn.setOnClickListener(new ProductActionListener(a, p, h, binding, 1));
                        }

                        // "-" is rebound with the payload product, so a decrease acts on the
                        // newest count.
                        binding.addToCartLayout.decreaseBtn.setOnClickListener(new ProductButtonClickListener(a, p, h, binding, 1));
                        // The count text is written to both the badge and the stepper's own
                        // counter, so they agree whichever one is visible.
                        CountTextHelper.setCountText(p, binding.cartItemCountTv);
                        CountTextHelper.setCountText(p, binding.addToCartLayout.countTv);
                        // While the product's progress flag is set, the stepper shows a progress
                        // bar in place of the number. The 3000 ms runnable is queued only once
                        // that flag is clear.
                        binding.addToCartLayout.countTv.setVisibility(p.getProgressBarChangeCount() ? View.GONE : View.VISIBLE);
                        binding.addToCartLayout.progressBar.setVisibility(p.getProgressBarChangeCount() ? View.VISIBLE : View.GONE);
                        if (!p.getProgressBarChangeCount()) {
                            h.handler.postDelayed(new HideViewRunnable(binding, 2), 3000);
                        }
                        // A null count falls into the non-zero branch and gets the minus icon.
                        if (count == null || count != 0) {
                            // A count of 1 swaps the minus icon for a delete icon, since the next
                            // decrease takes the product out.
                            if (count != null && count == 1) {
                                binding.addToCartBtn.setVisibility(View.GONE);
                                binding.addToCartLayout.decreaseBtn.setImageResource(R.drawable.ic_delete);
                                binding.addToCartLayout.increaseBtn.setColorFilter(ColorHelper.getColor(h.binding.root.getContext(), limitReached ? R.color.darkGray : R.color.green));
                                binding.addToCartLayout.limitTv.setVisibility(limitReached ? View.VISIBLE : View.GONE);
                                // With canRefresh set and no progress showing, the handler is
                                // cleared and the stepper is opened again through
                                // rebindDefaultHolder, which queues its own 3000 ms runnable.
                                // Without the clear, the runnable queued above would also run.
                                if (a.canRefresh) {
                                    if (!p.getProgressBarChangeCount()) {
                                        h.handler.removeCallbacksAndMessages(null);
                                        a.rebindDefaultHolder(p, h.binding, h.getAbsoluteAdapterPosition(), h.handler);
                                    }
                                }
                            } else {
                                // For counts above 1, "-" shows the minus icon, and the limit
                                // state sets the "+" color and the limit text.
                                binding.addToCartBtn.setVisibility(View.GONE);
                                binding.addToCartLayout.decreaseBtn.setImageResource(R.drawable.ic_baseline_remove_24);
                                binding.addToCartLayout.increaseBtn.setColorFilter(ColorHelper.getColor(h.binding.root.getContext(), limitReached ? R.color.darkGray : R.color.green));
                                binding.addToCartLayout.limitTv.setVisibility(limitReached ? View.VISIBLE : View.GONE);
                            }
                        } else {
                            // A count of 0 returns the row to the add button. The 200 ms runnable
                            // goes on a new main-looper Handler, so clearing the holder's handler
                            // does not cancel it, and it is posted only when the stepper was open.
                            binding.addToCartBtn.setVisibility(View.VISIBLE);
                            binding.cartItemCountTv.setVisibility(View.GONE);
                            if (binding.addToCartLayout.container.getVisibility() == View.VISIBLE) {
                                new Handler(Looper.getMainLooper()).postDelayed(ClearCountRunnable.INSTANCE, 200);
                            }
                            binding.addToCartLayout.container.setVisibility(View.GONE);
                        }
                    } else {
                        // A null count resets the cart controls at once and posts
                        // ResetViewRunnable after 200 ms, also on a new handler.
                        binding.cartItemCountTv.setVisibility(View.GONE);
                        binding.addToCartBtn.setVisibility(View.VISIBLE);
                        new Handler(Looper.getMainLooper()).postDelayed(new ResetViewRunnable(binding, 2), 200);
                    }
                    // Restrictions are applied last, so they override the count branches above.
                    if (product.getMarketregulation() || product.getMelrivan() || product.getMaster() || Boolean.TRUE.equals(product.getAdviceproduct())
                            || (product.getRemaining() != null && product.getRemaining() == 0.0)
                            || (product.getRemaining() != null && (int) product.getRemaining().doubleValue() == 0)) {
                        binding.addToCartLayout.container.setVisibility(View.GONE);
                        binding.addToCartBtn.setVisibility(View.GONE);
                        binding.cartItemCountTv.setVisibility(View.GONE);
                    }
                }

                // The same sequence as the card payload, with the small layout's listener classes
                // and rebindSmallHolder.
                if (holder instanceof SmallViewHolder) {
                    SmallViewHolder holder1 = (SmallViewHolder) holder;
                    Product p = product;
                    ProductItemBinding binding = holder1.binding;
                    ProductAdapter a = ProductAdapter.this;
                    binding.root.setOnClickListener(new ProductCountClickListener(a, p, holder1, binding));
                    if (product.getCount() != null) {

                        if (QuantityOf.count(p) > 0 && !(binding.addToCartLayout.container.getVisibility() == View.VISIBLE)) {
                            binding.cartItemCountTv.setVisibility(View.VISIBLE);
                        } else {
                            binding.cartItemCountTv.setVisibility(View.GONE);
                        }

                        binding.cartItemCountTv.setOnClickListener(new ProductItemTapListener(a, p, holder1));
                        Integer count = product.getCount();
                        Integer maximunquantity = product.getMaximunquantity();
                        int max = maximunquantity != null ? maximunquantity : 0;
                        // the plus button is disabled once the count reaches the stock or the maximum quantity
                        boolean limitReached = Objects.equals(product.getRemaining() == null ? null : (int) product.getRemaining().doubleValue(), count)
                                || (count != null && count == max && max > 0);
                        if (limitReached) {
                            binding.addToCartLayout.increaseBtn.setOnClickListener(CategoryClickListener.firstAction);
                        } else {
                            binding.addToCartLayout.increaseBtn.setOnClickListener(new ProductClickHandler(a, p, holder1, binding, 1));
                        }
                        binding.addToCartLayout.decreaseBtn.setOnClickListener(new ProductActionClickListener(a, p, holder1, binding, 0));
                        CountTextHelper.setCountText(p, binding.cartItemCountTv);
                        CountTextHelper.setCountText(p, binding.addToCartLayout.countTv);
                        binding.addToCartLayout.countTv.setVisibility(p.getProgressBarChangeCount() ? View.GONE : View.VISIBLE);
                        binding.addToCartLayout.progressBar.setVisibility(p.getProgressBarChangeCount() ? View.VISIBLE : View.GONE);
                        if (!p.getProgressBarChangeCount()) {
                            // This layout posts ResetViewRunnable with 1 where the card posts
                            // HideViewRunnable with 2.
                            holder1.handler.postDelayed(new ResetViewRunnable(binding, 1), 3000);
                        }
                        if (count == null || count != 0) {
                            if (count != null && count == 1) {
                                binding.addToCartBtn.setVisibility(View.GONE);
                                binding.addToCartLayout.decreaseBtn.setImageResource(R.drawable.ic_delete);
                                binding.addToCartLayout.increaseBtn.setColorFilter(ColorHelper.getColor(holder1.binding.root.getContext(), limitReached ? R.color.darkGray : R.color.green));
                                binding.addToCartLayout.limitTv.setVisibility(limitReached ? View.VISIBLE : View.GONE);
                                // This reopens the stepper as on the card. Clearing the handler
                                // first drops the 3000 ms runnable queued just above.
                                if (a.canRefresh) {
                                    if (!p.getProgressBarChangeCount()) {
                                        holder1.handler.removeCallbacksAndMessages(null);
                                        a.rebindSmallHolder(p, holder1.binding, holder1.getAbsoluteAdapterPosition(), holder1.handler);
                                    }
                                }
                            } else {
                                binding.addToCartBtn.setVisibility(View.GONE);
                                binding.addToCartLayout.decreaseBtn.setImageResource(R.drawable.ic_baseline_remove_24);
                                binding.addToCartLayout.increaseBtn.setColorFilter(ColorHelper.getColor(holder1.binding.root.getContext(), limitReached ? R.color.darkGray : R.color.green));
                                binding.addToCartLayout.limitTv.setVisibility(limitReached ? View.VISIBLE : View.GONE);
                            }
                        } else {
                            binding.addToCartBtn.setVisibility(View.VISIBLE);
                            binding.cartItemCountTv.setVisibility(View.GONE);
                            // The clear-count runnable is posted only if the stepper was open, and
                            // it uses a handler that does not belong to the holder.
                            if (binding.addToCartLayout.container.getVisibility() == View.VISIBLE) {
                                new Handler(Looper.getMainLooper()).postDelayed(ClearCountRunnable.INSTANCE, 200);
                            }
                            binding.addToCartLayout.container.setVisibility(View.GONE);
                        }
                    } else {
                        binding.cartItemCountTv.setVisibility(View.GONE);
                        binding.addToCartBtn.setVisibility(View.VISIBLE);
                        // A null count collapses the cart controls through HideCartRunnable after
                        // 200 ms.
                        new Handler(Looper.getMainLooper()).postDelayed(new HideCartRunnable(binding, 1), 200);
                    }
                    // The restriction check runs last, as in the other layouts.
                    if (product.getMarketregulation() || product.getMelrivan() || product.getMaster() || Boolean.TRUE.equals(product.getAdviceproduct())
                            || (product.getRemaining() != null && product.getRemaining() == 0.0)
                            || (product.getRemaining() != null && (int) product.getRemaining().doubleValue() == 0)) {
                        binding.addToCartLayout.container.setVisibility(View.GONE);
                        binding.addToCartBtn.setVisibility(View.GONE);
                        binding.cartItemCountTv.setVisibility(View.GONE);
                    }
                }
                if (holder instanceof LargeViewHolder) {
                    LargeViewHolder h = (LargeViewHolder) holder;
                    Product p = product;
                    // The holder's own handler is used, so removeCallbacksAndMessages on it also
                    // cancels runnables queued by earlier payloads and binds.
                    Handler handler = h.handler;
                    ProductRowBinding binding = h.binding;
                    ProductAdapter a = ProductAdapter.this;
                    // The large row's listeners also receive the handler, so they can post to or
                    // clear the same queue as this bind.
                    binding.root.setOnClickListener(new ProductCountListener(a, p, h, handler, binding));
                    if (product.getCount() != null) {

                        if (QuantityOf.count(p) > 0 && !(binding.addToCartLayout.container.getVisibility() == View.VISIBLE)) {
                            binding.cartItemCountTv.setVisibility(View.VISIBLE);
                        } else {
                            binding.cartItemCountTv.setVisibility(View.GONE);
                        }

                        binding.cartItemCountTv.setOnClickListener(new AuthClickListener(a, p, h, handler, 0));
                        Integer count = product.getCount();
                        Integer maximunquantity = product.getMaximunquantity();
                        int max = maximunquantity != null ? maximunquantity : 0;
                        // the plus button is disabled once the count reaches the stock or the maximum quantity
                        boolean limitReached = Objects.equals(product.getRemaining() == null ? null : (int) product.getRemaining().doubleValue(), count)
                                || (count != null && count == max && max > 0);
                        // At the limit, "+" gets the shared handler. Below it, the select listener
                        // receives the payload product.
                        if (limitReached) {
                            binding.addToCartLayout.increaseBtn.setOnClickListener(CategoryClickListener.firstAction);
                        } else {
                            binding.addToCartLayout.increaseBtn.setOnClickListener(new ProductSelectListener(a, p, h, handler, binding));
                        }
                        binding.addToCartLayout.decreaseBtn.setOnClickListener(new ProductDismissListener(a, p, h, handler, binding));
                        CountTextHelper.setCountText(p, binding.cartItemCountTv);
                        CountTextHelper.setCountText(p, binding.addToCartLayout.countTv);
                        binding.addToCartLayout.countTv.setVisibility(p.getProgressBarChangeCount() ? View.GONE : View.VISIBLE);
                        binding.addToCartLayout.progressBar.setVisibility(p.getProgressBarChangeCount() ? View.VISIBLE : View.GONE);
                        if (!p.getProgressBarChangeCount()) {
                            // LoadMoreRunnable takes the place that ResetViewRunnable and
                            // HideViewRunnable hold in the other layouts, and it is queued only
                            // while no progress is showing.
                            handler.postDelayed(new LoadMoreRunnable(binding, 0), 3000);
                        }
                        if (count == null || count != 0) {
                            if (count != null && count == 1) {
                                binding.addToCartBtn.setVisibility(View.GONE);
                                binding.addToCartLayout.decreaseBtn.setImageResource(R.drawable.ic_delete);

                                // Here rebindLargeHolder runs before the limit color and text are
                                // set. Both compute the same values, so this order does not change
                                // the result.
                                if (a.canRefresh) {
                                    if (!p.getProgressBarChangeCount()) {
                                        handler.removeCallbacksAndMessages(null);
                                        a.rebindLargeHolder(p, h.binding, h.getAbsoluteAdapterPosition(), handler);
                                    }
                                }
                                binding.addToCartLayout.increaseBtn.setColorFilter(ColorHelper.getColor(h.binding.root.getContext(), limitReached ? R.color.darkGray : R.color.green));
                                binding.addToCartLayout.limitTv.setVisibility(limitReached ? View.VISIBLE : View.GONE);
                            } else {
                                binding.addToCartBtn.setVisibility(View.GONE);
                                binding.addToCartLayout.decreaseBtn.setImageResource(R.drawable.ic_baseline_remove_24);
                                binding.addToCartLayout.increaseBtn.setColorFilter(ColorHelper.getColor(h.binding.root.getContext(), limitReached ? R.color.darkGray : R.color.green));
                                binding.addToCartLayout.limitTv.setVisibility(limitReached ? View.VISIBLE : View.GONE);
                            }
                        } else {
                            binding.addToCartBtn.setVisibility(View.VISIBLE);
                            binding.cartItemCountTv.setVisibility(View.GONE);
                            if (binding.addToCartLayout.container.getVisibility() == View.VISIBLE) {
                                // EmptyHolderRunnable is used here where the other layouts post
                                // ClearCountRunnable. It is posted on a new handler, so the clear
                                // above does not reach it.
                                new Handler(Looper.getMainLooper()).postDelayed(EmptyHolderRunnable.INSTANCE, 200);
                            }
                            binding.addToCartLayout.container.setVisibility(View.GONE);
                        }
                    } else {
                        binding.cartItemCountTv.setVisibility(View.GONE);
                        binding.addToCartBtn.setVisibility(View.VISIBLE);
                        // A null count resets the large row through RowResetRunnable after 200 ms.
                        new Handler(Looper.getMainLooper()).postDelayed(new RowResetRunnable(binding, 4), 200);
                    }
                    if (product.getMarketregulation() || product.getMelrivan() || product.getMaster() || Boolean.TRUE.equals(product.getAdviceproduct())
                            || (product.getRemaining() != null && product.getRemaining() == 0.0)
                            || (product.getRemaining() != null && (int) product.getRemaining().doubleValue() == 0)) {
                        binding.addToCartLayout.container.setVisibility(View.GONE);
                        binding.addToCartBtn.setVisibility(View.GONE);
                        binding.cartItemCountTv.setVisibility(View.GONE);
                    }
                }
            }
            // The Boolean's value is never read. Any Boolean payload re-shows the count badge on a
            // row whose add button is not visible, and it leaves the list untouched.
            if (payloads.get(0) instanceof Boolean) {
                if (holder instanceof DefaultViewHolder) {
                    DefaultViewHolder holder1 = (DefaultViewHolder) holder;
                    if (holder1.binding.addToCartBtn.getVisibility() != View.VISIBLE) {
                        holder1.binding.cartItemCountTv.setVisibility(View.VISIBLE);
                    }
                }
                if (holder instanceof SmallViewHolder) {
                    SmallViewHolder h = (SmallViewHolder) holder;
                    if (h.binding.addToCartBtn.getVisibility() != View.VISIBLE) {
                        h.binding.cartItemCountTv.setVisibility(View.VISIBLE);
                    }
                }
                if (holder instanceof LargeViewHolder) {
                    LargeViewHolder holder1 = (LargeViewHolder) holder;
                    if (holder1.binding.addToCartBtn.getVisibility() != View.VISIBLE) {
                        holder1.binding.cartItemCountTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        // The size is read live from the shared list, so callers must notify the adapter after
        // adding or removing entries.
        return products.size();
    }

    /**
     * Opens the card's stepper. It clears every pending runnable on the row's handler, shows the
     * stepper in place of the count badge, slides it in from the right for 1000 ms without
     * repeats, and queues a CardAnimationRunnable after 3000 ms. The position is kept inside the
     * stepper listeners, so callers pass the holder's current adapter position.
     */
    public final void rebindDefaultHolder(Product product, ProductCardBinding binding, int position, Handler handler) {
        handler.removeCallbacksAndMessages(null);

        binding.addToCartLayout.container.setVisibility(View.VISIBLE);
        binding.cartItemCountTv.setVisibility(View.GONE);

        YoYo.with(Techniques.SlideInRight)
                .duration(1000)
                .repeat(0)
                .playOn(binding.addToCartLayout.container);

        // Each rebind method passes its own constant to this runnable: 2 here, 0 for the large row
        // and 1 for the small one.
        handler.postDelayed(new CardAnimationRunnable(binding, this, 2), 3000);
        Integer count = product.getCount();
        Integer maximunquantity = product.getMaximunquantity();
        int max = maximunquantity != null ? maximunquantity : 0;
        // the plus button is disabled once the count reaches the stock or the maximum quantity
        boolean limitReached = Objects.equals(product.getRemaining() == null ? null : (int) product.getRemaining().doubleValue(), count)
                || (count != null && count == max && max > 0);
        // Gray marks "+" as blocked at the limit, and green marks that another unit can be added.
        binding.addToCartLayout.increaseBtn.setColorFilter(ColorHelper.getColor(binding.root.getContext(), limitReached ? R.color.darkGray : R.color.green));
        binding.addToCartLayout.limitTv.setVisibility(limitReached ? View.VISIBLE : View.GONE);

        // A null count or any count other than 1 shows the minus icon. Exactly 1 shows the delete
        // icon.
        binding.addToCartLayout.decreaseBtn.setImageResource(count == null || count != 1 ? R.drawable.ic_baseline_remove_24 : R.drawable.ic_delete);

        binding.addToCartLayout.countTv.setText(String.valueOf(product.getCount()));

        if (limitReached) {
            binding.addToCartLayout.increaseBtn.setOnClickListener(CategoryClickListener.firstAction);
        } else {
            // Below the limit, "+" and "-" get spinner listeners tied to the given position and
            // handler. The trailing 1 here, against 0 in rebindSmallHolder, is the only argument
            // that differs between the two methods.
            binding.addToCartLayout.increaseBtn.setOnClickListener(new ProductSpinnerClickListener(this, product, position, handler, binding, 1));
        }

        binding.addToCartLayout.decreaseBtn.setOnClickListener(new ProductSpinnerRetryListener(this, product, position, handler, binding, 1));
    }

    /**
     * The same steps as rebindDefaultHolder for the large row, with the large row's own retry
     * listener classes.
     */
    public final void rebindLargeHolder(Product product, ProductRowBinding binding, int position, Handler handler) {
        handler.removeCallbacksAndMessages(null);

        binding.addToCartLayout.container.setVisibility(View.VISIBLE);
        binding.cartItemCountTv.setVisibility(View.GONE);

        YoYo.with(Techniques.SlideInRight)
                .duration(1000)
                .repeat(0)
                .playOn(binding.addToCartLayout.container);

        // Queued after the clear above, so it is the only pending runnable on this row's handler
        // when the method returns.
        handler.postDelayed(new CardAnimationRunnable(binding, this, 0), 3000);
        Integer count = product.getCount();
        Integer maximunquantity = product.getMaximunquantity();
        int max = maximunquantity != null ? maximunquantity : 0;
        // the plus button is disabled once the count reaches the stock or the maximum quantity
        boolean limitReached = Objects.equals(product.getRemaining() == null ? null : (int) product.getRemaining().doubleValue(), count)
                || (count != null && count == max && max > 0);

        binding.addToCartLayout.increaseBtn.setColorFilter(ColorHelper.getColor(binding.root.getContext(), limitReached
                ? R.color.darkGray
                : R.color.green));

        binding.addToCartLayout.limitTv.setVisibility(limitReached ? View.VISIBLE : View.GONE);

        binding.addToCartLayout.decreaseBtn.setImageResource(count == null || count != 1 ? R.drawable.ic_baseline_remove_24 : R.drawable.ic_delete);

        binding.addToCartLayout.countTv.setText(String.valueOf(product.getCount()));

        if (limitReached) {
            binding.addToCartLayout.increaseBtn.setOnClickListener(CategoryClickListener.firstAction);
        } else {
            // Below the limit, "+" gets a retry listener bound to the passed position and handler.
            binding.addToCartLayout.increaseBtn.setOnClickListener(new ProductRetryClickListener(this, product, position, handler, binding));
        }

        binding.addToCartLayout.decreaseBtn.setOnClickListener(new ProductRetryListener(this, product, position, handler, binding, 0));
    }

    /**
     * The same steps as rebindDefaultHolder for the small row. It shares that method's spinner
     * listener classes but passes 0 to them.
     */
    public final void rebindSmallHolder(Product product, ProductItemBinding binding, int position, Handler handler) {
        handler.removeCallbacksAndMessages(null);

        binding.addToCartLayout.container.setVisibility(View.VISIBLE);
        binding.cartItemCountTv.setVisibility(View.GONE);

        YoYo.with(Techniques.SlideInRight)
                .duration(1000)
                .repeat(0)
                .playOn(binding.addToCartLayout.container);

        // The small row's constant for this runnable is 1.
        handler.postDelayed(new CardAnimationRunnable(binding, this, 1), 3000);
        Integer count = product.getCount();
        Integer maximunquantity = product.getMaximunquantity();
        int max = maximunquantity != null ? maximunquantity : 0;
        // the plus button is disabled once the count reaches the stock or the maximum quantity
        boolean limitReached = Objects.equals(product.getRemaining() == null ? null : (int) product.getRemaining().doubleValue(), count)
                || (count != null && count == max && max > 0);

        binding.addToCartLayout.increaseBtn.setColorFilter(ColorHelper.getColor(binding.root.getContext(), limitReached ? R.color.darkGray : R.color.green));
        binding.addToCartLayout.limitTv.setVisibility(limitReached ? View.VISIBLE : View.GONE);

        binding.addToCartLayout.decreaseBtn.setImageResource(count == null || count != 1 ? R.drawable.ic_baseline_remove_24 : R.drawable.ic_delete);

        binding.addToCartLayout.countTv.setText(String.valueOf(product.getCount()));

        if (limitReached) {
            binding.addToCartLayout.increaseBtn.setOnClickListener(CategoryClickListener.firstAction);
        } else {
            binding.addToCartLayout.increaseBtn.setOnClickListener(new ProductSpinnerClickListener(this, product, position, handler, binding, 0));
        }

        binding.addToCartLayout.decreaseBtn.setOnClickListener(new ProductSpinnerRetryListener(this, product, position, handler, binding, 0));
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /** Kotlin's default-argument form: bit 8 of mask set means viewType is left at 0. */
    public ProductAdapter(List<Product> products, ImageLoader imageLoadingService,
            OnProductActionListener listener, int viewType, int mask) {
        // Example: a mask of 8, or any mask with that bit set such as 9 or 12, gives viewType 0
        // whatever was passed. A mask of 0 keeps the argument.
        this(products, imageLoadingService, listener, (mask & 8) != 0 ? 0 : viewType);
    }
}
