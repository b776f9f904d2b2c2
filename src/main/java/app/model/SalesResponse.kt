/*
 * Container that holds a list of Sale items in its sales property.
 */
package app.model

data class SalesResponse(val sales: List<Sale>)
