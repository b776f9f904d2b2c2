/*
 * RecyclerView adapter that inflates one product card per item and fills it from a Melrivan entry.
 * The card shows the image, the title, and the quantity with its measuring unit in the price slot.
 * The cart button, discount and previous price are hidden. Taps go to the optional listener.
 */
package melrivan.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.emoji2.text.l_2;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProductCardBinding;


import intrinsics.KotlinIntrinsics;

import app.model.Melrivan;

import network.ImageLoader;

import app.text.StringSplitter;

import helpers.ImageLoadHelper;

import java.util.List;

import shop.hyperonline.R;
import shop.hyperonline.view.MyImageView;

/**
 * Lists Melrivan products as cards; the list is used as given, so its size and order decide the
 * cards.
 */
public final class ProductAdapter extends RecyclerView.Adapter {
    public final ImageLoader imageLoader;
    public final OnProductClickListener clickListener;
    public final List<Melrivan> products;

    /**
     * Callback for a card tap; it receives the Melrivan bound at that card's position.
     */
    public interface OnProductClickListener {
        void onProductClick(Melrivan melrivan);
    }

    @Override
    public final int getItemCount() {
        // Reads the same list that onBindViewHolder indexes, so changes to that list must be
        // reported to the adapter before the next layout.
        return this.products.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KotlinIntrinsics.checkParameterNotNull(parent, "parent");
        // attachToParent is false because RecyclerView attaches the card view itself.
        return new ProductViewHolder(ProductCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public static final int VIEW_TYPE = 0;
        public final ProductCardBinding binding;

        public ProductViewHolder(ProductCardBinding productCardBinding) {
            // The binding root is cast to CardView, so the card layout's root view must be one.
            super((CardView) productCardBinding.root);
            this.binding = productCardBinding;
            new Handler(Looper.getMainLooper());
        }
    }

    public ProductAdapter(List<Melrivan> products, ImageLoader imageLoadingService, OnProductClickListener onProductClickListener) {
        KotlinIntrinsics.checkParameterNotNull(products, "products");
        KotlinIntrinsics.checkParameterNotNull(imageLoadingService, "imageLoadingService");
        this.products = products;
        this.imageLoader = imageLoadingService;
        this.clickListener = onProductClickListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        KotlinIntrinsics.checkParameterNotNull(holder, "holder");
        Melrivan product = (Melrivan) this.products.get(position);
        KotlinIntrinsics.checkParameterNotNull(product, "product");
        ProductCardBinding productCardBinding = ((ProductViewHolder) holder).binding;
        // A null image and the placeholder path "DownloadCenter/t2.webp" both fall back to the
        // bundled logo drawable.
        if (product.getImage() != null) {
            String image = product.getImage();
            if (image != null) {
                if (!KotlinIntrinsics.areEqual(image, "DownloadCenter/t2.webp")) {
                    // The image string may hold several comma-separated paths, and only the first
                    // piece is loaded. Example: "a.webp,b.webp" loads "a.webp".
                    List splitted = StringSplitter.split(image, new String[]{","}, false, 0, 6);
                    ImageLoader imageLoader = this.imageLoader;
                    MyImageView myImageView = productCardBinding.productImage;
                    // The first path is passed together with a value built from the image view,
                    // "productImage" and the base URL.
                    ImageLoadHelper.loadImage(androidx.recyclerview.widget.b_2.i(myImageView, "productImage", "https://shop.example/"), (String) splitted.get(0), imageLoader, myImageView);
                } else {
                    productCardBinding.productImage.setImageResource(R.drawable.hyper_online_logo_typo);
                }
            }
        } else {
            productCardBinding.productImage.setImageResource(R.drawable.hyper_online_logo_typo);
        }
        productCardBinding.productTitle.setText(product.getTitle());
        // setVisibility takes View constants: 4 is INVISIBLE, which keeps the button's space; 8 is
        // GONE, which frees it; and 0 is VISIBLE.
        productCardBinding.addToCartBtn.setVisibility(4);
        productCardBinding.discountPercentTv.setVisibility(8);
        // The price field shows the quantity and unit instead. Example: quantity 2 with unit "kg"
        // reads "2 kg".
        productCardBinding.currentPrice.setText(product.getQuantity() + " " + product.getMeasuringunit());
        productCardBinding.currentPrice.setVisibility(0);
        productCardBinding.currentPrice.setGravity(17);
        productCardBinding.previousPrice.setVisibility(8);
        l_2.s(productCardBinding.root);
        // Every field is rebound on each call because holders are reused across positions.
        // A tap reports the item; with no listener set it is ignored.
        productCardBinding.root.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onProductClick(product);
        });
    }
}
