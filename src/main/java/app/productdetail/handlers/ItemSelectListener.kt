package app.productdetail.handlers

import android.view.View
import android.widget.AdapterView
import app.model.Ostan
import app.model.ProductFull
import app.shop.ui.BaseActivity
import shop.hyperonline.ui.home.detail.ProductDetailActivity
import shop.hyperonline.ui.profile.userdata.UserDataActivity

/**
 * kind 0 expects a ProductDetailActivity target with ProductFull data. Any other kind expects a
 * UserDataActivity with a List<Ostan>. A mismatched pair fails the casts.
 */
class ItemSelectListener(private val target: BaseActivity, private val data: Any?, private val kind: Int) :
    AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                val activity = target as ProductDetailActivity
                val product = data as ProductFull
                activity.binding.searchInput.error = null
                // position indexes product.masters, so the adapter must list the masters in that
                // same order.
                activity.viewModel.selectedMasterId = product.masters[position].id

                activity.viewModel.product.value = activity.viewModel.product.value?.copy(
                        id_master = product.masters[position].id,
                        price = product.masters[position].price,
                        stock =  product.masters[position].stock.toDouble()
                )
                // Every iteration writes cartProduct, so the last cart item decides the final
                // value.
                activity.viewModel.cartItems.forEach {
                    if (it.id == product.masters[position].id) {
                        activity.viewModel.cartProduct.value = it
                    } else {
                        activity.viewModel.cartProduct.value = activity.viewModel.cartProduct.value?.copy(
                                count = 0,
                                isProgress = false
                        )
                    }
                }
            }
            else -> {
                val activity = target as UserDataActivity
                val items = data as List<Ostan>
                activity.binding.cityLayout.error = null
                activity.binding.cityLayout.isErrorEnabled = false
                activity.viewModel.selectedProvince = items[position]
                activity.binding.cityInput.invalidate()
                // The city text and selection are cleared before loadCities, so no city from the
                // previous province remains.
                activity.binding.cityInput.setText("")
                activity.viewModel.selectedCity = null
                activity.viewModel.loadCities()
                activity.updateUi()
            }
        }
    }
}
