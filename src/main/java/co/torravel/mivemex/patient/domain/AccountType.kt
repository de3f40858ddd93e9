package co.torravel.mivemex.patient.domain

/**
 * The restrictions on the information that a patient must give, from the patient's
 * required_patient_info_restrictions_id ([code]): none, or those of a medical-care plan.
 */
enum class AccountType(val code: Int) {
    NONE(0),
    MEDICAL_CARE(1),
}
