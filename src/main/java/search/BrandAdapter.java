/*
 * Feeds a RecyclerView with one row per brand. onCreateViewHolder inflates the row layout and
 * builds a binding from its image and title views. onBindViewHolder then fills those views from
 * the brand at the given position and attaches a click listener. The brand list is held by
 * reference and read on each count and bind, so changes to it show on the next bind. The image
 * loader comes from the caller and is used on every bind.
 */
package search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import home.MultiActionClickListener;
import itemviews.ItemSmallSearchBrandBinding;
import k4.c_2;
import app.model.SmallSearchBrand;
import network.ImageLoader;

import shop.hyperonline.R;
import shop.hyperonline.view.MyImageView;

public final class BrandAdapter extends RecyclerView.Adapter {

    /**
     * Held as given rather than copied. getItemCount and onBindViewHolder read it directly, so the
     * adapter must be notified after the list changes.
     */
    public List<SmallSearchBrand> brands;

    public final OnBrandClickListener listener;

    public final ImageLoader imageLoadingService;

    public final class BrandViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public final ItemSmallSearchBrandBinding binding;

        public BrandViewHolder(ItemSmallSearchBrandBinding binding) {
            super((RelativeLayout) binding.root);
            this.binding = binding;
        }
    }

    public interface OnBrandClickListener {
        void onBrandSelected(SmallSearchBrand brand);
    }

    public BrandAdapter(List<SmallSearchBrand> brands, OnBrandClickListener listener, ImageLoader imageLoadingService) {
        c_2.k(imageLoadingService, "imageLoadingService");
        this.brands = brands;
        this.listener = listener;
        this.imageLoadingService = imageLoadingService;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.brands.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BrandViewHolder holder = (BrandViewHolder) viewHolder;
        c_2.k(holder, "holder");
        // The position comes from RecyclerView and must be below getItemCount, which is this same
        // list's size.
        SmallSearchBrand brand = this.brands.get(position);
        c_2.k(brand, "brand");
        ItemSmallSearchBrandBinding binding = holder.binding;
        BrandAdapter brandAdapter = this;
        MyImageView brandIv = (MyImageView) binding.brandIv;
        // The image address is built by appending the brand's image path to the call's returned
        // builder, and the finished string goes to the loader with the view.
        brandAdapter.imageLoadingService.loadImage(brandIv, androidx.recyclerview.widget.b_2.i(brandIv, "brandIv", "https://store.example/")
                .append(brand.getImage()).toString());
        TextView brandTitleTv = (TextView) binding.brandTitleTv;
        String title = brand.getTitle();
        // A null title is replaced by an empty string, so the row shows no text.
        brandTitleTv.setText(title == null ? "" : title);
        ((RelativeLayout) binding.root).setOnClickListener(new MultiActionClickListener(brandAdapter, brand, 5));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        c_2.k(parent, "parent");
        View view = androidx.recyclerview.widget.b_2.f(parent, R.layout.item_small_search_brand, parent, false);
        // missingId follows the lookup in progress, so the exception below names the first child
        // that was not found.
        int missingId = R.id.brand_iv;
        MyImageView brandIv = (MyImageView) session.AppSession.findChildViewById(view, R.id.brand_iv);
        if (brandIv != null) {
            missingId = R.id.brand_title_tv;
            TextView brandTitleTv = (TextView) session.AppSession.findChildViewById(view, R.id.brand_title_tv);
            if (brandTitleTv != null) {
                return new BrandViewHolder(new ItemSmallSearchBrandBinding((RelativeLayout) view, brandIv, brandTitleTv));
            }
        }
        // Reached only when a child lookup returned null. For example, if brand_iv is found but
        // brand_title_tv is not, missingId is brand_title_tv and its resource name goes into the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
