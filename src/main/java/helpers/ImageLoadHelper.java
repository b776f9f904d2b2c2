package helpers;

import network.ImageLoader;
import shop.hyperonline.view.MyImageView;

/**
 * Loads base + path into the view (an outlined helper of the product rows).
 */
public final class ImageLoadHelper {
    private ImageLoadHelper() {
    }

    public static void loadImage(StringBuilder base, String path, ImageLoader loader, MyImageView view) {
        loader.loadImage(view, base.append(path).toString());
    }
}
