/*
 * Binds a list of Product objects to search-result rows in a RecyclerView. onCreateViewHolder
 * looks up each required child view and wraps them in an ItemSearchBinding held by a
 * ProductViewHolder, which also owns a main-looper Handler. The full bind sets the image, title,
 * prices, stock ribbons and cart buttons from the product. The payload bind takes either a
 * replacement Product, which refreshes only the cart controls, or a Boolean, which re-shows the
 * count badge. When deletable is set and the count is 1, it calls updateCartControls, which opens
 * the add-to-cart panel, restarts a 3000 ms delayed runnable on that row's handler and rewires the
 * increase and decrease buttons.
 */
package search;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.haozhang.lib.SlantedTextView;

import app.model.Product;
import app.observers.DelayedHideRunnable;
import app.shop.ui.CategoryClickListener;
import app.shop.ui.ProductActionClickListener;
import app.shop.ui.ProductButtonClickListener;
import app.shop.ui.ProductRetryListener;
import app.text.StringSplitter;
import app.ui.binding.CartControlsBinding;
import app.ui.binding.ItemSearchBinding;
import category.ItemClickListener;
import network.ImageLoader;

import kotlin.math.MathKt;
import quantity.QuantityOf;
import views.ViewLookup;
import compat.ContextCompatHelper;

import shop.hyperonline.R;
import shop.hyperonline.view.MyImageView;

import java.util.List;
import java.util.Objects;

/**
 * Every row uses the same item_search layout, so getItemViewType is left at its default and every
 * holder is a ProductViewHolder.
 */
