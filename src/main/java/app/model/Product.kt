package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A product as the lists, the basket and the detail screen read it (the list rows of search.jsp,
 * getBasketUser.jsp and the like). The first 29 fields are in the order CartViewModel passes them;
 * the defaulted ones after them are set only on the app side.
 */
data class Product(
    val discounts: Double?,
    val id: String,
    val image: String?,
    val price: String?,
    val remaining: Double?,
    val superi: Boolean?,
    val adviceproduct: Boolean?,
    val title: String?,
    val vote: Double,
    val count: Int?,
    val discount: String?,
    val aslprice: String?,
    val salesprice: String?,
    val isSelected: Boolean,
    val isInFav: Boolean?,
    val typemarket: String?,
    val marketregulation: Boolean,
    val master: Boolean,
    val melrivan: Boolean,
    val homeRow: Boolean?,
    val maximuncustomer: Int?,
    val maximunquantity: Int?,
    val new_stock: String?,
    val perv_price: String?,
    val new_price: String?,
    val perv_dis: String?,
    val new_dis: String?,
    val new_majorshopping_price: String?,
    val perv_majorshopping_price: String?,
    val stock: Double? = null,
    val isProgress: Boolean = false,
    val id_master: String? = null,
    val showDialog: Boolean = false,
    val tag: String? = null,
    val locked: Boolean = false,
    val special: String? = null
) : Parcelable {
    /** Set while a basket change for this row is under way; not part of equals. */
    var progressBarChangeCount: Boolean = false

    /** This product with another count (Java has no named copy). */
    fun withCount(count: Int?) = copy(count = count)

    override fun describeContents() = 0

    /** Every field goes through writeValue, in constructor order, so nulls survive the trip. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        listOf<Any?>(
            discounts, id, image, price, remaining, superi, adviceproduct, title, vote, count,
            discount, aslprice, salesprice, isSelected, isInFav, typemarket, marketregulation,
            master, melrivan, homeRow, maximuncustomer, maximunquantity, new_stock, perv_price,
            new_price, perv_dis, new_dis, new_majorshopping_price, perv_majorshopping_price,
            stock, isProgress, id_master, showDialog, tag, locked, special, progressBarChangeCount
        ).forEach { out.writeValue(it) }
    }

    class ProductCreator : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            val v = Array(37) { parcel.readValue(Product::class.java.classLoader) }
            return Product(
                v[0] as Double?, v[1] as String, v[2] as String?, v[3] as String?, v[4] as Double?,
                v[5] as Boolean?, v[6] as Boolean?, v[7] as String?, v[8] as Double, v[9] as Int?,
                v[10] as String?, v[11] as String?, v[12] as String?, v[13] as Boolean, v[14] as Boolean?,
                v[15] as String?, v[16] as Boolean, v[17] as Boolean, v[18] as Boolean, v[19] as Boolean?,
                v[20] as Int?, v[21] as Int?, v[22] as String?, v[23] as String?, v[24] as String?,
                v[25] as String?, v[26] as String?, v[27] as String?, v[28] as String?,
                v[29] as Double?, v[30] as Boolean, v[31] as String?, v[32] as Boolean, v[33] as String?,
                v[34] as Boolean, v[35] as String?
            ).also { it.progressBarChangeCount = v[36] as Boolean }
        }

        override fun newArray(size: Int) = arrayOfNulls<Product?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = ProductCreator()
    }
}
