/*
 * Serves two roles with the same owner/argument pair: a datatransport SynchronizationGuard
 * critical section and a LiveData Observer. execute reads the next call time for a
 * TransportContext from an EventStore. onChanged branches on kind and fills a RecyclerView: 2
 * fills the category list of CategoryFragment, 3 fills the brand grid of BrandsActivity, and every
 * other value fills the product list of MarketRegulationActivity. The types of owner and binding
 * must match kind, or the casts throw ClassCastException.
 */
package app.observers

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.shop.ui.ProductAdapter
import network.ImageLoader
import app.model.Brand
import app.model.Category
import app.model.Product
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.datatransport.runtime.TransportContext
import app.ui.binding.BrandsBinding
import app.ui.binding.FragmentCategoryBinding
import app.ui.binding.MarketRegulationBinding
import home.BrandsAdapter as BrandAdapter
import category.CategoryAdapter
import org.koin.android.ext.android.get
import shop.hyperonline.ui.category.CategoryFragment
import shop.hyperonline.ui.home.brands.BrandsActivity
import shop.hyperonline.ui.home.marketregulation.MarketRegulationActivity

class ResultHandler(
    val owner: Any,
    val binding: Any,
    val kind: Int,
) : SynchronizationGuard.CriticalSection<Any?>, Observer<Any?> {
    /**
     * Valid only when owner is an EventStore and binding is a TransportContext.
     */
    override fun execute(): Any? = (owner as EventStore).getNextCallTime(binding as TransportContext)

    override fun onChanged(value: Any?) {
        when (kind) {
            2 -> {
                val fragment = owner as CategoryFragment
                val fragmentBinding = binding as FragmentCategoryBinding
                // A null or empty list empties the existing adapter in place. If no adapter exists
                // yet, nothing happens.
                if (value == null || (value as List<*>).isEmpty()) {
                    if (fragment.categoryAdapter != null) {
                        fragment.requireCategoryAdapter().categories.clear()
                        fragment.requireCategoryAdapter().notifyDataSetChanged()
                    }
                } else {
                    val categories = value as MutableList<Category>
                    val imageLoader = fragment.get<ImageLoader>()
                    // Each non-empty emission builds a new adapter and layout manager instead of
                    // updating the current ones.
                    fragment.categoryAdapter = CategoryAdapter(categories, imageLoader, fragment)
                    fragmentBinding.categoryRv.adapter = fragment.requireCategoryAdapter()
                    fragmentBinding.categoryRv.layoutManager = LinearLayoutManager(fragment.requireContext())
                }
            }

            3 -> {
                val activity = owner as BrandsActivity
                val activityBinding = binding as BrandsBinding
                // There is no empty check here, so an empty list still makes the grid visible with
                // no items; the value must be non-null for the cast to succeed.
                val brands = value as List<Brand>
                val imageLoader = activity.get<ImageLoader>()
                val adapter = BrandAdapter(brands, imageLoader, activity)
                with(activityBinding.brandList) {
                    visibility = View.VISIBLE
                    setAdapter(adapter)
                    // Three columns, scrolling vertically.
                    setLayoutManager(GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false))
                }
            }

            else -> {
                val activity = owner as MarketRegulationActivity
                val activityBinding = binding as MarketRegulationBinding
                val specialPrice = value as List<*>?
                if (specialPrice.isNullOrEmpty()) return
                val products = specialPrice as MutableList<Product>
                val imageLoader = activity.get<ImageLoader>()
                val adapter = ProductAdapter(products, imageLoader, activity, 1)
                with(activityBinding.productList) {
                    visibility = View.VISIBLE
                    // Two staggered columns, scrolling vertically.
                    layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                    setAdapter(adapter)
                }
            }
        }
    }
}
