/*
 * Holds one category search result, with its id kept as a String, not Int.
 */
package app.model

data class SmallSearchCat(
    val id: String,
    val image: String,
    val link: String,
    val producttitle: String,
    val title: String
)
