/*
 * Binds favourites into text rows showing the title, the price and the first image, plus a visible
 * remove icon. The remove icon calls the activity's view model with the favourite and its current
 * position. Tapping the row turns the favourite into a Product through toProduct and opens the
 * detail screen with it as the "data" extra. items is exposed mutably, so the activity can edit
 * the list the adapter reads.
 */
package app.favorite

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.Favorite
import app.model.Product
import app.ui.binding.TextRowBinding
import network.ImageLoader
import shop.hyperonline.ui.home.detail.ProductDetailActivity
import shop.hyperonline.ui.profile.fav.FavActivity

/** Favourite rows: image, title and price, a remove icon; a tap opens the product. */
class ProductAdapter(val imageLoader: ImageLoader, @JvmField val items: MutableList<Favorite>, val activity: FavActivity) :
    RecyclerView.Adapter<ProductAdapter.ViewHolder>() {

    /**
     * Exposes a single row-tap callback, with the favourite and its adapter position.
     */
    interface OnProductClickListener {
        fun onProductClick(favorite: Favorite, position: Int)
    }

    /** A tap on a row: opens the product. */
    @JvmField
    val listener = object : OnProductClickListener {
        override fun onProductClick(favorite: Favorite, position: Int) {
            // The favourite is converted with toProduct, because the detail screen reads a Product
            // under "data".
            activity.startActivity(Intent(activity, ProductDetailActivity::class.java).putExtra("data", favorite.toProduct()))
        }
    }

    class ViewHolder(val binding: TextRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(TextRowBinding.inflate(LayoutInflater.from(parent.context), parent))

    /**
     * The count follows items directly, so the list's size at call time is what RecyclerView sees.
     */
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val favorite = items[position]
        holder.binding.title.text = favorite.title
        holder.binding.subtitle.text = favorite.price
        // Only the first image is shown. An empty list hides the view.
        val firstImage = favorite.images.firstOrNull()
        if (firstImage != null) {
            holder.binding.image.visibility = View.VISIBLE
            imageLoader.loadImage(holder.binding.image, "https://store.example/$firstImage")
        } else {
            // Visibility is set in both branches because holders are recycled; without this, a row
            // would keep the previous row's state.
            holder.binding.image.visibility = View.GONE
        }
        // The remove icon is shown on every favourite row.
        holder.binding.action.visibility = View.VISIBLE
        holder.binding.action.setOnClickListener {
            // adapterPosition is read at tap time, not bind time, so it reflects moves since
            // binding. It is RecyclerView.NO_POSITION, that is -1, while the holder is being
            // removed.
            activity.viewModel.remove(favorite, holder.adapterPosition)
        }
        holder.binding.root.setOnClickListener {
            // The tap goes through listener, so replacing that object changes what every row tap
            // does.
            listener.onProductClick(favorite, holder.adapterPosition)
        }
    }
}

/** The detail screen opens with a "data" product: the favourite's own fields, the rest left empty. */
private fun Favorite.toProduct() = Product(
    discounts = discounts, id = id, image = images.firstOrNull(), price = price, remaining = null, superi = superi,
    adviceproduct = null, title = title, vote = vote.toDoubleOrNull() ?: 0.0, count = null, discount = null,
    aslprice = null, salesprice = null, isSelected = false, isInFav = true, typemarket = null,
    marketregulation = false, master = false, melrivan = false, homeRow = null, maximuncustomer = null,
    maximunquantity = null, new_stock = null, perv_price = null, new_price = null, perv_dis = null, new_dis = null,
    new_majorshopping_price = null, perv_majorshopping_price = null
)
