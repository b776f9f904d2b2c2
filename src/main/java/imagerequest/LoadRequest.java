package imagerequest;

import android.content.Context;
import android.widget.ImageView;

import coil.request.ImageRequest;

/** Stand-in: Coil's coil.request.ImageRequest under the invented name the code uses (its Builder only). */
public final class LoadRequest {
    private LoadRequest() {
    }

    /** ImageRequest.Builder: data is set as a field, target(view), build(). */
    public static class Builder {
        private final ImageRequest.Builder builder;
        public Object data;

        public Builder(Context context) {
            builder = new ImageRequest.Builder(context);
        }

        public Builder target(ImageView imageView) {
            builder.target(imageView);
            return this;
        }

        public ImageRequest build() {
            return builder.data(data).build();
        }
    }
}
