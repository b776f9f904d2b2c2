/*
 * Dispatches a tap to one of four actions by type: open a cart product through the adapter's
 * listener, open the featured product list from home, follow a home slide's link, or add the
 * current product to the cart from its page.
 */
package app.cart

import android.content.Intent
import android.view.View
import androidx.emoji2.text.l_2
import app.model.ModuleSlide
import app.model.Product
import app.ui.binding.ItemCartBinding2
import home.HomeViewModel
import shop.hyperonline.ui.home.HomeFragment
import shop.hyperonline.ui.home.hamyari.HamyariActivity
import shop.hyperonline.ui.productlist.ProductListActivity

/** Click handler shared by several screens; [type] selects which one runs. */
class ProductActionListener(val first: Any, val second: Any, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val adapter = first as CartAdapter
                val product = second as Product
                adapter.listener?.onProductClick(product)
            }

            1 -> {
                val fragment = first as HomeFragment
                val viewModel = second as HomeViewModel
                // The title is the third entry of productTags, so that list needs at least three
                // entries; the featured value must be an ArrayList.
                val title = fragment.homeViewModel.productTags[2]
                fragment.openProductList(title, viewModel.featuredProducts.value as ArrayList<Product>)
            }

            2 -> {
                val moduleSlide = first as ModuleSlide
                val containerFragment = second as HomeFragment
                // An empty link does nothing, and a link with no ':' opens ProductListActivity.
                if (moduleSlide.link != "") {
                    val split = moduleSlide.link.split(":")
                    if (split.isNotEmpty()) {
                        if (split.size > 1) {
                            // Links containing ':' are handed to the shared link helper
                            l_2.z(containerFragment.requireContext(), moduleSlide.link)
                        } else {
                            val ii = Intent(containerFragment.requireContext(), ProductListActivity::class.java)
                            // The part after the first '?' becomes the path: "list?cat=5" gives
                            // path "cat=5" plus the slide title; a link without '?' starts the
                            // list with no extras.
                            val l2 = moduleSlide.link?.split("?")
                            if (l2!!.size > 1) {
                                ii.putExtra("path", l2[1])
                                ii.putExtra("title", moduleSlide.title)
                            }
                            containerFragment.startActivity(ii)
                        }
                    }
                }
            }

            else -> {
                val binding = first as ItemCartBinding2
                val activity = second as HamyariActivity
                // Emptying the add button's listener ignores further taps after the first add.
                binding.addButton.setOnClickListener { }
                val cartViewModel = activity.viewModel
                val product = cartViewModel.product.value
                // product!! throws if the view model holds no product; one unit is added.
                cartViewModel.addToCart(product!! as Product, 1)
            }
        }
    }
}
