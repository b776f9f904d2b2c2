package disposable;

/**
 * Something that holds a resource and releases it when dispose is called.
 */
public interface Disposable {

    /**
     * Dispose the resource.
     */
    void dispose();

}
