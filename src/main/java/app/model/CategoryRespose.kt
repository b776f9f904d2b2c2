package app.model

/**
 * Only the top level is listed here. Nested categories live in each Category's childrens.
 */
data class CategoryRespose(
    val catogorys: List<Category>
)
