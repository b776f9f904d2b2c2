package shop.hyperonline.ui.productlist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.Category
import shop.hyperonline.R

/** A row of category titles (item_category_chip); a tap calls onClick with the category. */
abstract class CategoryRowAdapter(
    val categories: MutableList<Category>,
    private val onClick: (Category) -> Unit
) : RecyclerView.Adapter<CategoryRowAdapter.Holder>() {

    class Holder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun getItemCount() = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_category_chip, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val category = categories[position]
        holder.title.text = category.title
        holder.title.isSelected = category.isSelected
        holder.title.setOnClickListener { onClick(category) }
    }
}

/** The top row: the categories; a tap selects one. */
class CategoryAdapter(categories: MutableList<Category>, listener: ProductListener) :
    CategoryRowAdapter(categories, listener::onCategoryClick) {
    interface ProductListener {
        fun onCategoryClick(category: Category)
    }
}

/** The second row: the selected category's children; a tap lists its products. */
class ChildCategoryAdapter(categories: MutableList<Category>, listener: Listener) :
    CategoryRowAdapter(categories, listener::onChildCategoryClick) {
    interface Listener {
        fun onChildCategoryClick(category: Category)
    }
}
