/*
 * Handles two click cases with one listener, which takes a RecyclerView adapter plus two untyped
 * slots chosen by kind. Kind 0 asks ProductAdapter to rebind a large holder using that holder's
 * own handler. Other kinds make the clicked delivery date the selected one: they clear every
 * selected date and any selected delivery time, select the clicked row, then notify the date
 * adapter's listener.
 */
package app.shop.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.DeliverDate
import app.model.Product
import shop.hyperonline.ui2.DeliveryDateAdapter

class ProductDeliveryClickListener(
    val adapter: RecyclerView.Adapter<*>,
    val first: Any?,
    val second: Any?,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val productAdapter = adapter as ProductAdapter
                val product = first as Product
                val holder = second as ProductAdapter.LargeViewHolder
                productAdapter.rebindLargeHolder(product, holder.binding, holder.absoluteAdapterPosition, holder.handler)

            }
            else -> {
                val dateAdapter = adapter as DeliveryDateAdapter
                val holder = first as DeliveryDateAdapter.DeliveryDateViewHolder
                val deliverDate = second as DeliverDate
                // Each selected date is replaced by an unselected copy and redrawn. Whenever one
                // is found, every selected time in optionAdapter is also cleared, so no time stays
                // chosen under a date that is no longer selected.
                for ((index, date) in dateAdapter.deliverDates.withIndex()) {
                    if (date.isSelected) {
                        dateAdapter.deliverDates[index] = date.copy(
                            isSelected = false
                        )
                        dateAdapter.optionAdapter?.let { adapter ->
                            for ((i, deliveryTime) in adapter.items.withIndex()) {
                                if (deliveryTime.isSelected) {
                                    adapter.items[i] = deliveryTime.copy(
                                        isSelected = false,
                                    )
                                    adapter.notifyItemChanged(i)
                                }
                            }
                        }
                        dateAdapter.notifyItemChanged(index)
                    }
                }
                // The clicked row is selected by position after the clearing loop, so a row that
                // was already selected ends up selected again. The listener receives the
                // deliverDate from the slot, not the copy just stored in the list.
                dateAdapter.deliverDates[holder.adapterPosition] = dateAdapter.deliverDates[holder.adapterPosition].copy(
                    isSelected = true,
                )
                dateAdapter.notifyItemChanged(holder.adapterPosition)
                dateAdapter.listener.onDeliverDateSelected(deliverDate, holder.adapterPosition)

            }
        }

    }
}
