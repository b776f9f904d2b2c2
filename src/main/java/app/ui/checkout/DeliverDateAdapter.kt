/*
 * Shows checkout's delivery dates, each row with a horizontal list of that date's times from
 * DeliveryTimeAdapter. A time tap passes the row's current adapter position to onTimeSelected.
 * That method leaves only that date selected, rebinding the rows whose flag changed, and then
 * writes the date's shortDate, the time text and immediateDelivery = true into the checkout view
 * model fetched from the activity.
 */
package app.ui.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.DeliverDate
import app.model.DeliverTime
import dispatch.DeliveryTimeAdapter
import shop.hyperonline.R
import shop.hyperonline.ui.cart.checkout.CheckOutActivity

/**
 * Checkout's delivery dates, each with its times. Choosing a time selects its date: the view
 * model's address holds the chosen date, note the chosen time, and immediateDelivery marks that a
 * delivery was chosen.
 */
class DeliverDateAdapter(val items: MutableList<DeliverDate>, val activity: CheckOutActivity) :
    RecyclerView.Adapter<DeliverDateAdapter.ViewHolder>() {

    class ViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        val dateText: TextView = view.findViewById(R.id.date_text)
        val timeList: RecyclerView = view.findViewById(R.id.time_list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_deliver_date, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val date = items[position]
        holder.dateText.text = date.date
        holder.dateText.isSelected = date.isSelected
        // A fresh layout manager and time adapter are set on every bind, so a recycled row never
        // keeps the previous date's times.
        holder.timeList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        holder.timeList.adapter = DeliveryTimeAdapter(date.times.toMutableList(),
            object : DeliveryTimeAdapter.OnDeliveryTimeSelected {
                // Reads adapterPosition when the tap happens rather than the bound position, so
                // the date is still right if rows have moved since binding.
                override fun onDeliveryTimeSelected(time: DeliverTime, position: Int) = onTimeSelected(holder.adapterPosition, time)
            })
    }

    private fun onTimeSelected(datePosition: Int, time: DeliverTime) {
        // adapterPosition is negative (NO_POSITION) once the row has left the adapter; the tap is
        // then ignored.
        if (datePosition < 0) return
        for (i in items.indices) {
            val selected = i == datePosition
            // Only rows whose flag actually changes are replaced with a copy and redrawn.
            // Selecting date 2 while date 0 is selected updates just rows 0 and 2.
            if (items[i].isSelected != selected) {
                items[i] = items[i].copy(isSelected = selected)
                notifyItemChanged(i)
            }
        }
        val viewModel = activity.getCheckOutViewModel()
        viewModel.address = items[datePosition].shortDate
        viewModel.note = time.time
        viewModel.immediateDelivery = true
    }
}
