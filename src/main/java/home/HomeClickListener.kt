/*
 * Click listener for the home screen: mode 0 opens the bestseller product list with the view
 * model's top products, and any other mode starts ProductListActivity for a fixed products
 * endpoint titled by the selected category.
 */
package home

import android.content.Intent
import android.view.View
import app.model.Product
import shop.hyperonline.R
import shop.hyperonline.ui.home.HomeFragment
import shop.hyperonline.ui.productlist.ProductListActivity

class HomeClickListener(
    val fragment: HomeFragment,
    val viewModel: HomeViewModel,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> fragment.openProductList(
                fragment.homeViewModel.productTags[1],
                viewModel.topProducts.value as ArrayList<Product>
            )
            else -> {
                val intent = Intent(fragment.requireContext(), ProductListActivity::class.java)
                // Falls back to the melrivan string when no category description is selected.
                intent.putExtra("title", viewModel.selectedCategory.value?.Title ?: fragment.getString(R.string.melrivan))
                intent.putExtra("path3", "api/other/melrivan/getProducts.jsp")
                fragment.startActivity(intent)
            }
        }
    }

}
