/*
 * Runs the app by hand instead of as a test suite. main starts ShopServer on the fixed port 8080
 * with the stub data file, then runs the nested Start test through JUnitCore. Start launches
 * MainActivity under Robolectric and follows one redirect if MainActivity finishes and starts
 * another screen. It then prints the class of the screen it ends on and every visible non-empty
 * text in that screen's view tree.
 */
package shop.hyperonline;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import shop.hyperonline.ui.MainActivity;
import shopserver.ShopServer;

/**
 * The README's start: the stand-in shop server on 127.0.0.1:8080, then the app (App, MainActivity) under
 * Robolectric; prints the screen that shows, by its activity and the texts on it.
 */
public final class Launcher {

    public static void main(String[] args) {
        // Must be set before JUnitCore starts Robolectric, because the runner reads it as it
        // loads.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        ShopServer server = ShopServer.start(8080, Paths.get("stubs/shop-data.json"));
        Result result = JUnitCore.runClasses(Start.class);
        // Failures only go to standard error; the exit code below carries the pass or fail result.
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        server.stop();
        // The server is stopped before exit, so a failed run still frees port 8080; the exit
        // status is 0 only when Start passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Start {
        @Test
        public void start() {
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            // With no stored token, MainActivity finishes and starts another activity; that intent
            // is built as the screen to show. Only one such hop is followed.
            if (activity.isFinishing() && next != null) {
                activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
            }
            // Runs any queued main-thread work so the texts printed below are the settled ones.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            System.out.println("On screen: " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
        }

        @SuppressWarnings("unchecked")
        private static Class<? extends Activity> activityClass(Intent intent) {
            try {
                // The started intent names its target only as a class name, so the class is loaded
                // by name; a missing class becomes an IllegalStateException.
                return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void print(View view) {
            // Returning on a hidden view skips its whole subtree, so hidden children are never
            // printed.
            if (!view.isShown()) {
                return;
            }
            // Text views with empty text are left out; buttons extend TextView and are printed
            // too.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
