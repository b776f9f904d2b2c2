/*
 * One question-and-answer entry, holding its ask, answer and name strings.
 */
package app.model

data class Faq(val answer: String,
                val ask: String,
                val name: String)
