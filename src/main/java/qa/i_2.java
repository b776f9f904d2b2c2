// Stand-in under the code's name for io.reactivex.Single (RxJava 2): ShopApi, user/ and the view
// models declare their calls as i_2<...>, so this thin Single keeps those lines. Retrofit makes it
// through network.SingleCallAdapterFactory. Only the obfuscated members the code calls are here.
package qa;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class i_2<T> extends Single<T> {
    private final SingleSource<T> source;

    public i_2(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }

    /** doOnSuccess. */
    public final i_2<T> a(Consumer<? super T> onSuccess) {
        return new i_2<>(doOnSuccess(onSuccess));
    }

    /** doFinally. */
    public final i_2<T> b(Action onFinally) {
        return new i_2<>(doFinally(onFinally));
    }

    /** observeOn. */
    public final i_2<T> c(Scheduler scheduler) {
        return new i_2<>(observeOn(scheduler));
    }

    /** subscribeOn. */
    public final i_2<T> f(Scheduler scheduler) {
        return new i_2<>(subscribeOn(scheduler));
    }

    /** subscribe(SingleObserver). */
    public final void d(SingleObserver<? super T> observer) {
        subscribe(observer);
    }
}
