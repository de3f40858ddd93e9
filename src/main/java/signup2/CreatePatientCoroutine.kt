/*
 * Runs one patient sign-up submit: it reads the answers from savedStateHandle and the view model,
 * shows per-field credential errors, and stops if any required value is missing or invalid. When
 * everything passes it builds the phone string and picks the creation call on the view model by
 * the kind of patientSource (external entity, company or family). Only after that call returns
 * does it clear submitting and queue a NavigationSignIn log-in event with the email, password,
 * company department and referral details. The submitting flag in viewModel.state is the state it
 * shares with the screen and with SignUpSubmitErrorHandler.
 */
package signup2

import android.util.Patterns
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.Gender
import co.torravel.mivemex.enums.MeasurementType
import co.torravel.mivemex.patientonboarding.data.model.Concern
import co.torravel.mivemex.patientonboarding.data.model.Department
import co.torravel.mivemex.patientonboarding.data.model.DiscoverySource
import co.torravel.mivemex.session.ui.event.NavigationSignIn
import auth.ui.state.ReferralFieldState.DisplayStatus
import auth.ui.state.ReferralFieldState.PasswordStateCredentials
import androidx.compose.ui.text.input.TextFieldValue
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import profile.input.ContactSource.CompanySource
import profile.input.ContactSource.ExternalEntitySource
import profile.input.ContactSource.FamilySource
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import app.ui.event.TriggeredEvent
import kotlinx.coroutines.flow.update

    /**
     * Holds no state of its own: every input is read from, and every result written to, the one
     * view model, so each invoke sees the values current at that moment.
     */
    class CreatePatientCoroutine(
        private val viewModel: SignUpPatientViewModel
    ) {
        suspend operator fun invoke() {
            // submitting is set first. It is cleared on the validation early return and after
            // navigation is queued. SignUpSubmitErrorHandler also clears it if a creation call throws
            // while that handler is in the context.
            viewModel.state.update {
                it.copy(
                    credentials = it.credentials.copy(
                        submitting = true
                    )
                )
            }

            val email = viewModel.savedStateHandle.get<String>("email")
            val password = viewModel.savedStateHandle.get<String>("password")
            // Non-numeric or missing text gives null, which later means no phone at all rather
            // than a failed check.
            val phoneNumber = viewModel.savedStateHandle.get<String>("national_phone_number")?.toLongOrNull()
            val countryCode = viewModel.countryCode
            val administrativeDivision =
                viewModel.savedStateHandle.get<String>("administrative_division")
            // Dialling prefix of the country whose code equals countryCode; no match or a
            // non-numeric phoneCode gives null, and so no phone.
            val phonePrefix = viewModel.countries.find { country ->
                country.country.code == countryCode
            }?.country?.phoneCode?.toIntOrNull()

            val phoneUtil = PhoneNumberUtil.getInstance()
            // Only built when both parts of the phone number are known
            val phoneNumberProto = if (phonePrefix != null && phoneNumber != null) {
                PhoneNumber().apply {
                    setNationalNumber(phoneNumber)
                    setCountryCode(phonePrefix)
                }
            } else {
                null
            }
            // A missing name becomes empty so the blank check below rejects it.
            val fullName = viewModel.savedStateHandle.get<String>("full_name") ?: ""
            val brandDiscoverySource =
                viewModel.savedStateHandle.get<DiscoverySource>("brand_discovery_source")
            // Normalised once here; the same lowercased, trimmed value goes to the external-entity
            // call and into the navigation event.
            val companyName =
                viewModel.savedStateHandle.get<String>("company_name")
                    ?.lowercase()
                    ?.trim()
            val companyDepartment =
                viewModel.savedStateHandle.get<Department>("company_department")

            val appointmentLanguage = viewModel.appointmentLanguage
            val birthdate = viewModel.savedStateHandle.get<Long>("birthdate")?.toLocalDate()
            val gender = viewModel.savedStateHandle.get<Gender>("gender")
            // With goal_id set, the objective is the name of the matching goal; if
            // objectivesAndExpertises is null or no goal has that id, it falls back to
            // goal_free_text. For example, goal_id 3 with goals only 1 and 2 gives the free text.
            val objective = if (viewModel.savedStateHandle.get<Int>("goal_id") != null) {
                viewModel.objectivesAndExpertises?.goals?.find { goal ->
                    goal.id == viewModel.savedStateHandle.get<Int>("goal_id")
                }?.name
                    ?: viewModel.savedStateHandle.get<String>("goal_free_text")
            } else {
                viewModel.savedStateHandle.get<String>("goal_free_text")
            }
            val mainConcern = viewModel.savedStateHandle.get<Concern>("main_concern")
            // Height comes from the view model and weights from saved state; each is converted
            // from the chosen display unit to the unit of its MeasurementType, and a missing value
            // stays null.
            val height = viewModel.height?.let {
                viewModel.lengthUnit.convert(it.toFloat(), MeasurementType.HEIGHT.unit)
            }
            val weight = viewModel.savedStateHandle.get<Float>("measurement_weight")?.let {
                viewModel.weightUnit.convert(it, MeasurementType.WEIGHT.unit)
            }
            val weightGoal =
                viewModel.savedStateHandle.get<Float>("measurement_weight_goal")?.let {
                    viewModel.weightUnit.convert(it, MeasurementType.WEIGHT.unit)
                }
            // Used only by the external-entity branch; the family branch takes the invitation code
            // from its FamilySource instead.
            val invitationCode = viewModel.savedStateHandle.get<String>("invitationCode")

            // Trimmed for the creation calls, while the navigation event below passes
            // viewModel.referralCode untrimmed.
            val referralCode = viewModel.referralCode?.trim()

            // Checks the fields held in UI state, not the saved-state values read above, and sets
            // or clears each error; it runs before the gate so errors show even when the submit
            // stops.
            viewModel.state.update {
                val emailDisplayStatus = if (it.credentials.email.isEmailValid()) {
                    DisplayStatus.None
                } else {
                    DisplayStatus.Error(R.string.sign_up_fragment_email_validation)
                }

                val passwordDisplayStatus  = when {
                    it.credentials.password.isPasswordValid() ->
                        DisplayStatus.None

                    else ->
                        DisplayStatus.Error(R.string.sign_up_fragment_invalid_password)
                }

                val phoneNumberDisplayStatus = when {
                    it.credentials.phoneNumber.isPhoneNumberValid() ->
                        DisplayStatus.None

                    else ->
                        DisplayStatus.Error(R.string.error_invalid_phone_number)
                }

                it.copy(
                    credentials = it.credentials.copy(
                        email = it.credentials.email.copy(
                            displayStatus = emailDisplayStatus
                        ),
                        password = it.credentials.password.copy(
                            displayStatus = passwordDisplayStatus
                        ),
                        phoneNumber = it.credentials.phoneNumber.copy(
                            displayStatus = phoneNumberDisplayStatus
                        ),
                    )
                )
            }

            // The gate reads the saved-state values. Because && binds tighter than ||, the phone
            // clause fails only when a number was built and is not valid, so an absent phone
            // passes. A birthdate after today also stops the submit, and a missing name, gender,
            // language or objective gives no field error here.
            if (email.isNullOrBlank() || !Patterns.EMAIL_ADDRESS.matcher(email).matches() ||
                password == null || !PasswordStateCredentials(TextFieldValue(password)).isPasswordValid() ||
                phoneNumberProto != null && !phoneUtil.isValidNumber(phoneNumberProto) ||
                fullName.isBlank() ||
                gender == null ||
                birthdate == null || !birthdate.isValidBirthDate() ||
                appointmentLanguage == null ||
                objective.isNullOrBlank()
            ) {
                viewModel.state.update {
                    it.copy(
                        credentials = it.credentials.copy(submitting = false)
                    )
                }
                return
            }

            // The leading empty string forces text joining instead of adding an Int to a Long:
            // prefix 33 and number 612345678 give "33612345678", with no plus sign.
            val phone = if (phonePrefix != null && phoneNumber != null) {
                "" + phonePrefix + phoneNumber
            } else {
                null
            }

            // The smart cast exposes each source's own id: partnerExternalId for external
            // entities, and companyId for company and family sources.
            when (val patientSource = viewModel.patientSource) {
                is ExternalEntitySource ->
                    viewModel.createExternalEntityPatient(
                        gender,
                        appointmentLanguage,
                        mainConcern,
                        companyDepartment,
                        brandDiscoverySource,
                        weight,
                        height,
                        weightGoal,
                        email,
                        patientSource.partnerExternalId,
                        password,
                        countryCode,
                        administrativeDivision,
                        phone,
                        fullName,
                        invitationCode,
                        referralCode,
                        objective,
                        companyName,
                        birthdate
                    )

                is CompanySource ->
                    viewModel.createPatientForCompany(
                        patientSource.companyId,
                        gender,
                        appointmentLanguage,
                        mainConcern,
                        brandDiscoverySource,
                        if (patientSource.isEnabled) {
                            // A disabled company source sends null, not false, for the opt-in
                            // flag.
                            true
                        } else {
                            null
                        },
                        weight,
                        height,
                        weightGoal,
                        email,
                        password,
                        countryCode,
                        administrativeDivision,
                        phone,
                        fullName,
                        objective,
                        birthdate
                    )

                is FamilySource ->
                    viewModel.createFamilyPatient(
                        patientSource.companyId,
                        gender,
                        appointmentLanguage,
                        mainConcern,
                        brandDiscoverySource,
                        weight,
                        height,
                        weightGoal,
                        email,
                        password,
                        countryCode,
                        administrativeDivision,
                        phone,
                        fullName,
                        objective,
                        patientSource.invitationCode,
                        birthdate
                    )
            }

            // Reached only when the creation call returned normally; a throw skips this, so no
            // navigation is queued. The department free text is sent only for Department.Other,
            // lowercased and trimmed, and referral_patient_id is the one NameOnNextIntentCoroutine
            // stored.
            viewModel.state.update {
                it.copy(
                    credentials = it.credentials.copy(submitting = false),
                    processNavigationEvent = TriggeredEvent(
                        NavigationSignIn(
                            NavigationSignIn.Args.LogIn(
                                email,
                                password,
                                NavigationSignIn.Args.LogIn.CompanyDepartmentEvent(
                                    companyName,
                                    companyDepartment?.code,
                                    (companyDepartment as? Department.Other)
                                        ?.text
                                        ?.lowercase()
                                        ?.trim(),
                                    viewModel.referralCode,
                                    viewModel.savedStateHandle
                                        .get<Long>("referral_patient_id"),
                                )
                            )
                        )
                    )
                )
            }
        }
    }

/** A date picker's day (milliseconds at its UTC midnight) as a date. */
private fun Long.toLocalDate(): LocalDate = Instant.ofEpochMilli(this).atZone(ZoneOffset.UTC).toLocalDate()

/** A birthdate that has already come. */
private fun LocalDate.isValidBirthDate(): Boolean = !isAfter(LocalDate.now())
