/*
 * For kind 0, each non-empty product list gets a fresh ProductAdapter in a two-column staggered
 * grid on the activity's RecyclerView. For any other kind, the SingleUse's message is shown if
 * take still yields one.
 */
package productlist.listeners

import androidx.lifecycle.t_2
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.shop.ui.ProductAdapter
import app.shop.ui.SingleUse
import app.model.Product
import network.ImageLoader
import org.koin.android.ext.android.get
import shop.hyperonline.ui.productlist.ProductListActivity

/** [kind] 0 shows the loaded products in a grid; any other kind shows a one-time message. */
class ProductListObserver(
    private val activity: ProductListActivity,
    private val kind: Int
) : t_2<Any> {
    override fun h(value: Any) {
        when (kind) {
            0 -> {
                val activity = activity
                // A null or empty list changes nothing, so the previous adapter and layout stay in
                // place.
                val list = value as List<Product>?
                if (!list.isNullOrEmpty()) {
                    activity.productAdapter = ProductAdapter(
                        list as MutableList<Product>, activity.get<ImageLoader>(), activity, 1
                    )
                    val rv = activity.binding.recyclerView
                    activity.gridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                    rv.setLayoutManager(activity.gridLayoutManager)
                    // This is reset to 1 because the grid was just rebuilt with two columns.
                    activity.viewModel.viewMode = 1
                    rv.setAdapter(activity.productAdapter)

                    // This is set on every non-empty emission and replaces the scroll listener set
                    // before it.
                    activity.binding.scrollView
                        .setOnScrollChangeListener(ProductListScrollListener(activity))
                }
            }
            else -> {
                (value as SingleUse<String>).take()?.let {
                    activity.showMessage(activity, msg = it)
                }
            }
        }
    }
}
