package shop.hyperonline.ui.profile.auth

import android.os.Bundle
import android.widget.ImageView
import app.account.password.CheckoutFragment
import app.account.password.SignUpViewModel
import app.checkout.ScreenClickHandler
import app.shop.ui.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import shop.hyperonline.R

/**
 * Host of the sign-in screens: login step 1 (mobile), the code step, the password step, the
 * password reset and the sign-up form all replace each other in R.id.fragment_container. They
 * share this activity's SignUpViewModel, which comes from the app's Koin registration.
 */
class AuthActivity : BaseActivity() {
    val viewModel: SignUpViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)
        findViewById<ImageView>(R.id.auth_close_btn).setOnClickListener(ScreenClickHandler(this, 12))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, CheckoutFragment())
                .commit()
        }
    }

    companion object {
        @JvmField val CLASS_INIT = 0
    }
}