public final class ProductSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is shared with the caller, not copied, and the payload bind writes replacement
     * products back into it by position.
     */
    public final List<Product> products;
    public final ImageLoader imageLoader;
    /**
     * Stored for the host's callbacks; the row and button listeners below receive the adapter
     * itself and can reach it through this field.
     */
    public final ProductActionListener listener;
    /**
     * Defaults to false; when true, a payload bind for a product whose count is 1 opens the cart
     * panel through updateCartControls.
     */
    public boolean deletable;

    public ProductSearchAdapter(
            final List<Product> products,
            final ImageLoader imageLoadingService,
            final ProductActionListener listener
    ) {
        super();

        this.products = products;
        this.imageLoader = imageLoadingService;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Full bind: each view's visibility is set on every call because holders are recycled and
     * would otherwise keep the state of an earlier product. Several later steps read inventoryTv's
     * visibility, so the ribbon must be decided before the discount and price steps.
     */
    @Override
    public void onBindViewHolder(
            @NonNull final RecyclerView.ViewHolder holder,
            final int position
    ) {
        // The cast holds because onCreateViewHolder only ever returns ProductViewHolder instances.
        final ProductViewHolder productViewHolder = (ProductViewHolder) holder;

        final Product product = products.get(position);
        final ItemSearchBinding binding = productViewHolder.binding;

        // productImage
        if (product.getImage() != null) {
            String productImageUrl = product.getImage();

            if (productImageUrl != null) {
                // A product whose image path equals this fixed path gets the bundled logo drawable
                // instead of a network load.
                if (!Objects.equals(productImageUrl, "DownloadCenter/t2.webp"))
                {
                    String baseUrl = "https://shop.example/";
                    // The image field can hold several comma-separated paths; only the first entry
                    // is appended to the base URL and loaded into productImage.
                    List<String> splitList = StringSplitter.split(productImageUrl, new String[]{","}, false, 0, 6);
                    imageLoader.loadImage(binding.productImage,
                            androidx.recyclerview.widget.b_2.i(binding.productImage, "productImage", baseUrl)
                                    .append(splitList.get(0)).toString()
                    );
                }
                else {
                    binding.productImage.setImageResource(R.drawable.hyper_online_logo_typo);
                }
            }
        } else {
            // Handle the case when getImage() returns null
            // Display the default image
            binding.productImage.setImageResource(R.drawable.hyper_online_logo_typo);
        }

        // productTitle

        binding.productTitle.setText(product.getTitle());

        // Prices are built from the digits of the price string
        if (product.getDiscounts() != null && product.getDiscounts() > 0) {
            // With a positive discount, previousPrice shows the full price struck through and
            // currentPrice the reduced one. The price string is reduced to its digits first, so
            // "12,500" becomes 12500. A string with no digits, or more digits than fit in an int,
            // makes Integer.parseInt throw NumberFormatException.
            String price = product.getPrice();
            SpannableString previousPriceText = null;
            if (price != null) {
                StringBuilder digits = new StringBuilder();
                for (int index = 0; index < price.length(); index++) {
                    char character = price.charAt(index);
                    if (Character.isDigit(character)) {
                        digits.append(character);
                    }
                }
                previousPriceText = androidx.emoji2.text.l_2.o(Integer.parseInt(digits.toString()), 0.0f, 2);
            }
            binding.previousPrice.setText(previousPriceText);
            // Setting the flags replaces any other paint flags on this view with strike-through
            // alone.
            binding.previousPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // The current price is the price less the discount percentage of itself, read again
            // from the same getPrice string.
            String discountedPrice = product.getPrice();
            SpannableString currentPriceText = null;
            if (discountedPrice != null) {
                StringBuilder digits = new StringBuilder();
                for (int index = 0; index < discountedPrice.length(); index++) {
                    char character = discountedPrice.charAt(index);
                    if (Character.isDigit(character)) {
                        digits.append(character);
                    }
                }
                double originalPrice = Integer.parseInt(digits.toString());
                double discount = product.getDiscounts();
                String discountBasePrice = product.getPrice();
                Integer discountBase;
                if (discountBasePrice != null) {
                    StringBuilder baseDigits = new StringBuilder();
                    for (int index = 0; index < discountBasePrice.length(); index++) {
                        char character = discountBasePrice.charAt(index);
                        if (Character.isDigit(character)) {
                            baseDigits.append(character);
                        }
                    }
                    discountBase = androidx.recyclerview.widget.b_2.g(baseDigits,
                            "filterTo(StringBuilder(), predicate).toString()");
                } else {
                    discountBase = null;
                }
                // Worked example: price "12,000" and discount 10 give 12000 - 10.0 * 12000 / 100 =
                // 12000 - 1200 = 10800. The multiplication is done in double because discount is a
                // double, so fractional discounts such as 12.5 are kept.
                currentPriceText = androidx.emoji2.text.l_2.o(
                        originalPrice - discount * discountBase.intValue() / 100, 0.0f, 2);
            }
            binding.currentPrice.setText(currentPriceText);
        } else {
            // No discount, or one of zero or below: only currentPrice is set, from the digits of
            // the price string.
            String price = product.getPrice();
            SpannableString currentPriceText = null;
            if (price != null) {
                StringBuilder digits = new StringBuilder();
                for (int index = 0; index < price.length(); index++) {
                    char character = price.charAt(index);
                    if (Character.isDigit(character)) {
                        digits.append(character);
                    }
                }
                currentPriceText = androidx.emoji2.text.l_2.o(
                        androidx.recyclerview.widget.b_2.g(digits,
                                "filterTo(StringBuilder(), predicate).toString()"), 0.0f, 2);
            }
            binding.currentPrice.setText(currentPriceText);
        }

        // The unavailable ribbon shows for stock of exactly 0.0 or a price string of exactly "0",
        // and the whole row is dimmed to 70% opacity. A price of "1" instead shows the advice
        // ribbon at full opacity, and any other price hides the ribbon.
        if ((product.getRemaining() != null && product.getRemaining() == 0.0) || Objects.equals(product.getPrice(), "0"))
        {
            binding.inventoryTv.setVisibility(View.VISIBLE);
            int royalRed = ContextCompatHelper.getColor(binding.root.getContext(), R.color.red);
            binding.inventoryTv.setSlantedBackgroundColor(royalRed);
            binding.inventoryTv.setText(binding.root.getContext().getString(R.string.unavailable));
            binding.root.setAlpha(0.7f);
        }
        else if (Objects.equals(product.getPrice(), "1"))
        {
            binding.inventoryTv.setVisibility(View.VISIBLE);

            int royalBlue = ContextCompatHelper.getColor(binding.root.getContext(), R.color.royalBlue);
            binding.inventoryTv.setSlantedBackgroundColor(royalBlue);
            SlantedTextView inventoryTv = binding.inventoryTv;
            inventoryTv.setText(binding.root.getContext().getString(R.string.advice));
            inventoryTv.postInvalidate();
            binding.root.setAlpha(1.0f);
        }
        else
        {
            // Alpha is reset to 1.0 here because a recycled view may still be dimmed from an
            // unavailable product.
            binding.inventoryTv.setVisibility(View.GONE);
            binding.root.setAlpha(1.0f);
        }

        if (product.getRemaining() != null) {
            // Stock is truncated, so 4.7 shows as 4. The alert appears only for 1 to 5 items left.
            // When remaining is null, the alert is hidden.
            int remainingCount = (int) product.getRemaining().doubleValue();

            if (remainingCount >= 1 && remainingCount < 6) {
                binding.inventoryAlertTv.setVisibility(View.VISIBLE);
                binding.inventoryAlertTv.setText(
                        binding.root.getContext().getString(R.string.just) + " " +
                                remainingCount + " "
                                + binding.root.getContext().getString(R.string.number_remaining)
                );
            }
            else
            {
                binding.inventoryAlertTv.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.inventoryAlertTv.setVisibility(View.INVISIBLE);
        }

        // The discount badge is skipped for out-of-stock products. If a ribbon is already up, the
        // sale label and view are hidden and the percentage text is still set, but the badge is
        // hidden again in the next step.
        if (product.getDiscounts() != null && product.getDiscounts() > 0 && !(product.getRemaining() != null && product.getRemaining() == 0.0))
        {
            if (binding.inventoryTv.getVisibility() != View.VISIBLE)
            {
                binding.discountPercentTv.setVisibility(View.VISIBLE);
                binding.specialSaleLabel.setVisibility(View.VISIBLE);
                binding.specialSaleView.setVisibility(View.VISIBLE);
            }
            else
            {
                binding.specialSaleLabel.setVisibility(View.GONE);
                binding.specialSaleView.setVisibility(View.GONE);
            }
            // Adding 0.49 before rounding pushes most fractions up: 12.3 gives 12.79 and shows
            // 13%, 12.6 gives 13.09 and shows 13%, while a whole 12.0 gives 12.49 and stays 12%.
            binding.discountPercentTv.setText(MathKt.roundToInt(product.getDiscounts().doubleValue() + 0.49) + "%");
        }

        // A visible ribbon replaces the price area: both prices and the discount badge become
        // INVISIBLE, keeping their space, and the sale views become GONE.
        if (binding.inventoryTv.getVisibility() == View.VISIBLE) {
            binding.currentPrice.setVisibility(View.INVISIBLE);
            binding.previousPrice.setVisibility(View.INVISIBLE);
            binding.discountPercentTv.setVisibility(View.INVISIBLE);
            binding.specialSaleLabel.setVisibility(View.GONE);
            binding.specialSaleView.setVisibility(View.GONE);
        } else {
            binding.currentPrice.setVisibility(View.VISIBLE);
        }

        // A zero or missing discount has no previous price, percent or sale label. Otherwise the struck-through price
        // shows only while no ribbon is up.
        if (product.getDiscounts() == null || product.getDiscounts() == 0.0)
        {
            binding.previousPrice.setVisibility(View.INVISIBLE);
            binding.discountPercentTv.setVisibility(View.GONE);
            binding.specialSaleLabel.setVisibility(View.GONE);
            binding.specialSaleView.setVisibility(View.GONE);
        } else
        {
            if (binding.inventoryTv.getVisibility() == View.VISIBLE)
            {
                binding.previousPrice.setVisibility(View.INVISIBLE);
            } else
            {
                binding.previousPrice.setVisibility(View.VISIBLE);
            }
        }

        // The advice flag forces the blue advice ribbon after the price visibility above has been
        // settled, so those choices are not re-evaluated here. The stock alert is hidden and full
        // opacity restored.
        if (Objects.equals(product.getAdviceproduct(), Boolean.TRUE))
        {
            binding.inventoryTv.setVisibility(View.VISIBLE);
            int royalBlue = ContextCompatHelper.getColor(binding.root.getContext(), R.color.royalBlue);
            binding.inventoryTv.setSlantedBackgroundColor(royalBlue);
            SlantedTextView inventoryTv = binding.inventoryTv;
            inventoryTv.setText(binding.root.getContext().getString(R.string.advice));
            inventoryTv.postInvalidate();
            binding.inventoryAlertTv.setVisibility(View.INVISIBLE);
            binding.root.setAlpha(1.0f);
        }

        androidx.emoji2.text.l_2.s(binding.root);
        // The whole row is clickable and the listener receives the holder, product, adapter and
        // binding, with 1 as its last argument.
        binding.root.setOnClickListener(new ProductActionClickListener(productViewHolder, product, this, binding, 1));

        //Product cartCount
        if (product.getCount() != null)
        {
            // With a count present, a zero count shows the add button, and any other count shows
            // the count badge instead.
            binding.cartItemCountTv.setText(String.valueOf(product.getCount()));

            Integer count = product.getCount();
            if (count != null && count == 0)
            {
                binding.addToCartBtn.setVisibility(View.VISIBLE);
                binding.cartItemCountTv.setVisibility(View.GONE);
            } else
            {
                binding.addToCartBtn.setVisibility(View.GONE);
                binding.cartItemCountTv.setVisibility(View.VISIBLE);
            }

        } else
        {
            // A missing count is treated as not in the cart: only the add button is offered and
            // the expanded cart panel is hidden.
            binding.cartItemCountTv.setVisibility(View.GONE);
            binding.addToCartBtn.setVisibility(View.VISIBLE);
            binding.addToCartLayout.addToCartLayout.setVisibility(View.GONE);
        }

        // The add button and count badge are rewired on every bind so their listeners hold the
        // current product and holder, not those of a recycled row.
        binding.addToCartBtn.setOnClickListener(new ProductTapListener(this, product, productViewHolder, binding, 0));
        binding.cartItemCountTv.setOnClickListener(new ItemClickListener(this, product, productViewHolder, 1));

        // Hide the cart controls for these products
        if(product.getMarketregulation() || product.getMelrivan() || product.getMaster()
           || Objects.equals(product.getAdviceproduct(), Boolean.TRUE)
           || (product.getRemaining() != null && product.getRemaining() == 0.0)
           || ((product.getRemaining() != null) && ((int) product.getRemaining().doubleValue() == 0)))
        {
            // These conditions override everything above and hide all cart controls. The last one
            // catches fractional stock: remaining 0.4 truncates to 0 and hides the controls here,
            // even though the unavailable ribbon only appears for exactly 0.0.
            binding.addToCartLayout.addToCartLayout.setVisibility(View.GONE); //layout_add_to_cart
            binding.addToCartBtn.setVisibility(View.GONE); //add_to_cart_btn
            binding.cartItemCountTv.setVisibility(View.GONE);
        }
    }

    /**
     * Partial bind. With no payloads it falls back to the superclass, which runs the full bind.
     * Otherwise only the first payload is inspected, and further payloads in the list are ignored.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder,
                                 final int position,
                                 @NonNull final List<Object> payloads) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;

        if (payloads.isEmpty()) {
            super.onBindViewHolder(productViewHolder, position, payloads);
        } else {
            // A Product payload replaces the list entry at this position, so later full binds and
            // listeners see the updated count.
            if (payloads.get(0) instanceof Product) {
                Product product  = (Product) payloads.get(0);
            products.set(position, product);
            ItemSearchBinding binding  = productViewHolder.binding;

            // The row click listener is replaced by a ProductClickListener built for the new
            // product.
            binding.root.setOnClickListener(new app.shop.ui.ProductClickListener(this, productViewHolder, product, binding));

            //Product cartCount
            if (product.getCount() != null) {
                // The count badge shows only when the product's quantity is positive and the
                // expanded cart panel is not already open; the count branches below may hide it
                // again.
                binding.cartItemCountTv.setVisibility((QuantityOf.count(product) > 0) && binding.addToCartLayout.addToCartLayout.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                binding.cartItemCountTv.setOnClickListener(new app.shop.ui.ItemClickListener(this, product, productViewHolder, 2));
                binding.addToCartLayout.increaseBtn.setOnClickListener(
                        new app.shop.ui.ProductActionListener(
                                this, product, productViewHolder, binding, 2
                        )
                );
                binding.addToCartLayout.decreaseBtn.setOnClickListener(
                        new ProductButtonClickListener(
                                this, product, productViewHolder, binding, 3
                        )
                );

                androidx.activity.result.CountTextHelper.setCountText(product, binding.cartItemCountTv);
                androidx.activity.result.CountTextHelper.setCountText(product, binding.addToCartLayout.cartItemCountTv1);
                // While getProgressBarChangeCount() is true, the spinner replaces the count text
                // in the panel. Once it is false, a DelayedHideRunnable is posted on the holder's
                // handler to run after 3000 ms.
                binding.addToCartLayout.cartItemCountTv1.setVisibility(product.getProgressBarChangeCount()?View.GONE:View.VISIBLE);
                binding.addToCartLayout.progressBar.setVisibility(product.getProgressBarChangeCount()?View.VISIBLE:View.GONE);
                if (!product.getProgressBarChangeCount()) {
                    productViewHolder.handler.postDelayed(
                            new DelayedHideRunnable(binding, this, 3), 3000
                    );
                }

                // Stock is truncated as in the full bind, so remaining 4.7 gives 4. A missing
                // maximum quantity becomes 0, which the check below treats as no limit.
                Integer remainingCount = product.getRemaining() != null
                        ? Integer.valueOf((int) product.getRemaining().doubleValue()) : null;
                // Limit example: with maximum 3 and count 3 the limit is reached. With remaining
                // 4.7 and count 4 it is also reached, because the truncated stock 4 equals the
                // count.
                int maximumQuantity = product.getMaximunquantity() != null ? product.getMaximunquantity() : 0;
                // The increase button is disabled once the stock or the maximum quantity is reached
                boolean limitReached = Objects.equals(remainingCount, product.getCount())
                        || (product.getCount() != null && product.getCount() == maximumQuantity
                        && maximumQuantity > 0);

                // A count of 0 collapses the row back to the add button alone, overriding the
                // badge choice made above.
                Integer count = product.getCount();
                if (count != null && count == 0) {
                    binding.addToCartBtn.setVisibility(View.VISIBLE);
                    binding.cartItemCountTv.setVisibility(View.GONE);
                    binding.addToCartLayout.addToCartLayout.setVisibility(View.GONE);
                } else if (count != null && count == 1) {
                    // With one item, the decrease button shows the delete drawable. The increase
                    // button is tinted dark gray when the limit is reached and green otherwise,
                    // and maxCountTv shows only at the limit.
                    binding.addToCartBtn.setVisibility(View.GONE);
                    binding.addToCartLayout.decreaseBtn.setImageResource(R.drawable.ic_delete);
                    binding.addToCartLayout.increaseBtn.setColorFilter(
                            limitReached ?
                                    ContextCompatHelper.getColor(productViewHolder.binding.root.getContext(),
                                            R.color.darkGray) :
                                    ContextCompatHelper.getColor(productViewHolder.binding.root.getContext(),
                                            R.color.green)
                    );
                    binding.addToCartLayout.maxCountTv.setVisibility(limitReached ? View.VISIBLE : View.GONE);
                    // Only with deletable set, and no count change in progress, is the panel
                    // opened and its buttons rewired for this product.
                    if (deletable && !product.getProgressBarChangeCount()) {
                        updateCartControls(
                                product,
                                productViewHolder.binding,
                                productViewHolder.getAbsoluteAdapterPosition(),
                                productViewHolder.handler
                        );
                    }
                } else {
                    // Counts above one use the minus drawable and the same gray or green tint and
                    // max label rule.
                    binding.addToCartBtn.setVisibility(View.GONE);
                    binding.addToCartLayout.decreaseBtn.setImageResource(R.drawable.ic_baseline_remove_24);
                    binding.addToCartLayout.increaseBtn.setColorFilter(
                            limitReached ?
                                    ContextCompatHelper.getColor(productViewHolder.binding.root.getContext(),
                                            R.color.darkGray) :
                                    ContextCompatHelper.getColor(productViewHolder.binding.root.getContext(),
                                            R.color.green)
                    );
                    binding.addToCartLayout.maxCountTv.setVisibility(limitReached ? View.VISIBLE : View.GONE);
                }
            } else {
                // Without a count, the panel is first made visible and then hidden again unless a
                // count change is in progress, since the panel holds the spinner.
                binding.cartItemCountTv.setVisibility(View.GONE);
                binding.addToCartBtn.setVisibility(View.VISIBLE);
                binding.addToCartLayout.addToCartLayout.setVisibility(View.VISIBLE);
                // The layout stays only while an add is under way, as it holds the spinner.
                if (!product.getProgressBarChangeCount()) binding.addToCartLayout.addToCartLayout.setVisibility(View.GONE);
            }
            // Hide the cart controls for these products
            if (product.getMarketregulation() || product.getMelrivan() || product.getMaster()
                    || Objects.equals(product.getAdviceproduct(), Boolean.TRUE)
                    || (product.getRemaining() != null && product.getRemaining() == 0.0)
                    || ((product.getRemaining() != null) && ((int) product.getRemaining().doubleValue() == 0))) {
                // The same override as in the full bind, applied after the payload's own
                // visibility choices.
                binding.addToCartLayout.addToCartLayout.setVisibility(View.GONE); //layout_add_to_cart
                binding.addToCartBtn.setVisibility(View.GONE); //add_to_cart_btn
                binding.cartItemCountTv.setVisibility(View.GONE);
            }
        }
            // A Boolean payload is checked separately from the Product case. Whatever its value,
            // it re-shows the count badge whenever the add button is not visible.
            if (payloads.get(0) instanceof Boolean) {
                if (productViewHolder.binding.addToCartBtn.getVisibility() != View.VISIBLE) {
                    productViewHolder.binding.cartItemCountTv.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Opens the cart panel for one row and rewires its buttons. The position and handler are
     * passed on to the listeners built here; the payload bind passes the holder's absolute adapter
     * position and its own handler.
     */
    public final void updateCartControls(
            @NonNull final Product product,
            @NonNull final ItemSearchBinding binding,
            final int position,
            @NonNull final Handler handler) {
        // A null token removes every pending callback and message on this handler, so an earlier
        // hide runnable is cancelled and the 3000 ms delay posted below starts afresh on each
        // call.
        handler.removeCallbacksAndMessages(null);
        binding.addToCartLayout.addToCartLayout.setVisibility(View.VISIBLE);
        binding.cartItemCountTv.setVisibility(View.GONE);
        // The panel slides in from the right over 1000 ms, played once.
        YoYo.with(Techniques.SlideInRight)
                .duration(1000)
                .repeat(0)
                .playOn(binding.addToCartLayout.addToCartLayout);
        handler.postDelayed(
                new DelayedHideRunnable(binding, this, 3),
                3000
        );

        // Same limit rule as the payload bind. If both the count and remaining are null,
        // Objects.equals treats them as equal, so the limit counts as reached.
        Integer remainingCount = product.getRemaining() != null
                ? Integer.valueOf((int) product.getRemaining().doubleValue()) : null;
        int maximumQuantity = product.getMaximunquantity() != null ? product.getMaximunquantity() : 0;
        // The increase button is disabled once the stock or the maximum quantity is reached
        boolean limitReached = Objects.equals(remainingCount, product.getCount())
                || (product.getCount() != null && product.getCount() == maximumQuantity
                && maximumQuantity > 0);

        binding.addToCartLayout.increaseBtn.setColorFilter(
                limitReached ?
                        ContextCompatHelper.getColor(binding.root.getContext(),
                                R.color.darkGray) :
                        ContextCompatHelper.getColor(binding.root.getContext(),
                                R.color.green)
        );
        binding.addToCartLayout.maxCountTv.setVisibility(limitReached ? View.VISIBLE : View.GONE);
        // Example: a count of 1 shows the delete drawable, while a count of 2 or a null count
        // shows the minus drawable.
        binding.addToCartLayout.decreaseBtn.setImageResource(
                product.getCount() == null || product.getCount() != 1 ?
                        R.drawable.ic_baseline_remove_24 :
                        R.drawable.ic_delete
        );

        androidx.activity.result.CountTextHelper.setCountText(product, binding.addToCartLayout.cartItemCountTv1);
        // The increase button always gets a ProductRetryListener first. When the limit is reached,
        // that listener is replaced by the shared CategoryClickListener.thirdAction, so the order
        // of these two calls matters.
        binding.addToCartLayout.increaseBtn.setOnClickListener(
                new ProductRetryListener(
                        this,
                        product,
                        position,
                        handler,
                        binding,
                        1
                )
        );
        if (limitReached) {
            binding.addToCartLayout.increaseBtn.setOnClickListener(
                    CategoryClickListener.thirdAction
            );
        } else {
            // Only when the limit is not reached does the decrease button get a new listener here;
            // otherwise it keeps the one it already had.
            binding.addToCartLayout.decreaseBtn.setOnClickListener(
                    new ProductClickListener(
                            this,
                            product,
                            position,
                            handler,
                            binding
                    )
            );
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull final ViewGroup parent,
            final int viewType) {
        // rootView is obtained from parent with the item_search layout and attachToRoot false, so
        // the RecyclerView attaches the row itself.
        final View rootView =
                androidx.recyclerview.widget.b_2.f(parent, R.layout.item_search, parent, false);
        // i always holds the ID currently being looked up, so that when the labeled block is left
        // by break, the exception after it names the first missing view.
        int i = R.id.add_to_cart_btn;
        lookup:
        {
            ImageView addToCartBtn = (ImageView) ViewLookup.findChildView(rootView, R.id.add_to_cart_btn);
            if (addToCartBtn == null) {
                break lookup;
            }
            i = R.id.add_to_cart_layout;
            View addToCartLayoutView = ViewLookup.findChildView(rootView, R.id.add_to_cart_layout);
            if (addToCartLayoutView == null) {
                break lookup;
            }

            // Views of the included add-to-cart layout
            CartControlsBinding cartControls = null;
            // The included cart panel is checked separately with its own controlId. Its views are
            // looked up in order, and the first missing one is reported in the exception below.
            int controlId = R.id.cart_item_count_tv1;
            TextView cartItemCountTv1 =
                    (TextView) ViewLookup.findChildView(addToCartLayoutView, R.id.cart_item_count_tv1);
            if (cartItemCountTv1 != null) {
                controlId = R.id.decrease_btn;
                ImageView decreaseBtn =
                        (ImageView) ViewLookup.findChildView(addToCartLayoutView, R.id.decrease_btn);
                if (decreaseBtn != null) {
                    controlId = R.id.increase_btn;
                    ImageView increaseBtn =
                            (ImageView) ViewLookup.findChildView(addToCartLayoutView, R.id.increase_btn);
                    if (increaseBtn != null) {
                        controlId = R.id.max_count_tv;
                        TextView maxCountTv =
                                (TextView) ViewLookup.findChildView(addToCartLayoutView, R.id.max_count_tv);
                        if (maxCountTv != null) {
                            // The panel's root CardView fills two slots of CartControlsBinding:
                            // the panel root and addToCartLayout.
                            CardView addToCartLayout = (CardView) addToCartLayoutView;
                            controlId = R.id.progressBar;
                            SpinKitView progressBar =
                                    (SpinKitView) ViewLookup.findChildView(addToCartLayoutView, R.id.progressBar);
                            if (progressBar != null) {
                                cartControls = new CartControlsBinding(
                                        addToCartLayout,
                                        cartItemCountTv1,
                                        decreaseBtn,
                                        increaseBtn,
                                        maxCountTv,
                                        addToCartLayout,
                                        progressBar
                                );
                            }
                        }
                    }
                }
            }
            // cartControls is still null exactly when one of the nested lookups failed, and
            // controlId then names the view that was missing.
            if (cartControls == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        addToCartLayoutView.getResources().getResourceName(controlId)
                ));
            }

            // The remaining views are looked up in a fixed order, each one breaking out of the
            // block on the first missing view.
            i = R.id.cart_item_count_tv;
            TextView cartItemCountTv =
                    (TextView) ViewLookup.findChildView(rootView, R.id.cart_item_count_tv);
            if (cartItemCountTv == null) {
                break lookup;
            }
            i = R.id.current_price;
            TextView currentPrice =
                    (TextView) ViewLookup.findChildView(rootView, R.id.current_price);
            if (currentPrice == null) {
                break lookup;
            }
            i = R.id.discount_percent_tv;
            TextView discountPercentTv =
                    (TextView) ViewLookup.findChildView(rootView, R.id.discount_percent_tv);
            if (discountPercentTv == null) {
                break lookup;
            }
            i = R.id.inventory_alert_tv;
            TextView inventoryAlertTv =
                    (TextView) ViewLookup.findChildView(rootView, R.id.inventory_alert_tv);
            if (inventoryAlertTv == null) {
                break lookup;
            }
            i = R.id.inventory_tv;
            SlantedTextView inventoryTv =
                    (SlantedTextView) ViewLookup.findChildView(rootView, R.id.inventory_tv);
            if (inventoryTv == null) {
                break lookup;
            }
            i = R.id.previous_price;
            TextView previousPrice =
                    (TextView) ViewLookup.findChildView(rootView, R.id.previous_price);
            if (previousPrice == null) {
                break lookup;
            }
            i = R.id.price_ll;
            LinearLayout priceLl =
                    (LinearLayout) ViewLookup.findChildView(rootView, R.id.price_ll);
            if (priceLl == null) {
                break lookup;
            }
            i = R.id.product_image;
            MyImageView productImage =
                    (MyImageView) ViewLookup.findChildView(rootView, R.id.product_image);
            if (productImage == null) {
                break lookup;
            }
            i = R.id.product_title;
            TextView productTitle =
                    (TextView) ViewLookup.findChildView(rootView, R.id.product_title);
            if (productTitle == null) {
                break lookup;
            }
            i = R.id.special_sale_label;
            TextView specialSaleLabel =
                    (TextView) ViewLookup.findChildView(rootView, R.id.special_sale_label);
            if (specialSaleLabel == null) {
                break lookup;
            }
            i = R.id.special_sale_view;
            View specialSaleView =
                    ViewLookup.findChildView(rootView, R.id.special_sale_view);
            if (specialSaleView == null) {
                break lookup;
            }
            // All views were found, so the root is cast to RelativeLayout, the type this layout is
            // expected to have, and everything is bundled into the binding.
            RelativeLayout root = (RelativeLayout) rootView;
            return new ProductViewHolder(
                    new ItemSearchBinding(
                            root,
                            addToCartBtn,
                            cartControls,
                            cartItemCountTv,
                            currentPrice,
                            discountPercentTv,
                            inventoryAlertTv,
                            inventoryTv,
                            previousPrice,
                            priceLl,
                            productImage,
                            productTitle,
                            specialSaleLabel,
                            specialSaleView
                    )
            );
        }
        // Reached only through a break: getResourceName turns the ID in i into its resource name
        // for the error message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(i)
        ));
    }

    /**
     * Callbacks for choosing a product, adding it to the cart and removing it from the cart, each
     * add and remove call carrying the product's list position; the implementation is passed to
     * the constructor.
     */
    public interface ProductActionListener {
        void onProductSelected(final Product product);
        void onAddToCart(final Product product, final int position);
        void onRemoveFromCart(final Product product, final int position);
    }

    /**
     * An inner class, so each holder carries a reference to its adapter instance.
     */
    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;

        public final static int ITEM_VIEW_TYPE = 0;

        @NonNull
        public final ItemSearchBinding binding;

        @NonNull
        public final Handler handler;

        public ProductViewHolder(@NonNull final ItemSearchBinding binding) {
            super(binding.root);
            this.binding = binding;
            // Each holder gets its own Handler on the main looper, so callbacks cleared in
            // updateCartControls affect only that row. UI work posted here always runs on the main
            // thread.
            this.handler = new Handler(Looper.getMainLooper());
        }
    }
}
