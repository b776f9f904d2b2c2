/*
 * Handles clicks for several unrelated views with one View.OnClickListener: kind picks the branch,
 * and the four untyped slots are cast to the types that branch expects. Kind 0 asks ProductAdapter
 * to rebind a large product holder, and kind 1 opens ProductListActivity from a product detail
 * screen. Kind 2 submits an OTP code for login step 2, and any other kind submits a password for
 * login step 3. Nothing checks the slots when the listener is built, so a wrong argument order
 * shows up as a ClassCastException only when the view is clicked.
 */
package app.shop.ui

import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.emoji2.text.l_2
import app.account.password.AppConstants
import app.account.password.LoginStep3Fragment
import app.account.password.LoginStepResultSubscriber
import app.account.password.LoginStepSubscriber
import app.account.password.SignUpViewModel
import app.model.Product
import app.model.ProductFull
import app.ui.binding.LoginStep3Binding
import app.ui.binding.OtpLoginForm
import app.util.showToastMessage
import com.royrodriguez.transitionbutton.TransitionButton
import shop.hyperonline.R
import shop.hyperonline.ui.home.detail.ProductDetailActivity
import shop.hyperonline.ui.productlist.ProductListActivity

class AuthClickListener(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val adapter = first as ProductAdapter
                val product = second as Product
                // The position is read through absoluteAdapterPosition at click time, so it
                // matches where the holder sits now rather than where it was first bound.
                val holder = third as ProductAdapter.LargeViewHolder
                val handler = fourth as Handler
                adapter.rebindLargeHolder(product, holder.binding, holder.absoluteAdapterPosition, handler)

            }
            1 -> {
                val categoryTitle = first as String?
                val activity = second as ProductDetailActivity
                val title = third as String?
                val product = fourth as ProductFull
                if (categoryTitle != null) {
                    val intent = Intent(activity, ProductListActivity::class.java)
                    intent.putExtra("title", title)
                    // Only the piece after the first '?' becomes the path extra: for "list?cat=5"
                    // the split gives ["list", "cat=5"] and path is "cat=5". With a null link or
                    // no '?', no path extra is set, but the activity still starts.
                    val data = product.section_link?.split("?")
                    if (data != null && data.size > 1) {
                        intent.putExtra("path", data[1])
                    }
                    activity.startActivity(intent)
                }

            }
            2 -> {
                val binding = first as OtpLoginForm
                val fragment = second as AppConstants
                val view = third as View
                val viewModel = fourth as SignUpViewModel
                binding.submitButton.startAnimation()
                // The keyboard is hidden with the window token of the view passed as third, so
                // that view must belong to the same window as the input.
                val imm = fragment.requireActivity().getSystemService("input_method") as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                // The field text is only checked for emptiness; the code that is actually sent
                // comes from viewModel.code.
                if (binding.codeEt.text.isNotEmpty()) {
                    if (viewModel.loginStep?.userid != null) {
                        // Step 2 needs the user id left by step 1, sent as a string together with
                        // the view model's code and mobile. The call goes through l_2.e and .d,
                        // with a LoginStepSubscriber that holds the view model and its
                        // disposables.
                        l_2.e(viewModel.userRepository.loginStep2(viewModel.loginStep?.userid.toString(), viewModel.code, viewModel.mobile)).d(LoginStepSubscriber(viewModel, viewModel.disposables))
                    }
                    // No user id from step 1: stop the spinner instead of leaving it running.
                    else binding.submitButton.stopAnimation(TransitionButton.StopAnimationStyle.SHAKE, null)
                } else {
                    binding.submitButton.stopAnimation(TransitionButton.StopAnimationStyle.SHAKE, null)
                    fragment.showToastMessage(fragment.getString(R.string.invalid_verification_code))
                }

            }
            else -> {
                val binding = first as LoginStep3Binding
                val fragment = second as LoginStep3Fragment
                val view = third as View
                val viewModel = fourth as SignUpViewModel
                (binding.submitButton as TransitionButton).startAnimation()
                val imm = fragment.requireActivity().getSystemService("input_method") as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                // Here the check reads the view model's password instead of the field, so the
                // typed text must already be in the view model.
                if (viewModel.password.isNotEmpty()) {
                    l_2.e(viewModel.userRepository.loginStep3(viewModel.mobile, viewModel.password)).d(LoginStepResultSubscriber(viewModel, viewModel.disposables))
                } else {
                    (binding.submitButton as TransitionButton).stopAnimation(TransitionButton.StopAnimationStyle.SHAKE, null)
                    fragment.showToastMessage(fragment.getString(R.string.invalid_password))
                }

            }
        }

    }
}
