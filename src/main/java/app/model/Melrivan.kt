/*
 * Holds one item's id, image, title and integer quantity with its measuring unit.
 */
package app.model

data class Melrivan(
    val id: Int,
    val image: String,
    val measuringunit: String,
    val quantity: Int,
    val title: String
)
