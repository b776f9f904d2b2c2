/*
 * Search product entry; marketregulation is a nullable, mutable Boolean that defaults to false.
 */
package app.model

data class SmallSearchProduct(
    val id: String,
    val image: String,
    val priority: Int,
    val title: String,
    var marketregulation:Boolean ?= false
)
