package entity

/**
 * A partner (external entity) that a patient signs up through, as the sign-up source
 * (ContactSource.ExternalEntitySource) shows it: its id, code name, the name shown for it, and
 * where its users get help, and what its sign-up asks for.
 */
data class ExternalEntityDetails(
    val id: Int,
    val codename: String,
    val commercialName: String,
    val supportUrl: String?,
    val supportEmail: String,
    val signUpSteps: List<String>,
    val signUpActions: List<ExternalEntitySignUpAction>,
    val restrictedToCountries: List<String>
) {

    /** One action of the entity's sign-up: what it does, the text shown for it, its code name. */
    data class ExternalEntitySignUpAction(
        val action: String,
        val text: String,
        val codename: String
    )
}
