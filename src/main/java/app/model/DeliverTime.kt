package app.model

/**
 * Data class equality includes isSelected, so toggling it changes equals and hashCode.
 */
data class DeliverTime(
    val time: String,
    var isSelected: Boolean = false // Use `var` to allow modification
)
