/*
 * Static helpers that read a screen's texts. collect walks the view tree depth first and gathers
 * every TextView text, hidden ones included. showsText and awaitText search that gathered string.
 * pick waits for a server-filled dropdown and fires its item click as a tap would.
 */
package shop.hyperonline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import java.time.Duration;

/** Test helpers: what a screen shows (snackbars included), dropdown picks. */
public final class ScreenTexts {
    private ScreenTexts() {
    }

    public static boolean showsText(View view, String text) {
        StringBuilder all = new StringBuilder();
        collect(view, all);
        // A plain substring test over the whole bracketed string, so a search text can also match
        // part of a longer text.
        return all.toString().contains(text);
    }

    public static void collect(View view, StringBuilder out) {
        // Each text is wrapped in brackets so that neighbouring texts stay apart in failure
        // messages.
        if (view instanceof TextView) out.append('[').append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Waits until the activity shows the text, letting the looper's clock run (snackbars queue). */
    public static void awaitText(Activity activity, String text) {
        // The 10-second limit is wall-clock time, so server replies on io threads have time to
        // arrive.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // idleFor advances the looper's clock by 200 ms each pass, so delayed posts, such as a
            // snackbar queued behind another, actually run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (showsText(activity.getWindow().getDecorView(), text)) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // On timeout the failure lists every text on screen, to show what appeared instead.
        StringBuilder shown = new StringBuilder();
        collect(activity.getWindow().getDecorView(), shown);
        throw new AssertionError("\"" + text + "\" not shown; the screen shows " + shown);
    }

    /** Picks a dropdown row once the server's rows are in its adapter. */
    public static void pick(Activity activity, int id, int row) {
        AutoCompleteTextView dropdown = activity.findViewById(id);
        // Waits until the adapter holds more than row items; with row 2, at least 3 rows must have
        // come from the server.
        ShopServerTest.await(() -> dropdown.getAdapter() != null && dropdown.getAdapter().getCount() > row);
        dropdown.setText(dropdown.getAdapter().getItem(row).toString());
        // Fires the listener directly with row as both position and id and no parent view, after
        // setting the text as a real pick would.
        dropdown.getOnItemClickListener().onItemClick(null, dropdown, row, row);
    }
}
