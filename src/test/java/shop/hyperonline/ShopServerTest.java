package shop.hyperonline;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import network.ShopApi;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import session.AppSession;
import shop.hyperonline.ui.MainActivity;
import shopserver.ShopServer;
import user.UserLocalDataSource;
import user.UserRemoteDataSource;
import user.UserRepository;
import user.UserRepositoryImpl;

/**
 * Base of the tests that reach the stand-in shop server: one server per test class on a free
 * port of this machine, the app's ShopApi built by ShopApiDefinition against it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopServerTest {
    protected static ShopServer server;

    @BeforeClass
    public static void startServer() {
        server = ShopServer.start(0, Paths.get("stubs/shop-data.json"));
        System.setProperty("shop.base_url", "http://127.0.0.1:" + server.port() + "/");
        AppSession.token = null;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Each test's App starts Koin anew, and gets a new default EventBus: screens a test leaves undestroyed
     * would stay subscribed to the shared one and take later tests' cart events.
     */
    @After
    public void endTheProcess() throws ReflectiveOperationException {
        GlobalContext.INSTANCE.stopKoin();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * A stored login, then the app's start as a fresh process has it: App (Koin, the stored token) anew, and no
     * basket rows, flags or sticky cart events left by earlier tests.
     */
    protected static void logIn(String mobile, String id, String name) {
        MainActivity.Companion.getCartItems().clear();
        MainActivity.Companion.getPendingStrings().clear();
        MainActivity.Companion.setSelectCartOnResume(false);
        EventBus.getDefault().removeAllStickyEvents();
        userRepository(api()).onSuccessfulLogin(mobile, id, "", name);
        AppSession.token = null;
        GlobalContext.INSTANCE.stopKoin();
        ((App) context()).onCreate();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static ShopApi api() {
        KoinApplication koin = KoinApplication.Companion.init();
        KoinExtKt.androidContext(koin, context());
        return (ShopApi) ShopApiDefinition.INSTANCE.build(koin.getKoin().getRootScope(), null);
    }

    protected static UserRepository userRepository(ShopApi api) {
        SharedPreferences prefs = (SharedPreferences) new PreferencesDefinition(context()).build(null, null);
        return new UserRepositoryImpl(new UserRemoteDataSource(api), new UserLocalDataSource(prefs));
    }

    /** Runs the main looper until the condition holds (the replies come back on io threads). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out waiting for the server's reply", condition.getAsBoolean());
    }
}
