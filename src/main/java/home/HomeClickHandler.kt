/*
 * Handles taps on home-screen items, choosing the action by an integer mode fixed at construction:
 * 0 opens the new-products list, 1 follows a module slide's link, and any other value passes a
 * category to the categories adapter's listener. Owner and payload are stored as Any and cast in
 * onClick, so the constructor arguments must match the mode.
 */
package home

import android.content.Intent
import android.view.View
import app.model.Category
import app.model.ModuleSlide
import app.model.Product
import shop.hyperonline.ui.home.HomeFragment
import shop.hyperonline.ui.productlist.ProductListActivity

class HomeClickHandler : View.OnClickListener {
    private val owner: Any
    private val payload: Any
    private val mode: Int

    constructor(slide: ModuleSlide, fragment: HomeFragment) {
        this.mode = 1
        this.owner = fragment
        this.payload = slide
    }

    /**
     * Stores the first argument as owner and the second as payload, so mode 0 expects a
     * HomeFragment then a HomeViewModel, and other modes a CategoriesAdapter then a Category.
     */
    constructor(payload: Any, owner: Any, code: Int) {
        this.mode = code
        this.owner = payload
        this.payload = owner
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> (owner as HomeFragment).openProductList(
                (owner as HomeFragment).homeViewModel.productTags[0],
                (payload as HomeViewModel).newProducts.value as ArrayList<Product>
            )
            1 -> {
                val slide = payload as ModuleSlide
                val fragment = owner as HomeFragment
                // An empty link does nothing; a link containing a colon is handed to l_2.z,
                // otherwise the segment after the first "?" becomes the "path" extra, e.g.
                // "list?cat=5" gives "cat=5".
                if (slide.link != "") {
                    val values = slide.link!!.split(":")
                    if (values.isNotEmpty()) {
                        if (values.size > 1)
                            androidx.emoji2.text.l_2.z(fragment.requireContext(), slide.link)
                        else {
                            val intent =
                                Intent(fragment.requireContext(), ProductListActivity::class.java)
                            val parts = slide.link!!.split("?")
                            if (parts.size > 1) {
                                intent.putExtra("path", parts[1])
                                intent.putExtra("title", slide.title)
                            }
                            fragment.startActivity(intent)
                        }
                    }
                }
            }

            else -> {
                val adapter = owner as CategoriesAdapter
                val category = payload as Category
                adapter.listener?.onCategoryClick(category)
            }
        }

    }

}
