// Stand-in, minimal, until the facades' version lands: the code's name for kotlin.jvm.internal.Lambda.
package lambdas;

import kotlin.jvm.internal.Lambda;

public abstract class BaseTask extends Lambda<Object> {
    public BaseTask(int arity) {
        super(arity);
    }
}
