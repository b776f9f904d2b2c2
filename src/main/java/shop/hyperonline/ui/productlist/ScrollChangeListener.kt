package shop.hyperonline.ui.productlist

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import productlist.listeners.ProductListViewModel

/** Loads the next page when the list is scrolled to its bottom, as ProductListScrollListener does. */
class ScrollChangeListener(private val activity: ProductListWhitCategoryActivity) :
    NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (scrollY != v.getChildAt(0).measuredHeight - v.measuredHeight) return
        // The activity's own view model (Koin keeps it in the activity's store under its class).
        val vm = ViewModelProvider(activity).get(ProductListViewModel::class.java)
        if (vm.page < 5 && !vm.isLoading && vm.hasMore) vm.loadProducts(++vm.page)
    }
}
