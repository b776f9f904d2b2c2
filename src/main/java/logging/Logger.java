package logging;

import timber.log.Timber;

/**
 * The app's debug log: one line through Timber (App plants its DebugTree).
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Timber.d("%s", message);
    }
}
