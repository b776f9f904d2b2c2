package shop.hyperonline.ui.productlist

import androidx.lifecycle.LiveData

/** A Boolean LiveData read as a flag (ProductListViewModel.loadingMore): true unless it holds true. */
fun LiveData<Boolean>.not(): Boolean = value != true
