/*
 * Lists the delivery time slots of one date and highlights the selected one. Each bind attaches a
 * new ClickHandler that holds this adapter, the holder and that row's slot, and that handler
 * reports the choice through OnDeliveryTimeSelected. The adapter reads isSelected from the items
 * and holds no selection of its own.
 */
package dispatch

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.model.DeliverTime
import app.ui.binding.TextRowBinding
import shop.hyperonline.ui2.ClickHandler

/** The delivery times of one date; a tap selects one (ui2.ClickHandler kind 0) and tells [listener]. */
class DeliveryTimeAdapter(val items: MutableList<DeliverTime>, val listener: OnDeliveryTimeSelected) :
    RecyclerView.Adapter<DeliveryTimeAdapter.DeliveryTimeHolder>() {

    /**
     * Receives the chosen slot together with its adapter position.
     */
    interface OnDeliveryTimeSelected {
        fun onDeliveryTimeSelected(time: DeliverTime, position: Int)
    }

    class DeliveryTimeHolder(val binding: TextRowBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The row is inflated against parent so that it takes the list's layout parameters.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DeliveryTimeHolder(TextRowBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: DeliveryTimeHolder, position: Int) {
        val time = items[position]
        holder.binding.title.text = time.time
        // A selected slot gets a tinted background and every other slot is transparent. Both cases
        // are set on every bind so that a recycled row does not keep an old highlight.
        holder.binding.root.setBackgroundColor(if (time.isSelected) 0x332E7D32 else Color.TRANSPARENT)
        // A new listener is attached on every bind because holders are reused, and the old
        // listener would still point to an earlier slot.
        holder.binding.root.setOnClickListener(ClickHandler(this, holder, time, 0))
    }

    companion object {
        /** Keeps the cart's shippingInfo observed; it does nothing with the value. */
        @JvmField
        val DEFAULT_OBSERVER = Observer<Any?> { }
    }
}
