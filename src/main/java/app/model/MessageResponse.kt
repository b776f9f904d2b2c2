package app.model

/**
 * ResCode is a String, so compare it as text, not as a number.
 */
data class MessageResponse(
    val Message: String,
    val ResCode: String
)
