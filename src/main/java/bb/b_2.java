// Stand-in under the code's name for RxJava 2's SingleDoFinally (its observer is package-private):
// a_2 passes the events on and runs the finally action once, after success, error or dispose.
package bb;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Only a holder for a_2; the private constructor keeps it from being instantiated.
 */
public final class b_2 {
    private b_2() {
    }

    /** SingleDoFinally.DoFinallyObserver. */
    public static final class a_2<T> implements SingleObserver<T>, Disposable {
        private final SingleObserver<? super T> downstream;
        private final Action onFinally;
        private final AtomicBoolean done = new AtomicBoolean();
        /**
         * Set in onSubscribe; dispose and isDisposed assume onSubscribe has run first.
         */
        private Disposable upstream;

        public a_2(SingleObserver<? super T> downstream, Action onFinally) {
            this.downstream = downstream;
            this.onFinally = onFinally;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            // Passes this instead of d downstream, so a downstream dispose goes through dispose
            // below and triggers the finally action.
            downstream.onSubscribe(this);
        }

        @Override
        public void onSuccess(T value) {
            // The downstream receives the value before the action runs, so the action sees the
            // event already delivered.
            downstream.onSuccess(value);
            runFinally();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
            runFinally();
        }

        @Override
        public void dispose() {
            // Cancels upstream first and then runs the action; if success or error already ran it,
            // the done flag stops a second run.
            upstream.dispose();
            runFinally();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        private void runFinally() {
            // The compareAndSet lets exactly one of success, error or dispose run the action, even
            // when two of them race on different threads.
            if (done.compareAndSet(false, true)) {
                try {
                    onFinally.run();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    // A non-fatal failure of the action goes to RxJavaPlugins, not to the
                    // downstream, which has already received its one terminal event or been
                    // disposed.
                    RxJavaPlugins.onError(ex);
                }
            }
        }
    }
}
