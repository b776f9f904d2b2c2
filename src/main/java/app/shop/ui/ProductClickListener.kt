/*
 * Routes clicks for product, search and checkout views through one listener, whose kind picks the
 * branch and whose four untyped slots are cast per branch. Kind 0 forwards an increase to the
 * product adapter's listener, and kind 1 opens ProductListActivity using the product's category
 * link. Kind 2 reports a search result selection and sets its cart controls, and other kinds
 * validate a mobile number before requesting a login step. The secondary constructor fixes the
 * search-result order, with product second and holder third, to match what kind 2 casts.
 */
package app.shop.ui

import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import app.account.password.CheckoutFragment
import app.account.password.SignUpViewModel
import app.model.Product
import app.model.ProductFull
import app.ui.binding.ItemSearchBinding
import app.ui.binding.LoginButtonBinding
import app.ui.binding.ProductCardBinding
import app.util.showToastMessage
import com.google.firebase.messaging.FirebaseMessaging
import com.royrodriguez.transitionbutton.TransitionButton
import search.ProductSearchAdapter
import shop.hyperonline.R
import shop.hyperonline.ui.home.detail.ProductDetailActivity
import shop.hyperonline.ui.productlist.ProductListActivity
import app.observers.UiCallback

class ProductClickListener(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val kind: Int) : View.OnClickListener {

    constructor(
        adapter: ProductSearchAdapter,
        holder: ProductSearchAdapter.ProductViewHolder,
        product: Product,
        binding: ItemSearchBinding
    ) : this(adapter, product, holder, binding, 2)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val adapter = first as ProductAdapter
                val product = second as Product
                val holder = third as ProductAdapter.DefaultViewHolder
                val binding = fourth as ProductCardBinding
                adapter.listener.onIncrease(product, holder.absoluteAdapterPosition)
                // After the listener call, the increase button's click listener is replaced with
                // CategoryClickListener.firstAction, so later taps on that button go there
                // instead.
                adapter.canRefresh = true
                (binding.addToCartLayout.increaseBtn as ImageView).setOnClickListener(CategoryClickListener.firstAction)

            }
            1 -> {
                val section = first as String?
                val activity = second as ProductDetailActivity
                val title = third as String?
                val product = fourth as ProductFull
                if (section != null) {
                    val intent = Intent(activity, ProductListActivity::class.java)
                    intent.putExtra("title", title)
                    // Works like the section-link branch in AuthClickListener but reads
                    // catogory_link. With "a?b" the path is "b"; with no '?' no path extra is
                    // added.
                    val data = product.catogory_link?.split("?")
                    if (data != null && data.size > 1) {
                        intent.putExtra("path", data[1])
                    }
                    activity.startActivity(intent)
                }

            }
            2 -> {
                val adapter = first as ProductSearchAdapter
                val holder = third as ProductSearchAdapter.ProductViewHolder
                val product = second as Product
                val binding = fourth as ItemSearchBinding
                // Clearing every callback and message on the holder's handler drops any delayed
                // work queued for this row before the selection is handled.
                adapter.deletable = false
                holder.handler.removeCallbacksAndMessages(null)
                // Regulated, melrivan, master and advice products, and out-of-stock ones, are only
                // reported as selected, and their cart controls are left as they were. A remaining
                // of 0.0, or one that truncates to 0 such as 0.7, counts as out of stock.
                if (product.marketregulation || product.melrivan || product.master || product.adviceproduct == true || product.remaining == 0.0 || product.remaining?.toInt() == 0) {
                    adapter.listener.onProductSelected(product)
                    return
                }
                adapter.listener.onProductSelected(product)
                // A known count picks between the count label and the add button: count 3 shows
                // the label and hides the button, while count 0 does the reverse. The quantity
                // stepper is hidden either way.
                val count = product.count
                if (count != null) {
                    binding.addToCartLayout.addToCartLayout.visibility = View.GONE
                    binding.cartItemCountTv.visibility = if (count > 0) View.VISIBLE else View.GONE
                    binding.addToCartBtn.visibility = if (count > 0) View.GONE else View.VISIBLE
                    return
                }
                // With a null count the row falls back to showing only the add button.
                binding.cartItemCountTv.visibility = View.GONE
                binding.addToCartBtn.visibility = View.VISIBLE
                binding.addToCartLayout.addToCartLayout.visibility = View.GONE

            }
            else -> {
                val binding = first as LoginButtonBinding
                val fragment = second as CheckoutFragment
                val view = third as View
                val viewModel = fourth as SignUpViewModel
                binding.submitButton.startAnimation()
                val imm = fragment.requireActivity().getSystemService("input_method") as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                // The mobile must have at least 11 characters and start with "09". A 10-character
                // number, or one starting "08", falls through to the shake and the invalid-mobile
                // toast.
                if (viewModel.mobile.length >= 11) {
                    val prefix = viewModel.mobile.substring(0, 2)
                    if (prefix == "09") {
                        // requestLoginStep receives the input field's text, while the checks above
                        // read viewModel.mobile.
                        viewModel.requestLoginStep(binding.inputField.text.toString())

                        // Test accounts also subscribe to the developer topic
                        if (viewModel.mobile == "09000000001" || viewModel.mobile == "09000000002") {
                            FirebaseMessaging.getInstance().subscribeToTopic("Developer")
                                .addOnCompleteListener(UiCallback(fragment, 15))
                        }
                        return
                    }
                }
                binding.submitButton.stopAnimation(TransitionButton.StopAnimationStyle.SHAKE, null)
                fragment.showToastMessage(fragment.getString(R.string.invalid_mobile))

            }
        }

    }
}
