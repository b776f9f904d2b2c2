/*
 * Observes home LiveData and rebuilds one section per change: mode 0 treats the value as a brand
 * list and fills brandsRv, while mode 1 treats it as a product list and fills the bestseller
 * section. The two constructors take the same arguments in swapped order, and that order alone
 * picks the mode. Both paths fetch an ImageLoader from Koin through the fragment.
 */
package home

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.Brand
import app.model.Product
import app.shop.ui.ProductAdapter
import app.ui.binding.HomeBinding
import network.ImageLoader
import org.koin.android.ext.android.get
import shop.hyperonline.ui.home.HomeFragment

class HomeListObserver : Observer<Any?> {
    private val binding: HomeBinding
    private val fragment: HomeFragment
    private val mode: Int

    constructor(fragment: HomeFragment, binding: HomeBinding) {
        this.mode = 0
        this.fragment = fragment
        this.binding = binding
    }

    constructor(binding: HomeBinding, fragment: HomeFragment) {
        this.mode = 1
        this.binding = binding
        this.fragment = fragment
    }

    override fun onChanged(data: Any?) {
        when (mode) {
            0 -> {
                createCategories(data as List<Brand>, fragment, binding)
                return
            }

            else -> createProducts(binding, data as List<Product>?, fragment)
        }
    }

    private fun createCategories(
        categories: List<Brand>,
        fragment: HomeFragment,
        binding: HomeBinding
    ) {
        val imageLoader: ImageLoader = fragment.get<ImageLoader>()
        val adapter = BrandsAdapter(categories, imageLoader, fragment)
        binding.brandsRv.run {
            visibility = View.VISIBLE
            setAdapter(adapter)
            // Two spans in a horizontal grid lay the brands out in two rows that scroll sideways,
            // so six brands fill three columns.
            layoutManager =
                GridLayoutManager(fragment.requireContext(), 2, GridLayoutManager.HORIZONTAL, false)
        }
    }

    private fun createProducts(
        binding: HomeBinding,
        products: List<Product>?,
        fragment: HomeFragment
    ) {
        // A null or empty list hides the bestseller section and leaves its list as it was.
        // (The section's view names follow fragment_home's ids: buy_fl, buy_product_rv.)
        if (products.isNullOrEmpty()) {
            binding.buyFl.visibility = View.GONE
            return
        }
        binding.buyFl.visibility = View.VISIBLE
        // The list is cast, not copied, so the adapter works on the same list instance the
        // LiveData holds.
        val mutableList: MutableList<Product> = products as MutableList<Product>
        val imageLoader: ImageLoader = fragment.get<ImageLoader>()

        // Each change builds a fresh adapter and stores it on the fragment, replacing the one from
        // the previous update.
        fragment.productAdapter = ProductAdapter(
            mutableList, imageLoader, fragment, 0
        )
        binding.buyProductRv.run {
            visibility = View.VISIBLE
            setAdapter(fragment.productAdapter)
            layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
    }
}
