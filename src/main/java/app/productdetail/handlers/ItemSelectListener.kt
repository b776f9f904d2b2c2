/*
 * Reacts to a dropdown pick on one of two screens chosen by kind: 0 means ProductDetailActivity
 * choosing a product variant, and any other value means UserDataActivity choosing a province. data
 * must match that screen (ProductFull or a List of Ostan), or the casts throw. For a variant it
 * updates the selected master id, the shown product's id, price and stock, and the cart entry; for
 * a province it resets the city choice and reloads cities.
 */
package app.productdetail.handlers

import android.view.View
import android.widget.AdapterView
import app.model.Ostan
import app.model.ProductFull
import app.shop.ui.BaseActivity
import shop.hyperonline.ui.home.detail.ProductDetailActivity
import shop.hyperonline.ui.profile.userdata.UserDataActivity

class ItemSelectListener(private val target: BaseActivity, private val data: Any?, private val kind: Int) :
    AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                val activity = target as ProductDetailActivity
                val product = data as ProductFull
                activity.binding.searchInput.error = null
                // position indexes the dropdown, which lists only the variants in stock with a
                // price other than "0" (HomeDetailObserver builds it).
                val masters = product.masters!!.filter { it.stock.toDouble().toInt() > 0 && it.price != "0" }
                // Stock is parsed as a double and then truncated, so "0.5" is dropped and "2.0" is
                // kept; this filter must match the one that built the dropdown, or position points
                // at the wrong variant.
                activity.viewModel.selectedMasterId = masters[position].id

                activity.viewModel.product.value = activity.viewModel.product.value?.copy(
                        id_master = masters[position].id,
                        price = masters[position].price,
                        stock =  masters[position].stock.toDouble()
                )
                // The variant's basket row, or a count-0 copy when it is not in the basket.
                activity.viewModel.cartProduct.value = activity.viewModel.cartItems.firstOrNull { it.id == masters[position].id }
                        ?: activity.viewModel.cartProduct.value?.copy(count = 0, isProgress = false)
            }
            else -> {
                val activity = target as UserDataActivity
                val items = data as List<Ostan>
                activity.binding.cityLayout.error = null
                activity.binding.cityLayout.isErrorEnabled = false
                activity.viewModel.selectedProvince = items[position]
                activity.binding.cityInput.invalidate()
                activity.binding.cityInput.setText("")
                // The old city belongs to the old province, so it is cleared before the cities of
                // the new province are loaded.
                activity.viewModel.selectedCity = null
                activity.viewModel.loadCities()
                activity.updateUi()
            }
        }
    }
}
