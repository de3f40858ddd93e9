/*
 * Wraps a single string code in a data class.
 */
package app.model

data class PritaTor(
    val code: String,
)
