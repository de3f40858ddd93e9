package app.subscription.model

/**
 * A validated subscription code: what it is for and whether it can still be used.
 */
data class SubscriptionCode(
    val type: String,
    val usable: Boolean,
    val externalEntityId: Int? = null,
    val patientId: Long? = null,
    val companyId: Int? = null,
    val externalId: String? = null,
    val countryCode: String? = null,
)
