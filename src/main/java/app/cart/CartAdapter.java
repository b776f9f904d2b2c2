/*
 * Shows a shopping cart in a RecyclerView: one row per product, plus one trailing row for the
 * purchase summary. getItemViewType and getItemCount add that extra row. onCreateViewHolder
 * inflates a layout for each row type and looks up its child views in order. onBindViewHolder then
 * fills product rows from Product fields and attaches click listeners that are given this adapter,
 * the product and sometimes the holder and binding. The summary row reads the cartSummary field,
 * so it stays blank until a caller sets that field and the row is bound again.
 */
package app.cart;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.model.CartSummary;
import app.model.Product;

import app.shop.ui.DataClickHandler;
import app.shop.ui.MelrivanActionClickListener;
import app.shop.ui.ProductButtonClickListener;

import app.text.StringSplitter;
import helpers.ImageLoadHelper;
import quantity.QuantityOf;
import kotlin.math.MathKt;
import session.AppSession;
import compat.ContextCompatHelper;
import network.ImageLoader;

import app.ui.binding.ItemCartBinding;
import app.ui.binding.ItemPurchaseDetailBinding;

import java.util.List;
import java.util.Objects;

import shop.hyperonline.R;
import shop.hyperonline.view.MyImageView;

/**
 * Rows are bound by testing the holder's class with instanceof, not by reading the view type
 * again. The two must agree: type 0 always yields a CartItemViewHolder and any other type a
 * PurchaseDetailViewHolder.
 */
