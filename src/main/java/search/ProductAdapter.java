/*
 * Feeds a RecyclerView with one row per product match. onCreateViewHolder inflates the row and
 * requires its image and title views. onBindViewHolder sets the title, loads the image from an
 * address built from the product's image path, and attaches a click listener built from the
 * adapter and the product. The product list is held by reference and read on each count and bind,
 * and the image loader comes from the caller.
 */
package search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import common.ItemSmallSearchProductBinding;
import home.MultiActionClickListener;
import k4.c_2;
import app.model.SmallSearchProduct;
import network.ImageLoader;

import shop.hyperonline.R;
import shop.hyperonline.view.MyImageView;

public final class ProductAdapter extends RecyclerView.Adapter {

    /**
     * Not copied, so list changes show only after the adapter is notified.
     */
    public List<SmallSearchProduct> products;

    public final OnProductClickListener listener;

    public final ImageLoader imageLoadingService;

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public final ItemSmallSearchProductBinding binding;

        public ProductViewHolder(ItemSmallSearchProductBinding binding) {
            super((LinearLayout) binding.root);
            this.binding = binding;
        }
    }

    public interface OnProductClickListener {
        void onProductSelected(SmallSearchProduct product);
    }

    public ProductAdapter(List<SmallSearchProduct> products, OnProductClickListener listener, ImageLoader imageLoadingService) {
        c_2.k(imageLoadingService, "imageLoadingService");
        this.products = products;
        this.listener = listener;
        this.imageLoadingService = imageLoadingService;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.products.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProductViewHolder holder = (ProductViewHolder) viewHolder;
        c_2.k(holder, "holder");
        // The position must be below getItemCount, which reads this same list.
        SmallSearchProduct product = this.products.get(position);
        c_2.k(product, "product");
        ItemSmallSearchProductBinding binding = holder.binding;
        ProductAdapter productAdapter = this;
        ((TextView) binding.productTitleTv).setText(product.getTitle());
        MyImageView productIv = (MyImageView) binding.productIv;
        // The address is the call's returned builder with the product's image path appended, and
        // it is passed with the image view to the loader.
        productAdapter.imageLoadingService.loadImage(productIv, androidx.recyclerview.widget.b_2.i(productIv, "imageIv", "https://store.example/")
                .append(product.getImage()).toString());
        ((LinearLayout) binding.root).setOnClickListener(new MultiActionClickListener(productAdapter, product, 6));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        c_2.k(parent, "parent");
        View view = androidx.recyclerview.widget.b_2.f(parent, R.layout.item_small_search_product, parent, false);
        // missingId tracks the current lookup, so the exception names the first child not found.
        int missingId = R.id.image_iv;
        MyImageView imageIv = (MyImageView) session.AppSession.findChildViewById(view, R.id.image_iv);
        if (imageIv != null) {
            missingId = R.id.title_tv;
            TextView titleTv = (TextView) session.AppSession.findChildViewById(view, R.id.title_tv);
            if (titleTv != null) {
                return new ProductViewHolder(new ItemSmallSearchProductBinding((LinearLayout) view, imageIv, titleTv));
            }
        }
        // Reached when a lookup returned null. For example, if image_iv exists but title_tv does
        // not, the message carries title_tv's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
