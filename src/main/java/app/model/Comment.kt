/*
 * Holds one comment's counts, date, id, response, text, vote and name.
 */
package app.model

data class Comment(val accepptcount:Int, val date:String, val disaccepptcount:Int, val id:Int, val response:String, val text:String, val vote:Int, val name:String)
