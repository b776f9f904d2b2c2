package z2;

import android.content.Context;
import android.widget.ImageView;

import coil.request.ImageRequest;

/** Stand-in: Coil's coil.request.ImageRequest under the obfuscated name the code uses (its Builder only). */
public final class g_2 {
    private g_2() {
    }

    /** ImageRequest.Builder: c = data, b = target(view), a = build(). */
    public static final class a_2 extends imagerequest.LoadRequest.Builder {
        public Object c;

        public a_2(Context context) {
            super(context);
        }

        public a_2 b(ImageView imageView) {
            target(imageView);
            return this;
        }

        public ImageRequest a() {
            data = c;
            return build();
        }
    }
}
