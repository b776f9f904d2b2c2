/*
 * Exercises password login through UserRepository and ShopApi as the app's Koin module builds
 * them. A wrong password gives result code 1 and the right one gives 0. The login is then stored,
 * reloaded into AppSession.token, used to add to and read the basket, and cleared on sign-out.
 */
package user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.model.LoginResponse;
import app.model.Product;
import app.model.ProductsResponse;

import network.ShopApi;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.koin.core.context.GlobalContext;

import session.AppSession;
import shop.hyperonline.ShopServerTest;

/** The data layer against the stand-in server: password login, the stored token, the basket by that token. */
public class UserRepositoryTest extends ShopServerTest {

    @Test
    public void passwordLoginStoresTheTokenThatTheBasketIsReadWith() {
        // The app's own Koin module (App started by Robolectric) builds them.
        ShopApi api = (ShopApi) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(ShopApi.class), null, null);
        UserRepository repository = (UserRepository) GlobalContext.INSTANCE.get()
                .get(JvmClassMappingKt.getKotlinClass(UserRepository.class), null, null);
        LoginResponse wrong = repository.loginStep3("09120000001", "nope").blockingGet();
        assertEquals("1", wrong.getResCode());

        LoginResponse login = repository.loginStep3("09120000001", "pass1234").blockingGet();
        assertEquals("0", login.getResCode());
        repository.onSuccessfulLogin("09120000001", String.valueOf(login.getUserid()), "", login.getName());
        // Clearing the in-memory token first shows that loadToken restores it from storage.
        AppSession.token = null;
        userRepository(api).loadToken();
        assertEquals(String.valueOf(login.getUserid()), AppSession.token);

        api.addToBasket(AppSession.token, "3", 1).blockingGet();
        ProductsResponse basket = api.getUserBasket(AppSession.token).blockingGet();
        int count = 0;
        for (Product product : basket.getProducts()) {
            if (product.getId().equals("3")) {
                // A null count is read as 0, so both a missing product and one without a count
                // fail the check.
                count = product.getCount() == null ? 0 : product.getCount();
            }
        }
        assertEquals(1, count);

        repository.signOut();
        assertNull(AppSession.token);
    }
}
