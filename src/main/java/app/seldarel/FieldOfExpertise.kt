/*
 * Value record for one field of expertise; the category may be null.
 */
package app.seldarel

data class FieldOfExpertise(
    val id: Int,
    val codename: String,
    val name: String,
    val category: String?,
)
