/*
 * Holds one brand search result with alias, link, image, title and integer priority.
 */
package app.model

data class SmallSearchBrand(
    val alias: String,
    val id: Int,
    val image: String,
    val link: String,
    val priority: Int,
    val title: String
)
