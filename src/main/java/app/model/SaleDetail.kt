/*
 * Plain data holder for one sale detail entry, in which only productId may be null.
 */
package app.model

data class SaleDetail(
    val id: String,
    val images: List<String>,
    val mablagh: String,
    val product: String,
    val productId: String?, // Allow nullable productId
    val quantity: String
)
