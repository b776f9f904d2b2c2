package app.model

/**
 * Only Message is non-null; every other field may be absent.
 */
data class LoginResponse(
    val Message: String,
    val ResCode: String?,
    val link: String?,
    val userid: Int?,
    val username: String?,
    val name: String?,
    val step: String?
)
