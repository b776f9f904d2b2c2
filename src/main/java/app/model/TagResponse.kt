/*
 * Wraps a list of Tag values under the single property tags.
 */
package app.model

data class TagResponse(
    val tags: List<Tag>
)
