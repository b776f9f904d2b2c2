/*
 * Serves as a single callback object for several screens: kind picks the behaviour, and owner and
 * target are cast to the types that behaviour expects. As a dialog click listener, it closes the
 * dialog and removes the product through the cart fragment's view model. As a LiveData observer,
 * kind 1 fills a horizontal product row on the home screen and kind 2 fills a two-column grid. Any
 * other kind shows the market regulation outcome.
 */
package app.cart

import android.view.View
import androidx.emoji2.text.l_2
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import home.CategoriesAdapter
import app.ui.binding.HomeBinding
import app.ui.binding.ItemCartBinding2
import app.ui.binding.MarketRegulationBinding
import dev.shreyaspatil.MaterialDialog.AbstractDialog
import app.model.Melrivan as Hamyari
import app.model.MessageResponse
import app.model.Product
import melrivan.ui.ProductAdapter
import regulation.GetUserObserver
import regulation.MarketRegulationViewModel
import network.ImageLoader
import org.koin.android.ext.android.get
import session.AppSession
import shop.hyperonline.ui.cart.CartFragment
import shop.hyperonline.ui.home.HomeFragment
import shop.hyperonline.ui.home.hamyari.HamyariActivity
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface

/**
 * Shared callback: confirms removing a product from the cart, and observes
 * the home list, the melrivan list or the market regulation result,
 * selected by [kind].
 */
class ResultObserver<T>(
    val owner: Any?,
    val target: Any?,
    val kind: Int,
) : AbstractDialog.OnClickListener, Observer<T> {

    // Confirmation of removing a product from the cart.
    override fun onClick(dialog: DialogInterface?, id: Int) {
        // The casts expect a CartFragment owner and a Product target; any other pairing throws
        // ClassCastException. The clicked button id is ignored.
        val fragment = owner as CartFragment
        val product = target as Product
        val dlg = dialog as AbstractDialog
        // The dialog closes before the removal starts, so it is already gone while the loading
        // state shows.
        dlg.dismiss()
        fragment.getViewModel().removeFromCart(product)
    }

    override fun onChanged(t: T) {
        // Only 1 and 2 are matched; every other value, 0 included, takes the market regulation
        // branch.
        when (kind) {
            1 -> {
                val fragment = owner as HomeFragment
                val binding = target as HomeBinding
                // A null value stops here; an empty list leaves the row's visibility and adapter
                // untouched.
                val list = t as List<Product>? ?: return
                if (list.isNotEmpty()) {
                    val px = fragment.get<ImageLoader>()
                    // A new adapter is built on every change, with 0 as its last argument.
                    val adapter = app.shop.ui.ProductAdapter(list, px, fragment, 0)
                    binding.visitProductRv.apply {
                        visibility = View.VISIBLE
                        this.adapter = adapter
                        layoutManager = LinearLayoutManager(
                            fragment.requireContext(),
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    }
                }
            }

            2 -> {
                val activity = owner as HamyariActivity
                val binding = target as ItemCartBinding2
                val list = t as List<Hamyari>? ?: return
                if (list.isNotEmpty()) {
                    val px = activity.get<ImageLoader>()
                    val adapter = ProductAdapter(list as MutableList<Hamyari>, px, activity)
                    binding.promoImage.apply {
                        visibility = View.VISIBLE
                        // Two columns, laid out vertically.
                        layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                        this.adapter = adapter
                    }
                }
            }

            else -> {
                val viewModel = owner as MarketRegulationViewModel
                val binding = target as MarketRegulationBinding
                val msg = t as MessageResponse?
                val data = viewModel.descResult.value ?: return
                // resCode "0" is the success case: the ok button is hidden and the ok title and
                // text are shown.
                if (msg!!.resCode == "0") {
                    viewModel.hideProgress()
                    binding.ok.visibility = View.GONE
                    binding.title.text = l_2.r(data.okTitle)
                    binding.desc.text = l_2.r(data.okDesc)
                } else {
                    // On failure the user is requested again when a token exists. The progress is
                    // hidden right after, without waiting for the GetUserObserver reply.
                    AppSession.token?.let { username ->
                        l_2.e(viewModel.api.getUser(username))
                            .d(GetUserObserver(viewModel, viewModel.disposables))
                    }
                    viewModel.hideProgress()
                    binding.not.visibility = View.GONE
                    binding.title.text = l_2.r(data.notTitle)
                    binding.desc.text = l_2.r(data.notDESC)
                }
            }
        }
    }
}
