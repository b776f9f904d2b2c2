package app.model

/**
 * Holds two title/description pairs, Ok and Not, and all four strings are non-null.
 */
data class MarketRegulationDescResponse(
    val NotDESC: String,
    val NotTitle: String,
    val OkDesc: String,
    val OkTitle: String
)
