/*
 * Contract for loading the image at a URL string into a MyImageView.
 */
package network;

import shop.hyperonline.view.MyImageView;

public interface ImageLoader {
    void loadImage(MyImageView myImageView, String str);
}
