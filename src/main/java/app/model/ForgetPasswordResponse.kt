package app.model

/**
 * Mixed-case names are kept as written; copy() uses these exact parameter names.
 */
data class ForgetPasswordResponse(
    val Message: String,
    val ResCode: String,
    val tmppass: String,
    val userid: Int
)
