/*
 * Shows a list of orders, one row each: the title joins the order id and amount, the subtitle
 * joins date, time and status. A tap is wrapped in a DispatchClickListener that carries this
 * adapter, the row's order and kind 6.
 */
package sales

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checkout.DispatchClickListener
import app.model.Sale
import app.ui.binding.SaleItemBinding

/** Order history rows: id and amount, date and status; a tap goes to [listener]. */
class SaleAdapter(val items: List<Sale>, @JvmField val listener: SaleClickListener) :
    RecyclerView.Adapter<SaleAdapter.ViewHolder>() {

    interface SaleClickListener {
        fun onSaleClick(sale: Sale)
    }

    class ViewHolder(val binding: SaleItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(SaleItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sale = items[position]
        // For id 12 and amount 50000 the title reads "#12  50000", with two spaces before the
        // amount.
        holder.binding.title.text = "#${sale.id}  ${sale.mablagh}"
        holder.binding.subtitle.text = "${sale.date} ${sale.time}  ${sale.status}"
        holder.binding.root.setOnClickListener(DispatchClickListener(this, sale, 6))
    }
}
