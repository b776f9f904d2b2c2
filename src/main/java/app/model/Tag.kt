/*
 * Tag data with six non-null String fields, including link, images and backgroundcolor.
 */
package app.model

data class Tag(
    val id: String,
    val link: String,
    val title: String,
    val sideimage: String,
    val bgimage: String,
    val backgroundcolor: String
)
