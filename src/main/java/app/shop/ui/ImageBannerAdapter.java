/*
 * Banner adapter that builds each page as a MyImageView in code, with no layout inflation, and
 * fills it from a Slide. onBindView turns the slide's image path into a full address under a fixed
 * base and loads it through the ImageLoader given at construction. It also sets a click listener
 * that passes the Slide to ItemClickListener.onProductClick.
 */
package app.shop.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Slide;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import k4.c_2;

import network.ImageLoader;

import shop.hyperonline.view.MyImageView;

/**
 * Banner pages that show Slide images. Each bound page reports its clicks to the listener.
 */
public final class ImageBannerAdapter extends BannerAdapter<Slide, ImageBannerAdapter.ImageHolder> {
    public final ImageLoader imageLoader;
    public final ItemClickListener listener;

    public ImageBannerAdapter(List<Slide> datas, ImageLoader imageLoader, ItemClickListener listener) {
        super(datas);
        c_2.k(imageLoader, "imageLoadingService");
        this.imageLoader = imageLoader;
        this.listener = listener;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup viewGroup, int i) {
        c_2.k(viewGroup, "parent");
        Context context = viewGroup.getContext();
        c_2.j(context, "parent.context");
        MyImageView myImageView = new MyImageView(context);
        // -1 is MATCH_PARENT, so the image fills the page in both directions.
        int i2 = -1;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(i2, i2);
        // Margins are raw pixels, 12 on the left and 12 on the right, and are not scaled by screen
        // density.
        layoutParams.setMargins(12, 0, 12, 0);
        myImageView.setLayoutParams(layoutParams);
        myImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        myImageView.setAdjustViewBounds(true);
        return new ImageHolder(myImageView);
    }

    @Override
    public void onBindView(ImageHolder imageHolder, Slide slide, int i, int i2) {
        c_2.k(imageHolder, "holder");
        c_2.k(slide, "data");
        MyImageView imageView = imageHolder.image;
        // getImage is appended as is, so it must be a path relative to the base. A null path
        // becomes the text null in the address.
        String imageUrl = "https://store.example/" + slide.getImage();
        imageLoader.loadImage(imageView, imageUrl);
        // A new listener on every bind replaces the one left by the page's earlier Slide, so a
        // reused holder reports the slide it now shows.
        imageHolder.image.setOnClickListener(v -> listener.onProductClick(slide));
    }

    public interface ItemClickListener {
        void onProductClick(Slide slide);
    }

    public final class ImageHolder extends RecyclerView.ViewHolder {
        public MyImageView image;

        public ImageHolder(MyImageView myImageView) {
            super(myImageView);
            this.image = myImageView;
        }
    }
}
