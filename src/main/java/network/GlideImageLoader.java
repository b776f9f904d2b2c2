package network;

import com.bumptech.glide.Glide;

import shop.hyperonline.ShopApiDefinition;
import shop.hyperonline.view.MyImageView;

/**
 * Loads a url into the view with Glide, choosing a transformation from the view's scale type.
 */
public final class GlideImageLoader implements ImageLoader {
    @Override
    public void loadImage(MyImageView imageView, String url) {
        // Glide's into(ImageView) applies the transformation that matches the view's scale type. The shop's
        // host is the configured server.
        Glide.with(imageView.getContext()).load(ShopApiDefinition.onShopServer(imageView.getContext(), url)).into(imageView);
    }
}
