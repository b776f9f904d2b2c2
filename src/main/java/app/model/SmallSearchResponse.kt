/*
 * Groups search results by kind; hotsearch, popularsearch and tags are untyped lists of Any.
 */
package app.model

data class SmallSearchResponse(
    val brands: List<SmallSearchBrand>,
    val cats: List<SmallSearchCat>,
    val hotsearch: List<Any>,
    val popularsearch: List<Any>,
    val products: List<SmallSearchProduct>,
    val tags: List<Any>
)
