package app.text;

/**
 * Stand-in: kotlin.text.StringsKt under the app package name ScreenObserver uses; only isBlank.
 */
public final class StringsKt {
    private StringsKt() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
