package category

import androidx.lifecycle.Observer
import app.model.Category
import shop.hyperonline.ui.category.CategoryFragment

/**
 * Puts the loaded sub-categories into the category row at [position] and stops its spinner. The
 * fragment resets the value to null before observing, and rows no longer selected are skipped.
 */
class CategorySelectionObserver(
    private val fragment: CategoryFragment,
    private val position: Int
) : Observer<List<Category>?> {

    override fun onChanged(value: List<Category>?) {
        if (value == null) return
        val adapter = fragment.categoryAdapter
        val category = adapter.categories.getOrNull(position) ?: return
        if (!category.isSelected) return
        adapter.categories[position] = category.copy(childrens = value, isShowProgressbar = false)
        adapter.notifyItemChanged(position)
    }
}
