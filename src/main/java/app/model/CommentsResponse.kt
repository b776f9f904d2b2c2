/*
 * Wraps a list of Comment values in the single property comments.
 */
package app.model

data class CommentsResponse(val comments:List<Comment>)
