/*
 * Pairs a type id with whether that type was accepted.
 */
package app.consent

data class SelsaRo(
    val selsaRoTypeId: Int,
    val isAccepted: Boolean
)
