/*
 * Routes a view click to one of three handlers chosen by type, each casting its own four untyped
 * arguments, so a mismatched type and argument set throws ClassCastException at click time. Type 0
 * starts a cart quantity change, type 1 submits a product request from the search screen's dialog,
 * and any other type validates and submits a password reset.
 */
package app.cart

import com.royrodriguez.transitionbutton.TransitionButton
import android.app.Dialog
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.emoji2.text.l_2
import app.model.Product
import app.account.password.LoginStep2Fragment
import app.account.password.SignUpViewModel
import search.ErrorResultHandler
import app.ui.binding.InputDialogViewHolder
import app.ui.binding.ItemCartBinding
import shop.hyperonline.R
import shop.hyperonline.ui.home.search.SearchActivity

/** Click handler shared by several screens; [type] selects which one runs. */
class DialogClickListener(
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val product = first as Product
                val adapter = second as CartAdapter
                val holder = third as CartAdapter.CartItemViewHolder
                val binding = fourth as ItemCartBinding
                val count = product.count
                // The !! throws on a null count, and a count of 0 skips the whole branch, so the
                // listener is called only for counts of 1 or more.
                if (count!! > 0) {
                    adapter.listener?.onQuantityChanged(product, holder.adapterPosition)
                    // This is the busy flag that CancelOrderCallback clears on a replacement copy
                    // of the row.
                    product.progressBarChangeCount = true
                    binding.progressBar.visibility = View.VISIBLE
                    binding.cartItemCount.visibility = View.INVISIBLE
                    // An empty listener on the decrease button stops repeated taps while the
                    // change is pending.
                    binding.decreaseBtn.setOnClickListener { }
                }
            }

            1 -> {
                val dialog = first as Dialog
                val titleInput = second as EditText
                val activity = third as SearchActivity
                val mobileInput = fourth as EditText
                // The dialog closes before any check, so a missing field's message shows with the
                // dialog already gone.
                dialog.dismiss()
                val text: CharSequence = titleInput.text
                // The request needs both a title and a mobile; otherwise the matching message
                // below is shown.
                if (text.length > 0 && !mobileInput.text.isNullOrEmpty()) {
                    val viewModel = activity.searchViewModel
                    val productTitle = titleInput.text.toString()
                    val mobile = mobileInput.text.toString()
                    // The request runs only when both fields are filled, and its result goes to
                    // ErrorResultHandler with the view model's disposables.
                    l_2.e(viewModel.api.addDynamicInformation("addproduct", productTitle, mobile))
                        .subscribe(ErrorResultHandler(viewModel, viewModel.disposables))
                }
                // With both fields empty, only the title message shows, because the mobile check
                // is in the else branch.
                if (titleInput.text.isNullOrEmpty()) {
                    activity.showMessage(activity.getString(R.string.please_add_product_title))
                } else if (mobileInput.text.isNullOrEmpty()) {
                    activity.showMessage(activity.getString(R.string.please_add_mobile))
                }
            }

            else -> {
                val binding = first as InputDialogViewHolder
                val fragment = second as LoginStep2Fragment
                val convertView = third as View
                val viewModel = fourth as SignUpViewModel
                // The button starts loading before validation; a failed check stops it with a
                // shake.
                binding.submitButton.startAnimation()
                // Hiding the keyboard uses convertView's window token, so convertView must be
                // attached to a window.
                val systemService = fragment.requireContext().getSystemService("input_method")
                (systemService as InputMethodManager).hideSoftInputFromWindow(convertView.windowToken, 0)

                // The reset runs only when password is non-empty, equals repeatPassword, and a user
                // id exists. With no user id, the button stays loading.
                if (viewModel.password.length > 0 && viewModel.repeatPassword == viewModel.password) {
                    if (viewModel.userId.isNotEmpty()) {
                        viewModel.resetPassword(viewModel.userId, viewModel.password)
                    }
                } else {
                    binding.submitButton.stopAnimation(TransitionButton.StopAnimationStyle.SHAKE, null)
                    // Both checks run, so an empty password with a non-empty repeat shows both
                    // errors.
                    if (viewModel.password.length == 0) {
                        fragment.showError(fragment.getString(R.string.please_add_password))
                    }
                    if (viewModel.password != viewModel.repeatPassword) {
                        fragment.showError(fragment.getString(R.string.error_password_rpeat_pass))
                    }
                }
            }
        }
    }
}
