/*
 * Serves several screens with one click listener: caseIndex picks a branch, and that branch casts
 * target and extra to the types it needs, so a mismatched pair throws ClassCastException on click.
 * The branches forward to adapter listeners, open a product list, add to the cart, switch the grid
 * layout, sign out or toggle password visibility.
 */
package app.clicks

import android.app.Dialog
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.account.password.ResetPasswordFragment

import com.youth.banner.adapter.BannerAdapter

import sale.SaleAdapter

import hd.b_2

import app.shop.ui.MelrivanActionClickListener

import app.model.CartItemCount
import app.model.Product
import app.model.SaleDetail

import app.ui.binding.ItemCartBinding2
import app.ui.binding.PasswordViewModel
import app.ui.binding.ProductListBinding

import app.cart.CartAdapter

import home.HomeViewModel

import shop.hyperonline.R
import shop.hyperonline.ui.MainActivity
import shop.hyperonline.ui.home.HomeFragment
import shop.hyperonline.ui.home.hamyari.HamyariActivity
import shop.hyperonline.ui.productlist.ProductListActivity
import shop.hyperonline.ui.profile.ProfileFragment
import shop.hyperonline.ui.profile.auth.AuthActivity

// Shared click listener; caseIndex selects the handler, target and extra are its two captured objects.
class  ClickDispatcher(val target:Any, val extra:Any, val caseIndex:Int):View.OnClickListener{

    override fun onClick(v:View?){
        // Every caseIndex outside 1 to 6, including 0 or negatives, reaches the else branch and is
        // handled as a sale click.
        when(caseIndex){
            1-> {
                (target as  CartAdapter).listener?.onProductClick(extra as  Product)
            }
            2-> (target as HomeFragment).let {homeFragment ->
            (extra as HomeViewModel).let {
                // Index 3 needs at least four tags or the access throws IndexOutOfBoundsException,
                // and a null or non-ArrayList topProducts value fails the cast below.
                val productTag = it.productTags[3]
                val products = it.topProducts.value as ArrayList<Product>
                homeFragment.openProductList(productTag,products)
            }}
            3->(target as ItemCartBinding2).let {itemCartBinding2 ->
                with((extra as HamyariActivity)){
                // Replaces addToCartButton's click listener with sixthAction, so later clicks on
                // that button go there.
                itemCartBinding2.addToCartButton.setOnClickListener (MelrivanActionClickListener.sixthAction)
                // The !! makes a null product value throw, and the quantity added is always 1.
                viewModel.addToCart(viewModel.product.value!!,1)
            }}
            // Toggles the product list between one and two columns.
            4-> (target as ProductListActivity).let { productListActivity ->
                extra as ProductListBinding
                productListActivity.let {
                    // Without an adapter the click changes nothing.
                    if(it.adapter!=null){
                        // viewMode 1 means two columns are showing, so this switches to one column
                        // with the square icon and records mode 2; any other value goes back to
                        // two columns and mode 1.
                        if(it.viewModel.viewMode==1){
                            extra.viewModeIcon.setImageResource(R.drawable.ic_crop_square_24)
                            it.layoutManager = StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL)
                            extra.productsRecycler.layoutManager = it.layoutManager
                            it.viewModel.viewMode = 2
                        }
                        else{
                            extra.viewModeIcon.setImageResource(R.drawable.ic_grid_view_24)
                            it.viewModel.viewMode = 1
                            it.layoutManager =  StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
                            extra.productsRecycler.layoutManager = it.layoutManager}
                    } } }

            5-> {(target as Dialog).dismiss()
                with((extra as ProfileFragment)){
                    viewModel.loggedIn  = false
                    viewModel.signInClient.signOut()
                    MainActivity.cartItems.clear()
                    MainActivity.pendingStrings.clear()
                    startActivity(Intent(requireContext(), AuthActivity::class.java))
                    // finish() does not end this method, so the cart count below is still reset.
                    requireActivity().finish()
                    // A null result is replaced with CartItemCount(0) before the count is zeroed
                    // and passed to j.
                    val cartItemCount = b_2.b().c(CartItemCount::class.java) ?: CartItemCount(0)
                    cartItemCount.count = 0
                    b_2.b().j(cartItemCount)
                    }}
              6-> (target as ResetPasswordFragment).let { resetPasswordFragment ->
                resetPasswordFragment.togglePasswordVisibility((extra as PasswordViewModel).repeatPasswordEt)}
            else->{with((target as SaleAdapter)){
                listener.onSaleClick(extra as SaleDetail)
            }
            }

        }
    }}
