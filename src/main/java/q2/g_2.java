package q2;

import coil.ImageLoader;
import coil.request.Disposable;
import coil.request.ImageRequest;

/** Stand-in: Coil's coil.ImageLoader under the obfuscated name the code uses (a = enqueue). */
public class g_2 extends imaging.ImageClient {
    public g_2(ImageLoader loader) {
        super(loader);
    }

    /** enqueue */
    public Disposable a(ImageRequest request) {
        return enqueue(request);
    }
}
