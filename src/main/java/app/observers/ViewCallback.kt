/*
 * Serves two roles: a datatransport critical section and a LiveData Observer. execute loads the
 * pending event batch for a TransportContext from an EventStore. onChanged branches on kind: 3
 * fills the delivery-date list on the checkout screen and selects a default date, 4 fills the
 * regulation form from a user profile, and every other value fills the FAQ list. The owner and
 * argument types must match what each branch casts them to.
 */
package app.observers

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.DeliverDate
import app.model.Faq
import app.model.UserProfile
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.datatransport.runtime.TransportContext
import app.ui.binding.MarketRegulationBinding
import app.ui.checkout.DeliverDateAdapter
import app.ui.faq.FaqAdapter
import regulation.MarketRegulationViewModel as RegulationViewModel
import app.views.FaqListBinding
import shop.hyperonline.ui.cart.checkout.CheckOutActivity
import shop.hyperonline.ui.profile.faq.FAQActivity

class ViewCallback(
    val owner: Any,
    val argument: Any,
    val kind: Int,
) : SynchronizationGuard.CriticalSection<Any?>, Observer<Any?> {
    override fun execute(): Any? = (owner as EventStore).loadBatch(argument as TransportContext)

    override fun onChanged(value: Any?) {
        when (kind) {
            3 -> {
                val activity = owner as CheckOutActivity
                val recycler = argument as RecyclerView
                val deliverDates = value as MutableList<DeliverDate>
                activity.deliverDateAdapter = DeliverDateAdapter(deliverDates, activity)
                recycler.adapter = activity.requireDeliverDateAdapter()
                recycler.layoutManager = LinearLayoutManager(activity)
                // The scan only checks whether any date is already selected.
                var isSelected = false
                for (date in activity.requireDeliverDateAdapter().items) {
                    if (date.isSelected) {
                        isSelected = true
                    }
                }
                // If nothing is selected, the first date becomes the default. For example, with [A
                // unselected, B unselected], A is replaced by a selected copy, row 0 is redrawn,
                // and A's shortDate is stored in the view model's address. If B was already
                // selected, nothing changes.
                if (!isSelected && activity.requireDeliverDateAdapter().items.isNotEmpty()) {
                    if (activity.requireDeliverDateAdapter().items.isNotEmpty()) {
                        activity.requireDeliverDateAdapter().items[0] =
                            activity.requireDeliverDateAdapter().items[0].copy(isSelected = true)
                    }
                    activity.requireDeliverDateAdapter().notifyItemChanged(0)
                    val viewModel = activity.getCheckOutViewModel()
                    viewModel.address = activity.requireDeliverDateAdapter().items[0].shortDate
                }
            }

            4 -> {
                val binding = owner as MarketRegulationBinding
                val userProfile = argument as RegulationViewModel
                val profile = value as UserProfile?
                binding.nationalCodeInput.setText(profile?.codemelli ?: userProfile.nationalCode)
                binding.oladInput.setText(profile?.olad ?: userProfile.olad, false)
                // The birthdate is read as day, month and year from characters 0-1, 2-3 and 4-7,
                // so "01022000" is shown as "2000/02/01". A null birthdate leaves the field
                // untouched, and a string shorter than 8 characters throws
                // StringIndexOutOfBoundsException.
                val day = profile?.birthdate?.substring(0, 2)
                val month = profile?.birthdate?.substring(2, 4)
                val year = profile?.birthdate?.substring(4, 8)
                day?.let { binding.birthdateInput.setText("$year/$month/$it", false) }
                binding.mobileInput.setText(profile?.mobile ?: "")
            }

            else -> {
                val binding = owner as FaqListBinding
                val context = argument as FAQActivity
                val items = value as List<Faq>?
                val recycler = binding.faqList as RecyclerView
                recycler.layoutManager = LinearLayoutManager(context)
                // Needs a non-null list, because it is cast to MutableList for the adapter.
                recycler.adapter = FaqAdapter(items as MutableList<Faq>)
            }
        }
    }
}
