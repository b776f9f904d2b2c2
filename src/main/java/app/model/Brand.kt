/*
 * Holds one brand's alias, link, integer id, image and title as immutable values.
 */
package app.model

data class Brand(
    val alias: String,
    val branch_link: String,
    val id: Int,
    val image: String,
    val title: String
)
