/*
 * Wraps a list of Ostan entries in the single property ostan.
 */
package app.model

data class OstanResponse(val ostan:List<Ostan>)
