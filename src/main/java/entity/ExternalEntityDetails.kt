package entity

/**
 * A partner (external entity) that a patient signs up through, as the sign-up source
 * (ContactSource.ExternalEntitySource) shows it: its id, code name, the name shown for it, and
 * where its users get help.
 */
data class ExternalEntityDetails(
    val id: Int,
    val codename: String,
    val commercialName: String,
    val supportUrl: String?,
    val supportEmail: String
)
