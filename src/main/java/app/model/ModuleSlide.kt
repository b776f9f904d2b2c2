/*
 * Groups one slide's fields; every value except the integer id is kept as a String.
 */
package app.model

data class ModuleSlide(
    val id: Int,
    val image: String,
    val link: String,
    val position: String,
    val title: String
)
