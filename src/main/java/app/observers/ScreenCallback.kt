/*
 * Serves two roles: a datatransport critical section and a LiveData Observer whose meaning depends
 * on kind. execute marks a batch of persisted events as successfully sent in an EventStore and
 * returns null. onChanged handles four cases: kind 2 fills the special-products row of the home
 * screen, 3 handles a login response, 4 handles a forgot-password response, and every other value
 * fills an order-detail list. Kinds 3 and 4 receive one-shot wrappers and act only when take()
 * yields a response. For every kind, owner and argument must have the types each branch casts them
 * to.
 */
package app.observers

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shop.ui.ProductAdapter
import app.shop.ui.SingleUse as SingleEvent
import app.shop.ui.MessageHost.MessageHostDefaults
import network.ImageLoader
import app.model.ForgetPasswordResponse
import app.model.LoginResponse
import app.model.SaleDetail
import app.model.Product
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import app.account.password.AppConstants
import app.account.password.LoginStep2Fragment
import app.account.password.LoginStep3Fragment
import app.account.password.SignUpViewModel
import app.account.password.ResetPasswordFragment
import app.ui.binding.HomeBinding
import app.ui.binding.OtpLoginForm
import app.ui.binding.OrderHistoryDetailBinding
import app.ui.orders.OrderDetailAdapter
import com.royrodriguez.transitionbutton.TransitionButton
import org.koin.android.ext.android.get
import shop.hyperonline.R
import shop.hyperonline.ui.home.HomeFragment
import shop.hyperonline.ui.profile.oderhistory.OrderHistoryDetailActivity

class ScreenCallback(
    val owner: Any,
    val argument: Any,
    val kind: Int,
) : SynchronizationGuard.CriticalSection<Any?>, Observer<Any?> {

    override fun execute(): Any? {
        val store = owner as EventStore
        // The argument must be an Iterable of PersistedEvent; any other type makes the cast throw.
        val events = argument as Iterable<PersistedEvent>
        store.recordSuccess(events)
        return null
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            2 -> {
                val fragmentBinding = owner as HomeBinding
                val fragment = argument as HomeFragment
                val list = value as List<Product>
                // An empty list leaves the special section in whatever state it already had.
                if (!list.isEmpty()) {
                    fragmentBinding.specialFl.visibility = View.VISIBLE
                    val specialItems = ArrayList<Product>()
                    for (i in list) {
                        // copy creates new items with special set to "special", so the products in
                        // the emitted list stay unchanged.
                        specialItems.add(i.copy(special = "special"))
                    }
                    fragment.specialProductAdapter = ProductAdapter(
                        specialItems,
                        fragment.get<ImageLoader>(),
                        fragment, 0,
                    )
                    with(fragmentBinding.specialProductRv) {
                        visibility = View.VISIBLE
                        adapter = fragment.specialProductAdapter
                        // The special products are shown as a single horizontal scrolling row.
                        layoutManager = LinearLayoutManager(fragment.requireContext(), RecyclerView.HORIZONTAL, false)
                    }
                }
            }

            3 -> {
                val activity = owner as AppConstants
                val layoutBinding = argument as OtpLoginForm
                val result = value as SingleEvent<*>
                // When take() yields null, this branch does nothing.
                val data = result.take() as LoginResponse?
                if (data != null) {
                    // A resCode of "0" means success and moves the host activity's
                    // fragment_container to LoginStep2Fragment. Any other code shows the server
                    // message and stops the submit button's animation with a shake.
                    if (data.resCode == "0") {
                        val upper = activity.requireActivity().supportFragmentManager
                        val transaction = upper.beginTransaction()
                        transaction.replace(R.id.fragment_container, LoginStep2Fragment())
                        transaction.commit()
                    } else {
                        MessageHostDefaults.showError(activity, data.message, 0, 2, null)
                        layoutBinding.submitButton.stopAnimation(TransitionButton.StopAnimationStyle.SHAKE, null)
                    }
                }
            }

            4 -> {
                val activity = owner as SignUpViewModel
                val layoutBinding = argument as LoginStep3Fragment
                val result = value as SingleEvent<*>
                (result.take() as ForgetPasswordResponse?)?.let { resp ->
                    activity.userId = resp.userid.toString()
                    // Together with the userId line above, stores the returned user id and
                    // temporary password on the SignUpViewModel before the screen switches.
                    activity.tempPassword = resp.tmppass
                    MessageHostDefaults.showMessage(layoutBinding, resp.message, 0, 2, null)
                    val transaction = layoutBinding.requireActivity().supportFragmentManager.beginTransaction()
                    // The reset screen replaces the current fragment only after the server message
                    // has been shown.
                    transaction.replace(R.id.fragment_container, ResetPasswordFragment())
                    transaction.commit()
                }
            }

            else -> {
                val activity = owner as OrderHistoryDetailActivity
                val layoutBinding = argument as OrderHistoryDetailBinding
                // Expects a non-null list of SaleDetail; the list is shown unchanged in a vertical
                // list.
                val orderItems = value as List<SaleDetail>
                val adapter = OrderDetailAdapter(
                    orderItems,
                    activity.get<ImageLoader>(),
                    activity,
                )
                with(layoutBinding.orderList) {
                    setAdapter(adapter)
                    setLayoutManager(LinearLayoutManager(activity))
                }
            }
        }
    }
}
