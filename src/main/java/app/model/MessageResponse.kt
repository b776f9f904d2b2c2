/*
 * Gson maps the JSON keys Message and ResCode onto these two string properties.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class MessageResponse(
    @SerializedName("Message") val message: String,
    @SerializedName("ResCode") val resCode: String
)
