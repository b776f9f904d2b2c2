/*
 * Holds one city as an id and a display title.
 */
package app.model

data class City(
    val id:String,
    val title:String
)
