package gb;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Stand-in: io.reactivex.schedulers.Schedulers under the obfuscated name the code uses. */
public final class a_2 {
    /** Schedulers.io() */
    public static final Scheduler a = Schedulers.io();

    private a_2() {
    }
}
