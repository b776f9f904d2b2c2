/*
 * Holds a mutable list of Favorite records that callers may change in place.
 */
package app.model

data class FavResponse(
    val favorites: MutableList<Favorite>
)
