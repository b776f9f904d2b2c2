package app.observers

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.messaging.CallbackExecutor
import app.messaging.MessagingBroadcast
import app.model.DeliverDate
import app.model.Faq
import app.model.UserProfile
import app.persistence.EventStore
import app.persistence.SharedCallbacks
import app.platform.PlatformVersion
import app.sync.SyncGuard
import app.tasks.PendingTask
import app.tasks.TaskContinuation
import app.transport.TransportContext
import app.ui.binding.MarketRegulationBinding
import app.ui.checkout.DeliverDateAdapter
import app.ui.faq.FaqAdapter
import app.ui.regulation.RegulationViewModel
import app.views.FaqListBinding
import shop.hyperonline.ui.cart.checkout.CheckOutActivity
import shop.hyperonline.ui.profile.faq.FAQActivity

class ViewCallback(
    val owner: Any,
    val argument: Any,
    val kind: Int,
) : SyncGuard.CriticalSection, EventStore.Function, TaskContinuation, Observer<Any?> {
    override fun apply(db: Any): Any {
        val store = owner as EventStore
        val eventId = argument as TransportContext
        val database = db as SQLiteDatabase
        // With no id for this context, FALSE is returned without querying events.
        val contextId = store.getContextId(database, eventId) ?: return java.lang.Boolean.FALSE
        // LIMIT 1 stops at the first matching row; the result is true only when the context has at
        // least one event.
        return EventStore.tryWithCursor(
            store.database.rawQuery(
                "SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                arrayOf(contextId.toString()),
            ),
            SharedCallbacks.cursorHasRow,
        ) as Boolean
    }

    /**
     * Loads the next batch for this context from the uploader's event store.
     */
    override fun call(): Any? = (owner as EventUploader).eventStore.loadBatch(argument as TransportContext)

    override fun then(task: PendingTask): Any {
        val context = owner as Context
        val batchRef = task
        val batchJob = argument as Intent
        // The task passes through unchanged unless the platform check holds and its result is 402;
        // only then is the service bound and its result continued.
        if (!PlatformVersion.isRecent() || batchRef.result as Int != 402) {
            return batchRef
        }
        return MessagingBroadcast.bindToService(context, batchJob)
            .continueWith(CallbackExecutor.INSTANCE, SharedCallbacks.resultContinuation)
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            3 -> {
                val activity = owner as CheckOutActivity
                val recycler = argument as RecyclerView
                val deliverDates = value as MutableList<DeliverDate>
                activity.deliverDateAdapter = DeliverDateAdapter(deliverDates, activity)
                recycler.adapter = activity.requireDeliverDateAdapter()
                recycler.layoutManager = LinearLayoutManager(activity)
                var isSelected = false
                for (date in activity.requireDeliverDateAdapter().items) {
                    if (date.isSelected) {
                        isSelected = true
                    }
                }
                // When no date is selected and the list is not empty, the first date is marked
                // selected, redrawn, and its shortDate copied into the view model's address.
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
                // The substrings need a birthdate of at least 8 characters or they throw; the date
                // text is set only when a birthdate is present.
                val day = profile?.birthdate?.substring(0, 1)
                val month = profile?.birthdate?.substring(2, 3)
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
                // A new adapter replaces the previous one on each update.
                recycler.adapter = FaqAdapter(items as MutableList<Faq>)
            }
        }
    }
}
