/*
 * Holds a list of Time values as a single response object.
 */
package app.model

data class DeliverDateTimeResponse(
    val times: List<Time>
)
