package profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import network.ShopApi;

import org.junit.Test;

import session.AppSession;
import shop.hyperonline.PreferencesDefinition;
import shop.hyperonline.ShopServerTest;
import user.UserRepository;

/** The profile tab's view model: signing out of a password login. */
public class ProfileViewModelTest extends ShopServerTest {

    @Test
    public void signOutClearsTheTokenAndTheStoredPrefs() {
        ShopApi api = api();
        UserRepository repository = userRepository(api);
        repository.loginStep3("09120000001", "pass1234").blockingGet();
        ProfileViewModel viewModel = new ProfileViewModel(repository);
        SharedPreferences prefs = (SharedPreferences) new PreferencesDefinition(context()).build(null, null);
        assertTrue(viewModel.getLoggedIn());
        assertTrue(prefs.contains("access_token"));

        viewModel.setLoggedIn(false);
        assertFalse(viewModel.getLoggedIn());
        assertNull(AppSession.token);
        assertTrue(prefs.getAll().isEmpty());
    }
}
