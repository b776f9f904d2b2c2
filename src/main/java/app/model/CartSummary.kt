package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The basket's totals, made by CartViewModel and carried to checkout (extra "data2"). All amounts
 * are whole currency units: totalPrice before discounts, discount, shipping_cost, wallet_amount
 * (paid from a charge code) and payable_price; coupon (the charge code's amount, shown in its summary row) and
 * discountCode are shown when not 0.
 */
data class CartSummary(
    val totalPrice: Int,
    val shipping_cost: Int,
    val discount: Int,
    val wallet_amount: Int,
    val payable_price: Int,
    val discountCode: Int = 0
) : Parcelable {
    val coupon: Int get() = wallet_amount

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        intArrayOf(totalPrice, shipping_cost, discount, wallet_amount, payable_price, discountCode)
            .forEach { out.writeInt(it) }
    }

    class CartSummaryCreator : Parcelable.Creator<CartSummary> {
        override fun createFromParcel(parcel: Parcel) = CartSummary(
            parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
            parcel.readInt(), parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<CartSummary?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartSummary> = CartSummaryCreator()
    }
}
