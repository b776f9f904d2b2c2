/*
 * Carries only an image string, unlike Slide, which adds id, link and title.
 */
package app.model

data class SliderItem(
    val image: String
)
