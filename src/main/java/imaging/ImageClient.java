package imaging;

import coil.ImageLoader;
import coil.request.Disposable;
import coil.request.ImageRequest;

/** Stand-in: Coil's coil.ImageLoader under the invented name the code uses (enqueue only). */
public class ImageClient {
    public final ImageLoader loader;

    public ImageClient(ImageLoader loader) {
        this.loader = loader;
    }

    /** Queues the request; the image arrives on its target later. */
    public Disposable enqueue(ImageRequest request) {
        return loader.enqueue(request);
    }
}
