/*
 * Wraps a list of Brand values as a single immutable response object.
 */
package app.model

data class BrandsResponse(
    val brands: List<Brand>
)
