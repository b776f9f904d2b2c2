/*
 * Holds a result code string and the boolean flag onlyipgpay together.
 */
package app.model

data class PaidTypeResponse(val ResCode:String,val onlyipgpay:Boolean )
