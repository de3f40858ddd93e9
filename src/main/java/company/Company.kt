/*
 * Plain data for a company; only the id may be null.
 */
package company

data class Company(
    val id: Int?,
    val code: String,
    val name: String,
    val active: Boolean,
    val requiresCollaboratorVerification: Boolean
)
