/*
 * Serves as a LiveData observer, an Rx Action and a dialog click listener for a target whose
 * concrete type depends on the method and the tag. onChanged and run switch on tag to cast target,
 * then either update a screen or clear a view model's loading flag, while onClick always treats
 * target as AppConstants. A tag that does not match the target's real type ends in
 * ClassCastException, and unlisted tags fall through to the else branch's type.
 */
package ui.callbacks

import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.m_2
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.password.AppConstants
import app.account.password.SignUpFragment
import app.account.password.SignUpViewModel
import io.reactivex.functions.Action
import app.checkout.CheckOutViewModel
import app.favorite.ProductAdapter
import app.feature.FeatureViewModel
import app.misc.MiscViewModel
import app.model.EmptyState
import app.model.MelrivanDescResponse
import app.model.PaidTypeResponse
import app.productdetail.handlers.ProductDetailClickDispatcher
import app.ui.binding.ItemCartBinding2
import dev.shreyaspatil.MaterialDialog.AbstractDialog as DialogManager
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface as DialogEvent
import network.ImageLoader
import org.koin.core.annotation.KoinInternalApi
import search.SearchViewModel
import shop.hyperonline.R
import app.model.Favorite
import shop.hyperonline.ui.cart.CartFragment
import shop.hyperonline.ui.cart.checkout.PaymentActivity
import shop.hyperonline.ui.cart.checkout.PaymentResultActivity
import shop.hyperonline.ui.productlist.ProductListActivity
import shop.hyperonline.ui.profile.faq.FAQActivity
import shop.hyperonline.ui.profile.fav.FavActivity

class TaggedCallback(
    val target: Any,
    val tag: Int,
) : Observer<Any?>,
    Action,
    DialogManager.OnClickListener {

    /**
     * Dismisses the dialog, then finishes the activity hosting the AppConstants fragment;
     * requireActivity throws IllegalStateException if the fragment is not attached.
     */
    override fun onClick(
        event: DialogEvent,
        item: Int,
    ) {
        with(target as AppConstants) {
            (event as DialogManager).dismiss()
            requireActivity().finish()
        }
    }

    @OptIn(KoinInternalApi::class)
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (tag) {
            // Tags 2, 12 and 13 pass the Boolean straight to their screen's showLoading.
            2 -> with(target as CartFragment) {
                showLoading(value as Boolean)
            }

            3 -> with(target as PaymentActivity) {
                // When only IPG payment is allowed, the other payment options are hidden; nothing
                // here makes them visible again.
                if ((value as PaidTypeResponse).onlyipgpay) {
                    binding.otherPaymentsLayout.visibility = View.GONE
                }
            }

            4 -> with(target as PaymentResultActivity) {
                binding.resultMessage.text = value as String
            }

            7 -> with(target as ItemCartBinding2) {
                val melrivan = value as MelrivanDescResponse
                title.text = melrivan.Title
                // The fromHtml overload with FROM_HTML_MODE_COMPACT exists from API 24 (N); older
                // releases use the single-argument form.
                val text: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(melrivan.Desc, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    Html.fromHtml(melrivan.Desc)
                }
                // toString drops the spans, so only the plain text of Desc is shown.
                desc.text = text.toString()
            }

            // Tag 9 toggles the empty-state layout, then sets its message and the visibility of
            // its call-to-action button; if no view tagged "empty_state" is found, only the toggle
            // takes effect.
            9 -> with(target as ProductListActivity) {
                val emptyState = value as EmptyState
                showEmptyState(emptyState.isShow, R.layout.view_empty_state)

                if (emptyState.isShow) {
                    val layout = contentRoot()?.findViewWithTag<View>("empty_state")
                    if (layout != null) {
                        layout.findViewById<TextView>(R.id.emptyStateMessageTv).text =
                            this.getString(emptyState.messageResId)

                        layout.findViewById<View>(R.id.emptyStateCtaBtn).visibility =
                            if (emptyState.isShowCallToActionButton) View.VISIBLE else View.GONE
                    }
                }
            }

            12 -> with(target as SignUpFragment) {
                showLoading(value as Boolean)
            }

            13 -> with(target as FAQActivity) {
                showLoading(value as Boolean)
            }

            else -> with(target as FavActivity) {
                // Any other tag treats value as the favourites list, shown vertically through a
                // ProductAdapter that is also stored on the activity; the cast to
                // MutableList<Favorite> is unchecked, so a wrong element type fails only when an
                // item is read.
                val list = value as List<*>
                val favBinding = binding
                val recycler = favBinding.listView as RecyclerView
                recycler.layoutManager = LinearLayoutManager(this)
                val imageLoader = m_2.B(this).getRootScope()
                    .get(ImageLoader::class, null, null) as ImageLoader
                adapter = ProductAdapter(
                    imageLoader,
                    list as MutableList<Favorite>,
                    this
                )
                recycler.adapter = adapter
                (favBinding.iconView as ImageView).setOnClickListener(
                    ProductDetailClickDispatcher(this, 8)
                )
            }
        }
    }

    /**
     * Runs as an Rx completion action and clears loading on the view model chosen by tag; any tag
     * other than 5, 6, 8 or 10 is treated as MiscViewModel.
     */
    override fun run() {
        when (tag) {
            5 -> with(target as CheckOutViewModel) {
                loading.value = false
            }

            6 -> with(target as FeatureViewModel) {
                loading.value = false
            }

            8 -> with(target as SearchViewModel) {
                loading.value = false
            }

            10 -> with(target as SignUpViewModel) {
                loading.value = false
            }

            else -> with(target as MiscViewModel) {
                loading.value = false
            }
        }
    }
}
