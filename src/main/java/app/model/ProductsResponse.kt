/*
 * Wraps a list of Product values in one response object.
 */
package app.model

data class ProductsResponse(
    val products: List<Product>
)
