/*
 * Dispatches three kinds of click: kind 0 rebinds a default product holder, kind 1 reports a
 * subcategory click with its current position, and any other kind saves the user's profile. The
 * save path animates the submit button, hides the keyboard and checks the required fields held in
 * UserDataViewModel. If they pass, it sends them with the session token to editUser and hands the
 * result to UserInfoObserver. If fields are missing, the button shakes and an error is set on each
 * missing field.
 */
package app.shop.ui

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.emoji2.text.l_2
import app.model.Category
import app.model.Product
import app.ui.binding.ProfileBinding
import category.SubCategoryAdapter
import com.royrodriguez.transitionbutton.TransitionButton
import app.ui.userdata.UserDataViewModel
import app.ui.userdata.UserInfoObserver
import session.AppSession
import shop.hyperonline.R
import shop.hyperonline.ui.profile.userdata.UserDataActivity

class ProfileSaveClickListener(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val adapter = first as ProductAdapter
                val product = second as Product
                val holder = third as ProductAdapter.DefaultViewHolder
                adapter.rebindDefaultHolder(product, holder.binding, holder.absoluteAdapterPosition, holder.handler)

            }
            1 -> {
                val adapter = first as SubCategoryAdapter
                val children = second as Category
                val holder = third as SubCategoryAdapter.SubCategoryViewHolder
                adapter.listener.onSubCategoryClick(children, holder.absoluteAdapterPosition)

            }
            else -> {
                val binding = first as ProfileBinding
                val userState = second as UserDataActivity
                val viewModel = third as UserDataViewModel
                binding.submitButton.startAnimation()
                val imm = userState.getSystemService("input_method") as InputMethodManager
                // This branch gets an activity rather than a clicked view, so the keyboard is
                // hidden through the window's root view token.
                imm.hideSoftInputFromWindow(userState.window.decorView.rootView.windowToken, 0)
                // First name, last name, address, province and city are required. Postal code,
                // national code, shomarehHesab and email are sent as they are, even when empty.
                if ((viewModel.firstName.isNotEmpty() && viewModel.lastName.isNotEmpty()) && (viewModel.selectedProvince != null && viewModel.selectedCity != null && viewModel.address.isNotEmpty())) {
                    val token = AppSession.token
                    if (!token.isNullOrBlank()) {
                        // Province and city were checked non-null above, so the !! reads on them
                        // do not throw here. The city id is converted with toInt, while the
                        // province id is passed unchanged.
                        l_2.e(viewModel.userRepository.editUser(
                            AppSession.token!!, viewModel.firstName, viewModel.lastName,
                            viewModel.address, viewModel.postalCode, viewModel.nationalCode, viewModel.shomarehHesab,
                            viewModel.email, viewModel.selectedCity!!.title, viewModel.selectedCity!!.id.toInt(),
                            viewModel.selectedProvince!!.title, viewModel.selectedProvince!!.id
                        )).d(UserInfoObserver(viewModel, viewModel.disposables))
                    }
                    // No session token: stop the spinner instead of leaving it running.
                    else binding.submitButton.stopAnimation(TransitionButton.StopAnimationStyle.SHAKE, null)
                } else {
                    binding.submitButton.stopAnimation(TransitionButton.StopAnimationStyle.SHAKE, null)
                    // Each error is set on its own, so one click marks every missing field: an
                    // empty last name and no city flag both of those fields.
                    if (viewModel.firstName.isEmpty()) binding.firstNameField.setError(userState.getString(R.string.please_add_first_name))
                    if (viewModel.lastName.isEmpty()) binding.lastNameField.setError(userState.getString(R.string.please_add_last_name))
                    if (viewModel.address.isEmpty()) binding.addressField.setError(userState.getString(R.string.please_add_address))
                    if (viewModel.selectedProvince == null) binding.provinceField.setError(userState.getString(R.string.please_select_province))
                    if (viewModel.selectedCity == null) binding.cityField.setError(userState.getString(R.string.please_select_cities))
                }

            }
        }

    }
}
