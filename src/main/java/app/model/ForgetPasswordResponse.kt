package app.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key Message is read into message; copy() uses these exact parameter names.
 */
data class ForgetPasswordResponse(
    @SerializedName("Message") val message: String,
    val ResCode: String,
    val tmppass: String,
    val userid: Int
)
