package network;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.h_2;
import com.bumptech.glide.i_2;

import f4.j_2;
import f4.q_2;

import java.util.Objects;

import p4.e_2;

import s4.l_2;

import shop.hyperonline.view.MyImageView;

/**
 * Loads a url into the view with Glide, choosing a transformation from the view's scale type.
 */
public final class GlideImageLoader implements ImageLoader {
    @Override
    public void loadImage(MyImageView imageView, String url) {
        i_2 requestManager = com.bumptech.glide.b_2.d(imageView.getContext());
        Objects.requireNonNull(requestManager);
        h_2 it = new h_2<>(requestManager.p, requestManager, Drawable.class, requestManager.q).z(url);
        Objects.requireNonNull(it);
        l_2.a();
        o4.a_2 view = it;
        // Apply the transformation that matches the view's scale type
        if (!o4.a_2.g(it.p, 2048) && it.C && (imageView.getScaleType() != null)) {
            switch (imageView.getScaleType()) {
                case CENTER_CROP:
                    view = it.clone().h(f4.l_2.c, new f4.i_2());
                    break;
                case CENTER_INSIDE:
                    o4.a_2 n2 = it.clone().h(f4.l_2.b, new j_2());
                    n2.N = true;
                    view = n2;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    o4.a_2 n4 = it.clone().h(f4.l_2.a, new q_2());
                    n4.N = true;
                    view = n4;
                    break;
                case FIT_XY:
                    o4.a_2 n3 = it.clone().h(f4.l_2.b, new j_2());
                    n3.N = true;
                    view = n3;
                    break;
                default:
                    break;
            }
        }
        com.bumptech.glide.d glideContext = it.S;
        Class cls = it.R;
        Objects.requireNonNull(glideContext.c);
        e_2 value;
        // Only Bitmap and Drawable classes are handled here. Any other class throws
        // IllegalArgumentException.
        if (Bitmap.class.equals(cls)) {
            value = new p4.b_2(imageView);
        } else if (Drawable.class.isAssignableFrom(cls)) {
            value = new p4.d(imageView);
        } else {
            throw new IllegalArgumentException("Unhandled class: " + cls + ", try .as*(Class).transcode(ResourceTranscoder)");
        }
        it.y(value, null, view, s4.e_2.a);
    }
}
