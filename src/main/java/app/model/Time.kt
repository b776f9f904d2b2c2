/*
 * Pairs a date string and a roze string with a list of time strings.
 */
package app.model

data class Time(
    val date: String,
    val roze: String,
    val time: List<String>
)
