package app.observers

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.common.ProductAdapter
import network.ImageLoader
import app.messaging.RequestDeduplicator
import app.model.Brand
import app.model.Category
import app.model.Product
import app.sync.SyncGuard
import app.tasks.PendingTask
import app.tasks.TaskContinuation
import app.transport.TransportContext
import app.ui.binding.BrandsBinding
import app.ui.binding.CartItemBinding
import app.ui.binding.MarketRegulationBinding
import app.ui.brands.BrandAdapter
import category.CategoryAdapter
import org.koin.android.ext.android.get
import shop.hyperonline.ui.category.CategoryFragment
import shop.hyperonline.ui.home.brands.BrandsActivity
import shop.hyperonline.ui.home.marketregulation.MarketRegulationActivity

class ResultHandler(
    val owner: Any,
    val binding: Any,
    val kind: Int,
) : SyncGuard.CriticalSection, TaskContinuation, Observer<Any?> {
    /**
     * Reads the next call time for this transport context from the uploader's event store.
     */
    override fun call(): Any? = (owner as EventUploader).eventStore.getNextCallTime(binding as TransportContext)

    override fun then(task: PendingTask): Any {
        val gate = owner as RequestDeduplicator
        val key = binding as String
        // The key is removed while holding the deduplicator's lock, and the same task is returned,
        // so its result passes through unchanged.
        synchronized(gate) {
            gate.pendingRequests.remove(key)
            return task
        }
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            2 -> {
                val fragment = owner as CategoryFragment
                val fragmentBinding = binding as CartItemBinding
                // A null or empty result clears the categories only when an adapter already
                // exists; otherwise nothing changes.
                if (value == null || (value as List<*>).isEmpty()) {
                    if (fragment.categoryAdapter != null) {
                        fragment.requireCategoryAdapter().categories.clear()
                        fragment.requireCategoryAdapter().notifyDataSetChanged()
                    }
                } else {
                    val categories = value as MutableList<Category>
                    val imageLoader = fragment.get<ImageLoader>()
                    // Each non-empty result builds a new adapter and replaces the previous one on
                    // the list.
                    fragment.categoryAdapter = CategoryAdapter(categories, imageLoader, fragment)
                    (fragmentBinding.decreaseButton as RecyclerView).adapter = fragment.requireCategoryAdapter()
                    (fragmentBinding.decreaseButton as RecyclerView).layoutManager = LinearLayoutManager(fragment.requireContext())
                }
            }

            3 -> {
                val activity = owner as BrandsActivity
                val activityBinding = binding as BrandsBinding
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
