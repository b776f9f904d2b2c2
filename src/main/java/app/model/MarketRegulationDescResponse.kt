package app.model

/**
 * Holds two title/description pairs, Ok and Not, and all four strings are non-null.
 */
data class MarketRegulationDescResponse(
    val NotDESC: String,
    val NotTitle: String,
    val OkDesc: String,
    val OkTitle: String
) {
    // camelCase names the market regulation screen reads (Kotlin-only: on the JVM getOkTitle()
    // etc. are already the JSON fields' getters).
    @get:JvmName("okTitleText") val okTitle get() = OkTitle
    @get:JvmName("okDescText") val okDesc get() = OkDesc
    @get:JvmName("notTitleText") val notTitle get() = NotTitle
    @get:JvmName("notDescText") val notDESC get() = NotDESC
}
