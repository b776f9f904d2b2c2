/*
 * Holds one id with a name and a string value.
 */
package app.model

data class Custom(val id:Int,val name:String,val value:String)
