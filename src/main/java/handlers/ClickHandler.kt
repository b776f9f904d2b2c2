/*
 * Routes two kinds of callbacks through one class: LiveData-style changes go to onChanged, and
 * transport scheduling results go to onSchedule. In onChanged, kind picks the branch, and each
 * branch casts target, payload and the incoming value to that branch's types. Kind 2 patches one
 * cart row, 4 fills product detail price and stock views, and 3 builds the category list. Any
 * other kind handles a sign-in failure. onSchedule ignores kind and completes the task source held
 * in target.
 */
package handlers

import app.account.password.CheckoutFragment
import android.view.View
import androidx.emoji2.text.l_2
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
// The Crashlytics report-sender callback folded in here (onSchedule), on the real DataTransport type.
import com.google.android.datatransport.TransportScheduleCallback as CompletionListener
import app.cart.CartViewModel
import category.SectionAdapter
import com.royrodriguez.transitionbutton.TransitionButton
import compat.ContextCompatHelper
import app.model.Category
import app.model.Product
import app.ui.binding.FragmentCategoryBinding
import app.ui.binding.LoginButtonBinding
import app.ui.binding.ProductDetailBinding
import app.shop.ui.SingleUse
import network.ImageLoader
import shop.hyperonline.R
import shop.hyperonline.ui.cart.CartFragment
import shop.hyperonline.ui.category.CategoryFragment
import shop.hyperonline.ui.home.detail.ProductDetailActivity
import com.google.android.gms.tasks.TaskCompletionSource as CompletionSource
import java.math.BigDecimal
import java.util.concurrent.Executor

// Crashlytics' report-with-session type is not on the class path; onSchedule only passes it through.
private typealias Outcome = Any

/**
 * target and payload are untyped, and their real types depend on kind, so a wrong pairing fails
 * with ClassCastException at the branch's first cast.
 */
class ClickHandler(val target: Any, val payload: Any, val kind: Int)
    : CompletionListener, Observer<Any?> {

    override fun onChanged(result: Any?) {
        when (kind) {
            2 -> {

                val cartFragment = target as CartFragment
                val viewModel = payload as CartViewModel
                val resultObj = result as SingleUse<*>

                val updateEvent = (resultObj.take() as Int?)

                // The emitted position indexes the adapter's product list, and that slot gets the
                // view model's selected product, which must be non-null here or !! throws.
                updateEvent?.let { position ->
                    cartFragment.cartAdapter.products[position] = viewModel.selectedProduct!!
                    cartFragment.cartAdapter.notifyItemChanged(position)
                }
            }

            4 -> {
                val binding = target as ProductDetailBinding
                val activity = payload as ProductDetailActivity
                val product = result as Product

                val listedPrice = product.price
                // A null or empty price is formatted as zero, while a non-numeric price string
                // makes BigDecimal throw NumberFormatException.
                binding.ratingText.text = l_2.o(
                    if (!listedPrice.isNullOrEmpty()) BigDecimal(listedPrice) else 0,
                    0.0f,
                    2
                )

                val remainingItems = product.remaining?.toInt()
                // Only stock counts from 1 to 5 show the label, e.g. remaining 3 gives the count
                // wrapped by two string resources; 0 or 6 leave the label unchanged here.
                if (remainingItems != null && (1..5).contains(remainingItems)) {
                    binding.shopNameText.visibility = View.VISIBLE
                    binding.shopNameText.text =
                        activity.getString(R.string.just) + " " +
                                "${product.remaining?.toInt()} " +
                                activity.getString(R.string.number_remaining)
                }

                // A string test, so "0.00" does not match; a match shows the unavailable text on a
                // red button and has the activity refresh its stock state.
                if (product.remaining?.toInt() == 0 || product.price == "0") {
                    binding.fab.text = activity.getString(R.string.alert_in_available)
                    binding.fab.setBackgroundColor(
                        ContextCompatHelper.getColor(
                            activity,
                            R.color.red
                        )
                    )
                    activity.refreshStockState()
                }

                val price = product.price
                // Runs after the low-stock block and can hide the label again, e.g. price "0.5"
                // truncates to 0 and gives GONE; the label ends visible only with a positive price
                // and a count of 1 to 5.
                if (!price.isNullOrEmpty()) {
                    binding.shopNameText.visibility =
                        if (price.toDouble().toInt() > 0) View.VISIBLE else View.GONE
                    if (remainingItems == null || remainingItems !in 1..5) binding.shopNameText.visibility = View.GONE
                }
            }
            3 -> { //categories

                val categoryBinding = payload as FragmentCategoryBinding
                val categoryFragment = target as CategoryFragment

                val categories = result as MutableList<Category>

                // The image loader is looked up by class for this fragment and handed to the
                // adapter together with the fragment.
                val imageLoader =
                    androidx.activity.m_2.B(categoryFragment)
                        .get(ImageLoader::class, null, null) as ImageLoader

                categoryFragment.sectionAdapter =
                    SectionAdapter(categories, imageLoader, categoryFragment)
                (categoryBinding.sectionRv as RecyclerView).adapter =
                    categoryFragment.sectionAdapter
                (categoryBinding.sectionRv as RecyclerView).layoutManager =
                    LinearLayoutManager(categoryFragment.requireContext())

                // Highlight the first category as the selected one
                categoryFragment.sectionAdapter.selectedPosition = 0
                // Sections are replaced by a copy with isSelected set, and only row 0 is redrawn.
                val section = categoryFragment.sectionAdapter.sections[0].copy(isSelected = true)
                categoryFragment.sectionAdapter.sections[0] = section
                categoryFragment.sectionAdapter.notifyItemChanged(0)
            }
            else -> {

                val binding = target as LoginButtonBinding
                val fragment = payload as CheckoutFragment
                val resultObj = result as SingleUse<*>
                // A non-null throwable stops the button's animation with a shake and shows its
                // message, if any, in a snackbar; null does nothing.
                val signInResult = resultObj.take() as Throwable?

                if (signInResult != null) {
                    binding.submitButton.stopAnimation(TransitionButton.StopAnimationStyle.SHAKE, null)
                    signInResult.message?.let { fragment.showSnackbar(it, 0) }
                }
            }
        }
    }

    /**
     * A non-null exception fails the task; otherwise the task completes with payload as its
     * result.
     */
    override fun onSchedule(e: Exception?) {
        val tcs = target as CompletionSource<Outcome>
        val retrievedUser = payload as Outcome
        if (e != null) {
            tcs.setException(e)
        } else {
            tcs.setResult(retrievedUser)
        }
    }
}
