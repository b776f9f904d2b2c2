/*
 * Reacts to LiveData emissions for five screens, with type choosing how the emitted value and the
 * two stored arguments are cast. Types 0 and 3 build a new list adapter on every emission, type 1
 * shows related products only for a non-empty list, type 2 renders price and availability for one
 * product, and any other type fills the profile form. All casts are unchecked, so a value of the
 * wrong type fails at emission time.
 */
package app.cart

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.emoji2.text.l_2
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shop.ui.ProductAdapter
import app.history.ProductHistoryAdapter
import network.ImageLoader
import app.model.Product
import app.model.UserProfile
import app.observers.ProfileDataObserver
import app.ui.binding.ItemCartBinding2
import app.ui.binding.ListLoadingBinding
import app.ui.binding.ProductDetailBinding
import app.ui.binding.ProfileBinding
import app.ui.clicks.DispatchingClickListener
import app.ui.layout.SimpleListBinding
import org.koin.android.ext.android.get
import shop.hyperonline.R
import shop.hyperonline.ui.cart.CartFragment
import shop.hyperonline.ui.home.detail.ProductDetailActivity
import shop.hyperonline.ui.home.hamyari.HamyariActivity
import shop.hyperonline.ui.profile.oderhistory.OrderHistoryActivity
import shop.hyperonline.ui.profile.userdata.UserDataActivity

/** LiveData observer shared by several screens; [type] selects which one runs. */
class LiveDataObserver(
    val first: Any,
    val second: Any,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val fragment = first as CartFragment
                val binding = second as ListLoadingBinding
                val products = value as List<Product>
                val imageLoader = fragment.get<ImageLoader>()
                // The adapter is stored on the fragment, where CancelOrderCallback reaches it to
                // replace a row, so the list is cast to MutableList for in-place set calls.
                fragment.cartAdapter = CartAdapter(imageLoader, products as MutableList<Product>, fragment)
                val recyclerView = binding.recyclerView
                recyclerView.adapter = fragment.cartAdapter
                recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
                // The bottom bar is hidden for an empty cart and shown otherwise, on each
                // emission.
                binding.bottomBar.visibility = if (products.isEmpty()) View.GONE else View.VISIBLE
            }

            1 -> {
                val binding = first as ProductDetailBinding
                val activity = second as ProductDetailActivity
                val products = value as List<Product>
                // An empty list changes nothing; this branch only ever makes the related title and
                // list visible.
                if (products.isNotEmpty()) {
                    binding.relatedTitle.visibility = View.VISIBLE
                    val list = products as MutableList<Product>
                    val imageLoader = activity.get<ImageLoader>()
                    val adapter = ProductAdapter(list, imageLoader, activity, 0)
                    val recyclerView = binding.relatedList
                    recyclerView.visibility = View.VISIBLE
                    recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                    recyclerView.adapter = adapter
                }
            }

            2 -> {
                val binding = first as ItemCartBinding2
                val activity = second as HamyariActivity
                val product = value as Product?
                if (product?.price != null) {
                    // The price string is parsed as a double and truncated to Int before
                    // formatting, so "1500.75" is formatted from 1500; a non-numeric price passes
                    // null as the text.
                    binding.priceText.text = product.price?.toDoubleOrNull()?.let { l_2.o(it.toInt(), 0.0f, 2) }
                }
                val remaining = product!!.remaining
                // && binds tighter than ||, so the product counts as unavailable when remaining is
                // 0 or when price is the string "0"; remaining 5 with price "0" still takes this
                // branch.
                if (remaining != null && remaining.toInt() == 0 || product.price == "0") {
                    binding.statusButton.text = activity.getString(R.string.alert_in_available)
                    binding.priceText.visibility = View.GONE
                    binding.statusButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.red))
                    // In that case the activity's notify button gets the "notify on available"
                    // text, a red tint, a bell icon and a DispatchingClickListener of type 2.
                    activity.getBinding().notifyButton.text = activity.getString(R.string.notify_on_available_product)
                    activity.getBinding().notifyButton.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.red_A_700))
                    activity.getBinding().notifyButton.setIconResource(R.drawable.ic_baseline_notifications_active_24)
                    activity.getBinding().notifyButton.setOnClickListener(DispatchingClickListener(activity, 2))
                }
            }

            3 -> {
                val activity = first as OrderHistoryActivity
                val binding = second as SimpleListBinding
                val orders = value as List<Product>
                val imageLoader = activity.get<ImageLoader>()
                val adapter = ProductHistoryAdapter(imageLoader, orders, activity)
                // binding.list is cast to RecyclerView, so the layout's list view must be one.
                val recyclerView = binding.list as RecyclerView
                recyclerView.adapter = adapter
                recyclerView.layoutManager = LinearLayoutManager(activity)
            }

            else -> {
                val binding = first as ProfileBinding
                val activity = second as UserDataActivity
                // A null profile leaves the form untouched.
                val userProfile = value as UserProfile?
                if (userProfile != null) {
                    // Each missing field is written as an empty string, so an earlier value in
                    // that input is cleared, not kept.
                    binding.nameInput.setText(userProfile.name ?: "")
                    binding.familyInput.setText(userProfile.famil ?: "")
                    binding.nationalCodeInput.setText(userProfile.codemelli ?: "")
                    binding.postalCodeInput.setText(userProfile.codeposti ?: "")
                    binding.accountNumberInput.setText(userProfile.shomarehhesab ?: "")
                    binding.emailInput.setText(userProfile.email ?: "")
                    binding.addressInput.setText(userProfile.address ?: "")
                    // Every non-null profile registers another ProfileDataObserver of type 21 on
                    // provinces, tied to the activity's lifecycle.
                    activity.getViewModel().provinces.observe(activity, ProfileDataObserver(activity, 21))
                    binding.provinceInput.setText(userProfile.ostan ?: "")
                    userProfile.ostanid
                    userProfile.ostanid
                    activity.getViewModel()
                    // The cities UserInfoLoadObserver loads for the profile's province reach the city list.
                    activity.updateUi()
                    binding.cityInput.setText(userProfile.city ?: "")
                }
            }
        }
    }
}
