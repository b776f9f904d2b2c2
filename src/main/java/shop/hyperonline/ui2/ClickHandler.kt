/*
 * Routes taps from several screens through one click listener that casts its three constructor
 * values according to an integer kind. For delivery times, it moves the single selection flag
 * within the owning adapter's list, refreshes the changed rows and reports the choice. For a
 * product branch, it opens a product list. For a password reset, it checks the view model's fields
 * and then either resets or shows errors. Any other kind forwards a product tap. A separate
 * adapter shows delivery dates as text rows and tints the selected one.
 */
package shop.hyperonline.ui2

import android.content.Intent
import android.view.View
import dispatch.DeliveryTimeAdapter
import app.account.password.ResetPasswordFragment
import app.account.password.SignUpViewModel
import app.model.DeliverTime
import app.model.Favorite
import app.model.ProductFull
import app.favorite.ProductAdapter
import app.favorite.ProductAdapter.ViewHolder as ProductViewHolder
import app.ui.binding.PasswordViewModel
import com.royrodriguez.transitionbutton.TransitionButton
import shop.hyperonline.R
import shop.hyperonline.ui.home.detail.ProductDetailActivity
import shop.hyperonline.ui.productlist.ProductListActivity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.DeliverDate
import app.shop.ui.ProductDeliveryClickListener
import app.ui.binding.TextRowBinding

// kind: 0 delivery time, 1 product branch, 2 password reset, otherwise product click
class ClickHandler(val owner: Any?, val holder: Any?, val argument: Any?, val kind: Int) :
    View.OnClickListener {
    /**
     * Each branch returns when it finishes, so the last block runs only for kinds other than 0, 1
     * and 2; the casts throw ClassCastException if the values do not match the kind.
     */
    override fun onClick(view: View?) {
        if (kind == 0) {
            val vp = owner as DeliveryTimeAdapter
            val viewHolder = holder as DeliveryTimeAdapter.DeliveryTimeHolder
            val item = argument as DeliverTime
            if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return
            // Every selected row is cleared first, so only the tapped row stays selected; for
            // example, with row 2 selected, a tap on row 4 clears and refreshes row 2, then marks
            // row 4.
            for (i in vp.items.indices) {
                if (vp.items[i].isSelected) {
                    vp.items[i] = vp.items[i].copy(isSelected = false)
                    vp.notifyItemChanged(i)
                }
            }
            // A tap on a detached holder (adapterPosition -1) has already returned above, before
            // any row is changed or the listener is called.
            try {
                // Rows are replaced with copies rather than changed in place; any exception here
                // is printed, and the listener below is still called.
                vp.items[viewHolder.adapterPosition] =
                    vp.items[viewHolder.adapterPosition].copy(isSelected = true)
                vp.notifyItemChanged(viewHolder.adapterPosition)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The listener gets the item captured when the handler was built, together with the
            // holder's current position.
            vp.listener.onDeliveryTimeSelected(item, viewHolder.adapterPosition)
            return
        }

        if (kind == 1) {
            // The owner value only gates the branch: when it is null, the tap does nothing.
            val spinner = owner as String?
            val vp = holder as ProductDetailActivity
            val favorite = argument as ProductFull
            val text = spinner
            if (text != null) {
                val intent = Intent(vp, ProductListActivity::class.java)
                intent.putExtra("title", favorite.branch_name)
                // Only the text after the first "?" is sent as "path"; for example, "list?cat=5"
                // gives "cat=5", and a link without "?" adds no path extra.
                val parts = favorite.branch_link?.split("?")
                if (parts != null && parts.size > 1)
                    intent.putExtra("path", parts[1])
                vp.startActivity(intent)
            }
            return
        }

        if (kind == 2) {
            val spinner = owner as PasswordViewModel
            val vp = holder as SignUpViewModel
            val favorite = argument as ResetPasswordFragment
            // The animation starts before the checks; the failure branch stops it with a shake,
            // and the success branch leaves it running.
            spinner.changePasswordBtn.startAnimation()
            // Reset runs only when title is non-empty, title equals note, and cityTitle equals
            // tempPassword.
            if (vp.title.isNotEmpty() && vp.note == vp.title && vp.cityTitle == vp.tempPassword) {
                vp.resetPassword(vp.userId, vp.title)
            } else {
                // These checks are independent, so one tap can show several snackbars in turn.
                if (vp.title != vp.note)
                    favorite.showSnackbar(favorite.getString(R.string.error_password_rpeat_pass))
                if (vp.cityTitle != vp.tempPassword)
                    favorite.showSnackbar(favorite.getString(R.string.invalid_temp_password))
                if (vp.title.isEmpty())
                    favorite.showSnackbar(favorite.getString(R.string.invalid_password))
                if (vp.cityTitle.isEmpty())
                    favorite.showSnackbar(favorite.getString(R.string.add_temp_password))
                spinner.changePasswordBtn.stopAnimation(TransitionButton.StopAnimationStyle.SHAKE, null)
            }
            return
        }

        val spinner = owner as ProductAdapter
        val vp = holder as Favorite
        val viewHolder = argument as ProductViewHolder
        // The holder's adapter position is passed on as it is.
        spinner.listener.onProductClick(vp, viewHolder.adapterPosition)
    }
}

/**
 * Delivery dates, one row each; a tap selects one, clears the times chosen in [optionAdapter] and
 * tells [listener] (ProductDeliveryClickListener's date branch). No screen builds it yet. Kept in
 * this file, which is out of the build with it, until the shared click classes come in.
 */
class DeliveryDateAdapter(val deliverDates: MutableList<DeliverDate>, val listener: OnDeliverDateSelected) :
    RecyclerView.Adapter<DeliveryDateAdapter.DeliveryDateViewHolder>() {

    interface OnDeliverDateSelected {
        fun onDeliverDateSelected(date: DeliverDate, position: Int)
    }

    /** The times shown beside the dates, if any. */
    var optionAdapter: DeliveryTimeAdapter? = null

    class DeliveryDateViewHolder(val binding: TextRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DeliveryDateViewHolder(TextRowBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun getItemCount() = deliverDates.size

    /**
     * The background is set from isSelected on every bind, so a selection change shows only after
     * the row is notified. A new click listener is also attached each time the row is bound.
     */
    override fun onBindViewHolder(holder: DeliveryDateViewHolder, position: Int) {
        val date = deliverDates[position]
        holder.binding.title.text = date.date
        holder.binding.root.setBackgroundColor(if (date.isSelected) 0x332E7D32 else Color.TRANSPARENT)
        holder.binding.root.setOnClickListener(ProductDeliveryClickListener(this, holder, date, 1))
    }
}
