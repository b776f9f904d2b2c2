/*
 * Pairs a product id with the isAdd flag; data class equality compares both.
 */
package app.model

data class CartItemRow(
    val productId: String,
    val isAdd: Boolean
)
