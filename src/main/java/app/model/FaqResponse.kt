/*
 * Container that holds a list of Faq entries in its faq property.
 */
package app.model

data class FaqResponse(val faq: List<Faq>)
