package app.model

/**
 * Server response to an online payment request.
 *
 * @property Message Response message from the server
 * @property ResCode Response code
 * @property link Payment link
 * @property salesid Sale ID
 */
data class OnlinePaymentResponse(
    val Message: String,
    val ResCode: String,
    val link: String,
    val salesid: Int
)
