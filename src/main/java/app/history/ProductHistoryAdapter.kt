/*
 * Lists products from past orders with title, price and the first image. Each bind resets the
 * image first, then loads an image only when the product has one. A tap opens the detail screen
 * with the whole Product as the "data" extra.
 */
package app.history

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.Product
import app.ui.binding.TextRowBinding
import network.ImageLoader
import shop.hyperonline.ui.home.detail.ProductDetailActivity

/** Products of past orders: image and title; a tap opens the product. */
class ProductHistoryAdapter(val imageLoader: ImageLoader, val items: List<Product>, val activity: Activity) :
    RecyclerView.Adapter<ProductHistoryAdapter.ViewHolder>() {

    class ViewHolder(val binding: TextRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(TextRowBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = items[position]
        holder.binding.title.text = product.title
        holder.binding.subtitle.text = product.price
        // Holders are recycled, so the image is hidden and cleared before each bind. Without this,
        // a row with no image would show the previous row's picture.
        holder.binding.image.visibility = View.GONE
        holder.binding.image.setImageDrawable(null)
        // image is a comma-separated list, and only the first entry is loaded. For example,
        // "a.jpg,b.jpg" loads "a.jpg". A null image leaves the view hidden.
        product.image?.split(",")?.firstOrNull()?.let {
            holder.binding.image.visibility = View.VISIBLE
            imageLoader.loadImage(holder.binding.image, "https://store.example/$it")
        }
        holder.binding.root.setOnClickListener {
            // The Product itself is passed; it is Parcelable, so it can ride in the Intent.
            activity.startActivity(Intent(activity, ProductDetailActivity::class.java).putExtra("data", product))
        }
    }
}
