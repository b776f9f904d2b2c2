/*
 * Builds the profile tab's view, wires its buttons to click handlers, and, each time the fragment
 * resumes, sets the login prompt and the sign-out row from the view model's loggedIn flag. Whether
 * the sign-out bottom sheet is open is kept in ProfileViewModel.dialogShown, which outlives the
 * view: onCreateView reopens the sheet when the flag is set, and onDestroyView dismisses the live
 * sheet but leaves the flag alone. The Google sign-in client is given to the view model on every
 * view creation, before any button is wired.
 */
package shop.hyperonline.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.checkout.ScreenActionHandler
import app.checkout.ScreenClickHandler
import app.clicks.ClickDispatcher
import app.productdetail.handlers.ProductDetailClickDispatcher
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import databinding.FragmentProfileBinding
import home.HomeActionClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import profile.ProfileViewModel
import shop.hyperonline.R

/**
 * The profile tab: a login prompt when logged out, and the orders, FAQ and sign-out rows.
 */
class ProfileFragment : Fragment() {

    val viewModel: ProfileViewModel by viewModel()
    lateinit var binding: FragmentProfileBinding
    private var signOutDialog: BottomSheetDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        // Rebuilt with each new view, from the hosting activity and the default sign-in options.
        viewModel.signInClient = GoogleSignIn.getClient(requireActivity(), GoogleSignInOptions.DEFAULT_SIGN_IN)
        // The same dispatcher kind 3 is also the snackbar action in promptLogin.
        binding.loginBtn.setOnClickListener(ProductDetailClickDispatcher(this, 3))
        binding.ordersBtn.setOnClickListener(ScreenActionHandler(this, 9))
        binding.faqBtn.setOnClickListener(ScreenClickHandler(this, 11))
        binding.signOutBtn.setOnClickListener { showSignOutDialog() }
        // The dialog was up when the view was last torn down (e.g. a rotation): show it again.
        if (viewModel.dialogShown) showSignOutDialog()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This is read in onResume rather than once at creation, so coming back from another
        // screen shows the current login state.
        val loggedIn = viewModel.loggedIn
        binding.loginLayout.visibility = if (loggedIn) View.GONE else View.VISIBLE
        binding.signOutBtn.visibility = if (loggedIn) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        // dismiss does not run the cancel listener, so dialogShown stays true and the next
        // onCreateView shows the sheet again.
        signOutDialog?.dismiss()
        signOutDialog = null
        super.onDestroyView()
    }

    /** Asks the logged-out user to log in first; the action opens the login screen. */
    fun promptLogin() {
        Snackbar.make(binding.root, R.string.profile_login_prompt, Snackbar.LENGTH_LONG)
            .setAction(R.string.profile_login, ProductDetailClickDispatcher(this, 3))
            .show()
    }

    /** Confirms signing out: sign out runs ClickDispatcher 5, cancel HomeActionClickListener 2. */
    fun showSignOutDialog() {
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(R.layout.bottom_sheet_dialog_layout_sign_out)
        // The !! throws if the sign-out layout lacks either button.
        dialog.findViewById<Button>(R.id.primary_action_btn)!!.setOnClickListener(ClickDispatcher(dialog, this, 5))
        dialog.findViewById<Button>(R.id.secondary_action_btn)!!.setOnClickListener(HomeActionClickListener(dialog, this, 2))
        // Only a cancel clears the flag here. A dismiss from elsewhere leaves the flag as it is.
        dialog.setOnCancelListener { viewModel.dialogShown = false }
        // This is set before show, so a teardown while the sheet is up restores it.
        viewModel.dialogShown = true
        signOutDialog = dialog
        dialog.show()
    }

    companion object {
        @JvmField val CLASS_INIT = 0
        @JvmField val ARG_POSITION = 0
        @JvmField val DEFAULT_TYPE = 0
    }
}
