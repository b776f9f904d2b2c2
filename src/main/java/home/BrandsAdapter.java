package home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model.Brand;
import itemviews.ItemBrandHomeBinding;
import network.ImageLoader;
import session.AppSession;
import shop.hyperonline.R;
import shop.hyperonline.view.MyImageView;

/**
 * Shows one brand per row. Each bind attaches a new click listener holding the brand at
 * that position, so a recycled row never keeps an older brand.
 */
public final class BrandsAdapter extends RecyclerView.Adapter {
    /**
     * Backing list, stored without copying; RecyclerView reflects changes to it only after the
     * adapter is notified.
     */
    public final List<Brand> brands;
    public final ImageLoader imageLoader;
    /**
     * Receives the Brand of a clicked row.
     */
    public final BrandClickListener listener;

    public interface BrandClickListener {
        void onBrandClick(Brand brand);
    }

    public BrandsAdapter(List<Brand> list, ImageLoader imageLoader, BrandClickListener brandClickListener) {
        k4.c_2.k(imageLoader, "imageLoadingService");
        this.brands = list;
        this.imageLoader = imageLoader;
        this.listener = brandClickListener;
    }

    public final class BrandViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ItemBrandHomeBinding binding;

        public BrandViewHolder(ItemBrandHomeBinding itemBrandHomeBinding) {
            super(itemBrandHomeBinding.getRoot());
            this.binding = itemBrandHomeBinding;
        }
    }

    @Override
    public int getItemCount() {
        return this.brands.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        k4.c_2.k(viewGroup, "parent");
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_brand_home, viewGroup, false);
        // i2 tracks the ID being looked up, so the exception below names the first required view
        // that was not found: if the image is present but the title is missing, the message names
        // brand_title_tv.
        int i2 = R.id.brand_image_iv;
        MyImageView myImageView = (MyImageView) AppSession.findChildViewById(viewInflate, R.id.brand_image_iv);
        if (myImageView != null) {
            i2 = R.id.brand_title_tv;
            TextView textView = (TextView) AppSession.findChildViewById(viewInflate, R.id.brand_title_tv);
            if (textView != null) {
                // The layout root is cast to LinearLayout, so the item layout must use one as its
                // root.
                LinearLayout linearLayout = (LinearLayout) viewInflate;
                ItemBrandHomeBinding itemBrandHomeBinding = new ItemBrandHomeBinding(linearLayout, myImageView, textView, 3);
                return new BrandViewHolder(itemBrandHomeBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BrandViewHolder brandViewHolder = (BrandViewHolder) viewHolder;
        k4.c_2.k(brandViewHolder, "holder");
        Brand brand = (Brand) this.brands.get(i);
        k4.c_2.k(brand, "brand");
        ItemBrandHomeBinding itemBrandHomeBinding = brandViewHolder.binding;
        TextView textView = (TextView) itemBrandHomeBinding.title;
        String title = brand.getTitle();
        // A null title is shown as an empty string so a recycled row does not keep the previous
        // brand's text.
        textView.setText(title == null ? "" : title);
        String image = brand.getImage();
        if (image != null) {
            ImageLoader imageLoader = this.imageLoader;
            MyImageView myImageView = (MyImageView) itemBrandHomeBinding.image;
            // Visibility is reset to VISIBLE because a recycled row may have been hidden (GONE) by
            // an earlier bind whose brand had no image.
            myImageView.setVisibility(View.VISIBLE);
            // The image path is appended as is to a fixed base URL, with no separator added.
            imageLoader.loadImage(myImageView, new StringBuilder("https://store.example/")
                    .append(image).toString());
        } else {
            ((MyImageView) itemBrandHomeBinding.image).setVisibility(8);
        }
        itemBrandHomeBinding.getRoot().setOnClickListener(v -> listener.onBrandClick(brand));
        LinearLayout linearLayout = itemBrandHomeBinding.getRoot();
        k4.c_2.j(linearLayout, "root");
        androidx.emoji2.text.l_2.s(linearLayout);
    }
}
