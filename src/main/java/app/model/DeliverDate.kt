/*
 * Holds one date with its time slots, plus a mutable short form and selection flag.
 */
package app.model

data class DeliverDate(
    val date: String,
    var shortDate: String = "",
    val times: List<DeliverTime>,
    var isSelected: Boolean = false
)
