package sale

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.SaleDetail
import app.ui.binding.SaleItemBinding

/**
 * Stand-in written from its one caller (app.clicks.ClickDispatcher's last branch): the lines of an
 * order (SaleDetail: product, quantity and amount); a tap goes to [listener]. The order list of
 * Sale rows is sales.SaleAdapter.
 */
class SaleAdapter(val items: List<SaleDetail>, @JvmField val listener: SaleClickListener) :
    RecyclerView.Adapter<SaleAdapter.ViewHolder>() {

    interface SaleClickListener {
        fun onSaleClick(sale: SaleDetail)
    }

    class ViewHolder(val binding: SaleItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(SaleItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val line = items[position]
        holder.binding.title.text = line.product
        holder.binding.subtitle.text = "${line.quantity} x ${line.mablagh}"
        holder.binding.root.setOnClickListener { listener.onSaleClick(line) }
    }
}
