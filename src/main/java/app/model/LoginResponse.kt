/*
 * Gson reads Message and ResCode from capitalized JSON keys; only message is declared non-null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("Message") val message: String,
    @SerializedName("ResCode") val resCode: String?,
    val link: String?,
    val userid: Int?,
    val username: String?,
    val name: String?,
    val step: String?
)
