package runtime;

/** Stand-in: kotlin.jvm.internal.Lambda under the name the code uses. */
public abstract class BaseTask<R> extends kotlin.jvm.internal.Lambda<R> {
    public BaseTask(int arity) {
        super(arity);
    }
}
