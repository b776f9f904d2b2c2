/*
 * Carries the full detail of one product, mostly as strings, together with a message and result
 * code.
 */
package app.model

/**
 * Only master and masters have defaults (false and null). Only adviceproduct, masters,
 * maximuncustomer and maximunquantity are nullable. Every other field must be given a non-null
 * value.
 */
data class ProductFull(
    val Message: String,
    val ResCode: String,
    val advantage: String,
    val attrsstr: String,
    val branch_image: String,
    val branch_link: String,
    val branch_name: String,
    val catogory_link: String,
    val catogory_name: String,
    val disadvantage: String,
    val discounts: String,
    val exp: String,
    val text: String,
    val images: List<String>,
    val majorshopping_count: String,
    val majorshopping_price: String,
    val price: String,
    val pro: String,
    val section_link: String,
    val section_name: String,
    val stock: String,
    val summary: String,
    val superi: Boolean,
    val title: String,
    val validation: String,
    val adviceproduct: Boolean?,
    val vote: String,
    val master: Boolean = false,
    val masters: List<SelectableProduct>? = null,
    val maximuncustomer: Int?,
    val maximunquantity: Int?
)
