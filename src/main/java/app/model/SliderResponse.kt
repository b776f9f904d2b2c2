/*
 * Wraps a list of Slide values as a single immutable response object.
 */
package app.model

data class SliderResponse(
    val slides: List<Slide>
)
