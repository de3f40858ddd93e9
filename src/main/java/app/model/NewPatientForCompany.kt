/*
 * Carries the sign-up data for a new patient linked to a company by its numeric id; the
 * administrative division and phone number may be null.
 */
package app.model

import co.torravel.mivemex.enums.Gender
import java.time.LocalDate
import language.AppointmentLanguage

data class NewPatientForCompany(
    val email: String,
    val companyId: Int,
    val gender: Gender,
    val password: String,
    val birthdate: LocalDate,
    val appointmentLanguage: AppointmentLanguage,
    val countryAlpha2Code: String,
    val administrativeDivision: String?,
    val phoneNumber: String?,
    val name: String,
)
