/*
 * Fills one order line per row of the shared text row layout: product name as title, quantity and
 * amount as subtitle, and the first product image loaded through ImageLoader when there is one.
 */
package app.ui.orders

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.SaleDetail
import app.ui.binding.TextRowBinding
import network.ImageLoader

/** The lines of one order: image, product, quantity and amount. */
class OrderDetailAdapter(val items: List<SaleDetail>, val imageLoader: ImageLoader, val activity: Activity) :
    RecyclerView.Adapter<OrderDetailAdapter.ViewHolder>() {

    class ViewHolder(val binding: TextRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(TextRowBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.title.text = item.product
        // For quantity 3 and mablagh 12000 the subtitle reads "3 x 12000".
        holder.binding.subtitle.text = "${item.quantity} x ${item.mablagh}"
        // Only the first image is shown; any others in the list are ignored.
        val firstImage = item.images.firstOrNull()
        if (firstImage != null) {
            holder.binding.image.visibility = View.VISIBLE
            imageLoader.loadImage(holder.binding.image, "https://store.example/$firstImage")
        } else {
            // Clears the drawable as well as hiding the view, so a recycled row does not keep the
            // last order line's picture.
            holder.binding.image.setImageDrawable(null)
            holder.binding.image.visibility = View.GONE
        }
    }
}
