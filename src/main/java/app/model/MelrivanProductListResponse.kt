/*
 * Holds one product record as immutable values: text fields, yes-or-no flags, two integer limits,
 * a list of image strings and a nested list of Melrivan items; nothing here parses or checks them.
 */
package app.model

/**
 * As a data class it compares, hashes and copies by every constructor value, lists element by
 * element; no property is nullable, so each construction must supply all of them, and price and
 * stock stay strings, needing conversion before arithmetic.
 */
data class MelrivanProductListResponse(

	val Message: String,
	val ResCode: String,
	val advantage: String,
	val adviceproduct: Boolean,
	val adviceproducttext: String,
	val attrsstr: String,
	val branch_image: String,
	val branch_link: String,
	val branch_name: String,
	val catogory2_link: String,
	val catogory2_name: String,
	val catogory_link: String,
	val catogory_name: String,
	val disadvantage: String,
	val discounts: String,
	val exp: String,
	val melrivan: Boolean,
	val hamyaris: List<Melrivan>,
	val images: List<String>,
	val mabnamarket: String,
	val marketregulation: Boolean,
	val master: Boolean,
	val maximuncustomer: Int,
	val maximunquantity: Int,
	val price: String,
	val pro: String,
	val ratiomarket: String,
	val section_link: String,
	val section_name: String,
	val stock: String,
	val summary: String,
	val superi: Boolean,
	val telorancmarket: String,
	val text: String,
	val title: String,
	val typemarket: String,
	val validation: String,
	val vote: String
)
