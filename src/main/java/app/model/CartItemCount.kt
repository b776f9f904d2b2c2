/*
 * Holds a single item count that can be changed in place.
 */
package app.model

data class CartItemCount(
    var count:Int
)
