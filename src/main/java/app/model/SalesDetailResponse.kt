/*
 * Container that holds a list of SaleDetail items in its sales property.
 */
package app.model

data class SalesDetailResponse(val sales: List<SaleDetail>)
