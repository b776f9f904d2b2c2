/*
 * Pairs a description string with a title, both properties keeping their capitalised names.
 */
package app.model

data class MelrivanDescResponse(
    val Desc: String,
    val Title: String
)
