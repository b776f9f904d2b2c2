/*
 * Describes a category that can hold child categories of the same type, forming a tree; the two
 * mutable flags start false and, as constructor properties, count in equality.
 */
package app.model

data class Category(
    val catogory_link: String,
    val catogoryscount: String?,
    val id: Int,
    val image: String,
    val imageapp: String?,
    val summary: String,
    val title: String,
    var isSelected :Boolean=false,
    var isShowProgressbar :Boolean=false,
    var childrens: List<Category>? = null
)
