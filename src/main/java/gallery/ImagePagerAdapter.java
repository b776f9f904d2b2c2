/*
 * A RecyclerView adapter that shows one full-size image per entry in a list of relative paths.
 * Each page is a MyImageView built in code that fills its parent and scales to fit. Binding joins
 * the shop base URL to the entry's path and hands the result to Glide, and the page count is the
 * list size.
 */
package gallery;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import shop.hyperonline.ShopApiDefinition;
import shop.hyperonline.view.MyImageView;

/**
 * The image viewer's pages: one full-size image per path (the product's images, such as img/p1a.png, on the
 * shop server).
 */
public final class ImagePagerAdapter extends RecyclerView.Adapter<ImagePagerAdapter.PageHolder> {
    /**
     * The list is stored as given, not copied, so changes made to it from outside only show once
     * the adapter is notified.
     */
    public final List<String> urls;

    public ImagePagerAdapter(List<String> urls) {
        this.urls = urls;
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyImageView image = new MyImageView(parent.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new PageHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        // Plain string concatenation, so the slash between base and path must come from one of
        // them. Glide.with(view) ties the load to the view, and into() replaces any earlier load
        // on a recycled page.
        Glide.with(holder.image).load(ShopApiDefinition.baseUrl(holder.image.getContext()) + urls.get(position)).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final MyImageView image;

        public PageHolder(MyImageView image) {
            super(image);
            this.image = image;
        }
    }
}
