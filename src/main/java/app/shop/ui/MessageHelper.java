package app.shop.ui;

/** The error-snackbar helper with Kotlin default arguments, as the callers name it. */
public final class MessageHelper {
    private MessageHelper() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Shows message as an error snackbar; mask bit 2 means the duration is left at its default. */
        public static void show(MessageHost host, String message, int duration, int mask, Object unused) {
            MessageHost.MessageHostDefaults.showErrorSnackBarWithDefaults(host, message, duration, mask, unused);
        }
    }
}
