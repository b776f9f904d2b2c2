/*
 * Pairs an integer id with a title string as immutable data.
 */
package app.model

data class Ostan(val id:Int,val title:String)
