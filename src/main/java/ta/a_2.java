package ta;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Stand-in: io.reactivex.disposables.CompositeDisposable (final in RxJava, so held, not extended)
 * under the obfuscated name the code uses.
 */
public final class a_2 {
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** add */
    public boolean b(Disposable disposable) {
        return disposables.add(disposable);
    }

    /** clear */
    public void c() {
        disposables.clear();
    }
}
