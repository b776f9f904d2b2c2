package profile

import androidx.lifecycle.ViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import session.AppSession
import user.UserRepository

/**
 * The profile tab's state: whether a user is logged in, the sign-in client to sign out of, and
 * whether the sign-out dialog is up.
 */
class ProfileViewModel(private val userRepository: UserRepository) : ViewModel() {

    /** Setting it to false signs out: the session token and the stored token are cleared. */
    var loggedIn: Boolean
        get() = !AppSession.token.isNullOrBlank()
        set(value) {
            if (!value) userRepository.signOut()
        }

    lateinit var signInClient: GoogleSignInClient

    @JvmField
    var dialogShown = false
}
