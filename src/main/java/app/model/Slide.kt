/*
 * Pairs an image and link with a title and integer id for one slide.
 */
package app.model

data class Slide (
    val id: Int,
    val image: String,
    val link: String,
    val title: String
)