public final class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ImageLoader imageLoader;
    /**
     * The constructor stores the caller's list as is. Changes to it show up on the next bind, and
     * by the usual RecyclerView contract the caller must then notify the adapter.
     * CartClickListener also reads this list directly to find items that are out of stock.
     */
    public final List<Product> products;
    public final CartItemListener listener;
    /**
     * Left null by the constructor. While it is null, binding the summary row changes nothing.
     */
    public CartSummary cartSummary;

    /**
     * Declares the cart actions a host can implement. The row listeners in this file are built
     * from the adapter itself, not from this interface.
     */
    public interface CartItemListener {
        void onAddToCart(Product product, int quantity);
        void onDeleteClick(Product product);
        void onQuantityChanged(Product product, int newQuantity);
        void onImageClick(Product product);
        void onProductClick(Product product);
    }

    public CartAdapter(ImageLoader imageLoadingService, List<Product> products, CartItemListener listener) {
        this.imageLoader = imageLoadingService;
        this.products = products;
        this.listener = listener;

    }

    // The extra last row shows the purchase summary.
    @Override
    public int getItemViewType(int position) {
        // With three products, positions 0 to 2 get type 0 and position 3 gets type 1.
        return position == products.size() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // An empty cart still gives one row, the summary.
        return products.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 0 inflates a product row; every other type falls to the summary layout.
        if (viewType == 0) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart, parent, false);
            // Each lookup stores its id in i before searching. When a view is missing, the nested
            // checks stop and i still holds that id, which the throw below reports.
            int i = R.id.cart_item_count;
            TextView cartItemCount = (TextView) AppSession.findChildViewById(view, i);
            if (cartItemCount != null) {
                i = R.id.decrease_btn;
                ImageView decrease = (ImageView) AppSession.findChildViewById(view, i);
                if (decrease != null) {
                    i = R.id.delete_view_related_product_btn;
                    MaterialButton deleteButton = (MaterialButton) AppSession.findChildViewById(view, i);
                    if (deleteButton != null) {
                        i = R.id.discount_percent_tv;
                        TextView discountPrice = (TextView) AppSession.findChildViewById(view, i);
                        if (discountPrice != null) {
                            i = R.id.increase_btn;
                            ImageView increase = (ImageView) AppSession.findChildViewById(view, i);
                            if (increase != null) {
                                i = R.id.max_count_tv;
                                TextView maxCount = (TextView) AppSession.findChildViewById(view, i);
                                if (maxCount != null) {
                                    i = R.id.message_cart_tv;
                                    TextView messageCart = (TextView) AppSession.findChildViewById(view, i);
                                    if (messageCart != null) {
                                        i = R.id.previous_price_tv;
                                        TextView previousPrice = (TextView) AppSession.findChildViewById(view, i);
                                        if (previousPrice != null) {
                                            i = R.id.price_tv;
                                            TextView price = (TextView) AppSession.findChildViewById(view, i);
                                            if (price != null) {
                                                i = R.id.product_image_iv;
                                                MyImageView productImage = (MyImageView) AppSession.findChildViewById(view, i);
                                                if (productImage != null) {
                                                    i = R.id.product_title_tv;
                                                    TextView productTitle = (TextView) AppSession.findChildViewById(view, i);
                                                    if (productTitle != null) {
                                                        i = R.id.progressBar;
                                                        ProgressBar progressBar = (ProgressBar) AppSession.findChildViewById(view, i);
                                                        if (progressBar != null) {
                                                            i = R.id.remove_item_btn;
                                                            ImageView imageView = (ImageView) AppSession.findChildViewById(view, i);
                                                            if (imageView != null) {
                                                                i = R.id.text_view;
                                                                TextView view1 = (TextView) AppSession.findChildViewById(view, i);
                                                                if (view1 != null) {
                                                                    i = R.id.view;
                                                                    View view5 = (View) AppSession.findChildViewById(view, i);
                                                                    if (view5 != null) {
                                                                        // The inflated root must be a MaterialCardView, or
                                                                        // this cast throws ClassCastException.
                                                                        MaterialCardView mainRoot = (MaterialCardView) view;
                                                                        ItemCartBinding binding = new ItemCartBinding(mainRoot, cartItemCount, decrease, deleteButton, discountPrice, increase, maxCount, messageCart, previousPrice, price, productImage, productTitle, progressBar, imageView, view1, view5);
                                                                        return new CartItemViewHolder(binding);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. getResourceName turns the id into its
            // readable package:type/name form for the message.
            String missingId = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        } else {
            // Same lookup pattern as the product row, with i1 holding the id of the last lookup.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_detail, parent, false);

            int i1 = R.id.discount_rl;
            RelativeLayout discountRl = (RelativeLayout) AppSession.findChildViewById(view, i1);
            if (discountRl != null) {
                i1 = R.id.discount_tv;
                TextView discountTv = (TextView) AppSession.findChildViewById(view, i1);
                if (discountTv != null) {
                    i1 = R.id.payable_tv;
                    TextView payableTv = (TextView) AppSession.findChildViewById(view, i1);
                    if (payableTv != null) {
                        i1 = R.id.shipping_rl;
                        RelativeLayout shippingRl = (RelativeLayout) AppSession.findChildViewById(view, i1);
                        if (shippingRl != null) {
                            i1 = R.id.shipping_tv;
                            TextView shippingTv = (TextView) AppSession.findChildViewById(view, i1);
                            if (shippingTv != null) {
                                i1 = R.id.textView02;
                                TextView view6 = (TextView) AppSession.findChildViewById(view, i1);
                                if (view6 != null) {
                                    i1 = R.id.textView10;
                                    TextView view7 = (TextView) AppSession.findChildViewById(view, i1);
                                    if (view7 != null) {
                                        i1 = R.id.textView2;
                                        TextView view8 = (TextView) AppSession.findChildViewById(view, i1);
                                        if (view8 != null) {
                                            i1 = R.id.textView3;
                                            TextView view9 = (TextView) AppSession.findChildViewById(view, i1);
                                            if (view9 != null) {
                                                i1 = R.id.textView8;
                                                TextView view10 = (TextView) AppSession.findChildViewById(view, i1);
                                                if (view10 != null) {
                                                    i1 = R.id.total_price_tv;
                                                    TextView totalPriceTv = (TextView) AppSession.findChildViewById(view, i1);
                                                    if (totalPriceTv != null) {
                                                        i1 = R.id.view3;
                                                        View view2 = (View) AppSession.findChildViewById(view, i1);
                                                        if (view2 != null) {
                                                            i1 = R.id.view30;
                                                            View view3 = (View) AppSession.findChildViewById(view, i1);
                                                            if (view3 != null) {
                                                                i1 = R.id.view4;
                                                                View view4 = (View) AppSession.findChildViewById(view, i1);
                                                                if (view4 != null) {
                                                                    // The summary layout's root must be a LinearLayout
                                                                    // for this cast to succeed.
                                                                    LinearLayout mainRoot1 = (LinearLayout) view;
                                                                    ItemPurchaseDetailBinding binding = new ItemPurchaseDetailBinding(mainRoot1, discountRl, discountTv, payableTv, shippingRl, shippingTv, view6, view7, view8, view9, view10, totalPriceTv, view2, view3, view4);
                                                                    return new PurchaseDetailViewHolder(binding);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String missingId = view.getResources().getResourceName(i1);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CartItemViewHolder) {
            CartItemViewHolder itemViewHolder = (CartItemViewHolder) holder;
            // The position is below products.size() here, because only the last position maps to
            // the summary holder.
            Product product = this.products.get(position);
            ItemCartBinding binding = itemViewHolder.binding;
            binding.productTitleTv.setText(product.getTitle());
            // Compares the raw strings, so "1000" and "1000.0" count as different prices and the
            // old price is shown.
            if (!Objects.equals(product.getAslprice(), product.getPrice())) {
                TextView textView = binding.previousPriceTv;
                SpannableString spanned = null;
                String aslprice = product.getAslprice();
                // Keeps only the digits before parsing: "12,500" becomes 12500, and "12.50"
                // becomes 1250. The digits must be present and fit in an int, or parseInt throws
                // NumberFormatException.
                if (aslprice != null) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < aslprice.length(); i++) {
                        char charAt = aslprice.charAt(i);
                        if (Character.isDigit(charAt)) {
                            sb.append(charAt);
                        }
                    }
                    String cleanedString = sb.toString();
                    spanned = androidx.emoji2.text.l_2.o(Integer.parseInt(cleanedString), 0.0f, 2);
                }
                textView.setText(spanned);
                // Strike through the old price.
                binding.previousPriceTv.setPaintFlags(16);
            } else {
                // 4 is View.INVISIBLE, so the label keeps its space in the layout.
                binding.previousPriceTv.setVisibility(4);
            }
            TextView textView2 = binding.priceTv;
            SpannableString spanned2 = null;
            String price = product.getPrice();
            // Uses the same digit-only parse as the old price, with the same need for at least one
            // digit.
            if (price != null) {
                StringBuilder sb2 = new StringBuilder();
                for (int i2 = 0; i2 < price.length(); i2++) {
                    char charAt2 = price.charAt(i2);
                    if (Character.isDigit(charAt2)) {
                        sb2.append(charAt2);
                    }
                }
                String cleanedString2 = sb2.toString();
                spanned2 = androidx.emoji2.text.l_2.o(Integer.parseInt(cleanedString2), 0.0f, 2);
            }
            textView2.setText(spanned2);

            if (product.getImage() != null) {

                // Splits the comma-separated image field. When the result has entries, only the
                // first one is loaded.
                final List<String> imagesList = StringSplitter.split(product.getImage(), new String[]{","}, false, 0, 6);

                // With no split entries, the whole image string is appended to the base address
                // and loaded as a single image.
                if (imagesList.isEmpty()) {
                    ImageLoader imageLoader = this.imageLoader;
                    MyImageView imageView = binding.productImageIv;
                    imageLoader.loadImage(imageView, androidx.recyclerview.widget.b_2.i(imageView, "productImageIv", "https://store.example/")
                            .append(product.getImage()).toString());
                } else {
                    MyImageView imageView2 = binding.productImageIv;
                    ImageLoadHelper.loadImage(androidx.recyclerview.widget.b_2.i(imageView2, "productImageIv", "https://store.example/"),
                            imagesList.get(0), this.imageLoader, imageView2);
                }

            }

            androidx.activity.result.CountTextHelper.setCountText(product, binding.cartItemCount);
            // While getProgressBarChangeCount is true, the progress bar is shown and the count
            // text is hidden; otherwise the reverse. 0 is VISIBLE, 4 INVISIBLE, 8 GONE.
            binding.progressBar.setVisibility(product.getProgressBarChangeCount() ? 0 : 8);
            binding.cartItemCount.setVisibility(product.getProgressBarChangeCount() ?  4 : 0);

            Integer count = product.getCount();
            // A null count throws NullPointerException here, before the comparisons below use it.
            Objects.requireNonNull(count);
            // A count of exactly 1 gives the decrease button the delete icon, and a QuantityOf
            // count above 1 gives the minus icon. If neither test passes, a recycled holder keeps
            // whatever icon it showed before.
            if (count.intValue() == 1) {
                Object lock = ContextCompatHelper.LOCK;
                binding.decreaseBtn.setImageDrawable(ContextCompatHelper.DrawableHelper.getDrawable(itemViewHolder.binding.rootView.getContext(), R.drawable.ic_delete));
            }
            if (QuantityOf.count(product) > 1) {
                Object lock2 = ContextCompatHelper.LOCK;
                binding.decreaseBtn.setImageDrawable(ContextCompatHelper.DrawableHelper.getDrawable(itemViewHolder.binding.rootView.getContext(), R.drawable.ic_baseline_remove_24));
            }

            // New listeners are made on every bind, so each one holds the product now at this
            // position, not a stale one from a recycled row.
            binding.productImageIv.setOnClickListener(new ClickDispatcher(this, product, 0));

            binding.productTitleTv.setOnClickListener(new ProductActionListener(this, product, 0));

            binding.decreaseBtn.setOnClickListener(new DialogClickListener(product, this, itemViewHolder, binding, 0));

            // The increase button gets MelrivanActionClickListener.INSTANCE instead of a
            // ProductButtonClickListener in two cases. The first is when remaining, truncated to
            // int, equals count: 5.9 remaining and count 5 match. If both are null they also
            // match. The second is when count equals a positive maximunquantity. A null or 0
            // maximunquantity never caps. The colour filter and max-count label below repeat this
            // same test, and all three must stay in step.
            binding.increaseBtn.setOnClickListener(Objects.equals(product.getRemaining() != null ? Integer.valueOf((int) product.getRemaining().doubleValue()) : null, product.getCount()) ? MelrivanActionClickListener.INSTANCE : product.getCount() != null && product.getCount().intValue() == (product.getMaximunquantity() != null ? product.getMaximunquantity().intValue() : 0) && (product.getMaximunquantity() != null ? product.getMaximunquantity().intValue() : 0) > 0 ? MelrivanActionClickListener.INSTANCE : new ProductButtonClickListener(this, product, itemViewHolder, binding, 2));

            // Uses app.clicks.ClickDispatcher, a different class from the same-package
            // ClickDispatcher attached to the image.
            binding.removeItemBtn.setOnClickListener(new app.clicks.ClickDispatcher(this, product, 1));

            // Discount percent is (aslprice - price) * 100 / aslprice. For aslprice 1000 and price
            // 850 that is 150 * 100 / 1000 = 15.0. Unlike the display path, Double.parseDouble
            // needs plain numeric strings here.
            if (!Objects.equals(product.getPrice(), product.getAslprice())) {
                String aslprice2 = product.getAslprice();
                double parseDouble = aslprice2 != null ? Double.parseDouble(aslprice2) : 0.0d;
                String price2 = product.getPrice();
                double parseDouble2 = parseDouble - (price2 != null ? Double.parseDouble(price2) : 0.0d);
                String aslprice3 = product.getAslprice();
                double parseDouble3 = (parseDouble2 * 100) / (aslprice3 != null ? Double.parseDouble(aslprice3) : 0.0d);

                binding.discountPercentTv.setVisibility(0);

                // Adding 0.49 before rounding pushes most fractions up: 15.0 becomes 15.49, shown
                // as 15%, while 33.33 becomes 33.82, shown as 34%.
                binding.discountPercentTv.setText(MathKt.roundToInt(parseDouble3 + 0.49) + "%");
                TextView textView3 = binding.previousPriceTv;
                SpannableString spanned3 = null;
                String aslprice4 = product.getAslprice();
                if (aslprice4 != null) {
                    StringBuilder sb3 = new StringBuilder();
                    for (int i3 = 0; i3 < aslprice4.length(); i3++) {
                        char charAt3 = aslprice4.charAt(i3);
                        if (Character.isDigit(charAt3)) {
                            sb3.append(charAt3);
                        }
                    }
                    String cleanedString3 = sb3.toString();
                    spanned3 = androidx.emoji2.text.l_2.o(Integer.parseInt(cleanedString3), 0.0f, 2);
                }
                // Sets the old-price text again whenever the prices differ, so this block does not
                // depend on the earlier one.
                textView3.setText(spanned3);
                binding.previousPriceTv.setPaintFlags(16);
            } else {

                binding.discountPercentTv.setVisibility(4);
            }
            TextView previousPrice = binding.previousPriceTv;
            // Decides the old price's final visibility. The earlier block can only hide it, so
            // without this line a recycled row would keep it hidden.
            previousPrice.setVisibility(!Objects.equals(product.getPrice(), product.getAslprice()) ? 0 : 4);

            // A null or empty New_stock means the item is available: all controls are shown, the
            // delete button is removed (GONE) and the background is white. Any text switches the
            // row into its out-of-stock state.
            if (product.getNew_stock() == null || product.getNew_stock().length() == 0) {
                binding.messageCartTv.setVisibility(4);
                binding.cartItemCount.setVisibility(0);
                if (product.getProgressBarChangeCount()) binding.cartItemCount.setVisibility(View.INVISIBLE);
                binding.decreaseBtn.setVisibility(0);
                binding.increaseBtn.setVisibility(0);
                binding.priceTv.setVisibility(0);
                binding.textView.setVisibility(0);
                binding.deleteViewRelatedProductBtn.setVisibility(8);
                binding.rootView.setBackgroundColor(ContextCompatHelper.getColor(binding.rootView.getContext(), R.color.white));
            } else {
                // In the out-of-stock state, the quantity controls and price are hidden but keep
                // their space. The New_stock text is shown as the message, and the row gets a red
                // tint.
                binding.messageCartTv.setVisibility(0);
                binding.cartItemCount.setVisibility(4);
                binding.decreaseBtn.setVisibility(4);
                binding.increaseBtn.setVisibility(4);
                binding.priceTv.setVisibility(4);
                binding.textView.setVisibility(4);

                binding.deleteViewRelatedProductBtn.setVisibility(0);
                // This is the only button left working on an out-of-stock row.
                binding.deleteViewRelatedProductBtn.setOnClickListener(new DataClickHandler(this, product, 1));
                binding.messageCartTv.setText(product.getNew_stock());

                FrameLayout frameLayout = binding.rootView;
                frameLayout.setBackgroundColor(ContextCompatHelper.getColor(frameLayout.getContext(), R.color.red_alpha_10));
            }

            // Makes the increase button dark gray when either cap test is met, and green
            // otherwise.
            binding.increaseBtn.setColorFilter(
                    Objects.equals(product.getRemaining() != null ? Integer.valueOf((int) product.getRemaining().doubleValue()) : null, product.getCount()) ?
                            ContextCompatHelper.getColor(itemViewHolder.binding.rootView.getContext(), R.color.darkGray) :
                            product.getCount() != null && product.getCount().intValue() == (product.getMaximunquantity() != null ? product.getMaximunquantity().intValue() : 0) && (
                                    product.getMaximunquantity() != null ? product.getMaximunquantity().intValue() : 0) > 0 ?
                                    ContextCompatHelper.getColor(itemViewHolder.binding.rootView.getContext(), R.color.darkGray) :
                                    ContextCompatHelper.getColor(itemViewHolder.binding.rootView.getContext(), R.color.green)
            );
            TextView maxCountTv = binding.maxCountTv;
            // Shows the max-count label when a cap is reached, and removes it (GONE) otherwise.
            maxCountTv.setVisibility(Objects.equals(product.getRemaining() != null ? Integer.valueOf((int) product.getRemaining().doubleValue()) : null, product.getCount()) ? 0 : product.getCount() != null && product.getCount().intValue() == (product.getMaximunquantity() != null ? product.getMaximunquantity().intValue() : 0) && (product.getMaximunquantity() != null ? product.getMaximunquantity().intValue() : 0) > 0 ? 0 : 8);


        }
        if (holder instanceof PurchaseDetailViewHolder) {
            // Without a summary the row is left as it was inflated or last bound.
            CartSummary summary = this.cartSummary;
            if (summary != null) {
                PurchaseDetailViewHolder purchaseDetailViewHolder = (PurchaseDetailViewHolder) holder;
                ItemPurchaseDetailBinding binding2 = purchaseDetailViewHolder.binding;
                binding2.totalPriceTv.setText(androidx.emoji2.text.l_2.o(Integer.valueOf(summary.getTotalPrice()), 0.0f, 2));
                binding2.payableTv.setText(androidx.emoji2.text.l_2.o(Integer.valueOf(summary.getPayable_price()), 0.0f, 2));
                // A discount of 0 removes the whole discount line with GONE, so the line takes no
                // space.
                if (summary.getDiscount() == 0) {
                    binding2.discountRl.setVisibility(8);
                } else {
                    binding2.discountRl.setVisibility(0);
                    binding2.discountTv.setText(androidx.emoji2.text.l_2.o(Integer.valueOf(summary.getDiscount()), 0.0f, 2));
                }
                // Zero shipping shows the free text in green instead of an amount.
                if (summary.getShipping_cost() == 0) {
                    binding2.shippingTv.setText(purchaseDetailViewHolder.binding.rootView.getContext().getString(R.string.free));

                    binding2.shippingTv.setTextColor(ContextCompatHelper.getColor(purchaseDetailViewHolder.binding.rootView.getContext(), R.color.green));
                } else {
                    binding2.shippingTv.setText(androidx.emoji2.text.l_2.o(Integer.valueOf(summary.getShipping_cost()), 0.0f, 2));
                }
            }
        }

    }

    public final class CartItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Matches the 0 returned by getItemViewType for product rows.
         */
        public static final int VIEW_TYPE_ITEM = 0;
        public static final int DEFAULT_STATE = 0;
        public final ItemCartBinding binding;

        public CartItemViewHolder(ItemCartBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public final class PurchaseDetailViewHolder extends RecyclerView.ViewHolder {
        public final ItemPurchaseDetailBinding binding;

        public PurchaseDetailViewHolder(ItemPurchaseDetailBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
