/*
 * Product row whose only mutable field, isSelected, starts out false.
 */
package app.model

data class SelectableProduct(
    val id: String,
    val title: String,
    val price: String,
    val stock: String,
    var isSelected: Boolean = false
)
