/*
 * Wraps a list of Category values under the single property catogorys.
 */
package app.model

data class CategoryResponse(
    val catogorys: List<Category>
)
