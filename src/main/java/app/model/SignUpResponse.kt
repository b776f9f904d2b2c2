/*
 * Sign-up reply with a message, a result code, and a nullable userid that may be absent.
 */
package app.model

data class SignUpResponse(val Message: String,
                          val ResCode: String,
                          val userid: String?)
