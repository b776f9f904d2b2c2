/*
 * Holds eight string attributes whose property names are numeric keys, compared by value.
 */
package app.model

data class Attrs(
    val `152`: String,
    val `153`: String,
    val `154`: String,
    val `155`: String,
    val `200`: String,
    val `202`: String,
    val `203`: String,
    val `204`: String
)
