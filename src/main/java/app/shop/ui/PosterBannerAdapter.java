/*
 * Banner adapter that shows each SliderItem as one image page and reports taps through
 * BannerItemListener. Pages are built in code as MyImageView. Each bind loads the item's image
 * string exactly as given, with no base prefix, and attaches a new BannerClickListener holding the
 * item and the position passed to that bind.
 */
package app.shop.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.SliderItem;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import k4.c_2;

import network.ImageLoader;

import shop.hyperonline.view.MyImageView;

public final class PosterBannerAdapter extends BannerAdapter<SliderItem, PosterBannerAdapter.PosterHolder> {
    public final ImageLoader imageLoader;
    public final BannerItemListener listener;

    public PosterBannerAdapter(List<SliderItem> list, ImageLoader imageLoader, BannerItemListener bannerItemListener) {
        super(list);
        c_2.k(imageLoader, "imageLoadingService");
        this.imageLoader = imageLoader;
        this.listener = bannerItemListener;
    }

    @Override
    public PosterHolder onCreateHolder(ViewGroup viewGroup, int i) {
        c_2.k(viewGroup, "parent");
        Context context = viewGroup.getContext();
        c_2.j(context, "parent.context");
        MyImageView myImageView = new MyImageView(context);
        // -1 for width and height is MATCH_PARENT. CENTER_INSIDE then keeps the image's aspect
        // ratio and never scales it up beyond its own size.
        myImageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        myImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        myImageView.setAdjustViewBounds(true);
        return new PosterHolder(myImageView);
    }

    @Override
    public void onBindView(PosterHolder posterHolder, SliderItem sliderItem, int i, int i2) {
        c_2.k(posterHolder, "holder");
        c_2.k(sliderItem, "data");
        this.imageLoader.loadImage(posterHolder.image, sliderItem.getImage());
        androidx.emoji2.text.l_2.s(posterHolder.image);
        // Replacing the listener on each bind keeps a reused holder from reporting its previous
        // item or position.
        posterHolder.image.setOnClickListener(new BannerClickListener(this, sliderItem, i));
    }

    public interface BannerItemListener {
        void onBannerClick(SliderItem sliderItem, int i);
    }

    public final class PosterHolder extends RecyclerView.ViewHolder {
        public MyImageView image;

        public PosterHolder(MyImageView myImageView) {
            super(myImageView);
            this.image = myImageView;
        }
    }
}
