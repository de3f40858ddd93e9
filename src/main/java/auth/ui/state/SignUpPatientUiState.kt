/*
 * Immutable screen state for a multi-step patient sign-up flow, with one nested state per step
 * plus the credentials and the one-shot events. Steps whose data must load first are sealed types
 * that start in an empty Starting object and move to a Success class holding the lists and the
 * selection. Simpler steps are plain data classes whose defaults give an empty form. Updates are
 * made by copying, since every property is a val.
 */
package auth.ui.state

import androidx.compose.ui.text.input.TextFieldValue
import co.torravel.mivemex.common.ui.text.UiText
import co.torravel.mivemex.enums.Gender
import co.torravel.mivemex.enums.UnitOfMeasurement
import discovery.BrandDiscoverySourceItem
import app.ui.event.ConsumableEvent
import app.ui.event.ConsumedEvent
import profile.input.ContactSource
import profile.input.MeasurementInput
import auth.ui.state.ReferralFieldState.EmailStateCredentials
import auth.ui.state.ReferralFieldState.PasswordStateCredentials
import auth.ui.state.ReferralFieldState.PhoneNumberTextFieldState
import app.navigation.events2.NavigationEvent
import app.navigation.events2.TextMessage
import java.time.LocalDate

/**
 * Both events default to ConsumedEvent, so a fresh state triggers no navigation and no error
 * message until a new event is copied in. The welcome step alone starts loading.
 */
data class SignUpPatientUiState(
    val patientSource: ContactSource? = null,
    val welcomeUiState: WelcomeUiState = WelcomeUiState(isLoading = true),
    val supportEmail: String = "help@support.example",
    val supportUrlAvailable: Boolean = true,
    val nameUiState: NameUiState = NameUiState(),
    val genderUiState: GenderUiState = GenderUiState(),
    val objectivesUiState: ObjectivesUiState = ObjectivesUiState.Starting,
    val bodyMeasurementsUiState: BodyMeasurementsUiState = BodyMeasurementsUiState(),
    val mainConcernUiState: MainConcernUiState = MainConcernUiState.Starting,
    val restrictionsAndDiseasesUiState: RestrictionsAndDiseasesUiState = RestrictionsAndDiseasesUiState.Starting,
    val patientHealthConditionsUiState: PatientHealthConditionsUiState = PatientHealthConditionsUiState.Starting,
    val countryAndAppointmentLanguageUiState: CountryAndAppointmentLanguageUiState = CountryAndAppointmentLanguageUiState(),
    val birthdateUiState: BirthdateUiState = BirthdateUiState(),
    val companyUiState: CompanyUiState = CompanyUiState(),
    val credentials: CredentialsUiState = CredentialsUiState(),
    val processNavigationEvent: ConsumableEvent<NavigationEvent> = ConsumedEvent(),
    val processErrorEvent: ConsumableEvent<TextMessage> = ConsumedEvent()
) {
    data class WelcomeUiState(
        val isLoading: Boolean = true
    )

    /**
     * Both the chosen discovery source and the referral code state stay null until set, while the
     * list of sources starts empty.
     */
    data class NameUiState(
        val isLoading: Boolean = false,
        val textFieldValue: TextFieldValue = TextFieldValue(""),
        val selectedBrandDiscoverySource: BrandDiscoverySourceState? = null,
        val brandDiscoverySources: List<BrandDiscoverySourceItem> = emptyList(),
        val referralCodeUiState: ReferralCodeUiState? = null
    )

    data class GenderUiState(val gender: Gender? = null)

    /**
     * Starting carries no data, so screens can tell a not-yet-loaded step from a loaded one with
     * no goals. Success holds the goal list and the one chosen goal.
     */
    sealed class ObjectivesUiState {
        data object Starting : ObjectivesUiState()
        data class Success(
            val goals: List<ExpertiseGoalState.Goal> = emptyList(),
            val selectedGoal: ExpertiseGoalState? = null
        ) : ObjectivesUiState()
    }

    /**
     * Height carries its own unit through the MeasurementInput variant, starting as empty
     * centimetre input. Both weight fields share the single unit field, which defaults to
     * kilograms.
     */
    data class BodyMeasurementsUiState(
        val heightTextFieldValue: MeasurementInput = MeasurementInput.CentimeterInput(TextFieldValue("")),
        val weightTextFieldValue: TextFieldValue = TextFieldValue(""),
        val weightGoalTextFieldValue: TextFieldValue = TextFieldValue(""),
        val selectedWeightUnitOfMeasurement: UnitOfMeasurement = UnitOfMeasurement.KILOGRAM
    )

    sealed class MainConcernUiState {
        data object Starting : MainConcernUiState()

        /**
         * Only one expertise can be selected here, while the categories and expertises are the
         * choices offered.
         */
        data class Success(
            val expertiseCategories: List<CustomExpertiseCategory> = emptyList(),
            val selectedExpertise: ExpertiseInputState? = null,
            val expertises: List<ExpertiseInputState.Expertise> = emptyList()
        ) : MainConcernUiState()
    }

    sealed class RestrictionsAndDiseasesUiState {
        data object Starting : RestrictionsAndDiseasesUiState()

        /**
         * Unlike the main concern step, selections are a list, so several expertises can be picked
         * at once.
         */
        data class Success(
            val selectedExpertises: List<ExpertiseInputState> = emptyList(),
            val expertises: List<ExpertiseInputState.Expertise> = emptyList()
        ) : RestrictionsAndDiseasesUiState()
    }

    sealed class PatientHealthConditionsUiState {
        data object Starting : PatientHealthConditionsUiState()

        data class Success(
            val selectedExpertises: List<ExpertiseInputState> = emptyList(),
            val expertises: List<ExpertiseInputState.Expertise> = emptyList()
        ) : PatientHealthConditionsUiState()
    }

    /**
     * isStarting begins true and isLoading false, so the first fill and later loads are tracked
     * apart. Country is chosen by its alpha-2 code and language by numeric id, both null until
     * picked.
     */
    data class CountryAndAppointmentLanguageUiState(
        val isStarting: Boolean = true,
        val countries: List<CountryUiState> = emptyList(),
        val selectedCountryAlpha2Code: String? = null,
        val languages: List<LanguageUiState> = emptyList(),
        val selectedLanguageId: Int? = null,
        val administrativeDivisionUiState: AdministrativeDivisionsUiState? = null,
        val isLoading: Boolean = false
    ) {
        /**
         * The divisions list has no default, so this state must be built with its options. The
         * selection is a plain string, null until chosen.
         */
        data class AdministrativeDivisionsUiState(
            val administrativeDivisions: List<AdministrativeDivisionUiState>,
            val selectedAdministrativeDivision: String? = null
        )
    }

    data class BirthdateUiState(
        val birthdate: LocalDate? = null
    )

    data class CompanyUiState(
        val companyTextFieldValue: TextFieldValue = TextFieldValue(""),
        val selectedDepartment: DepartmentInfoState? = null,
        val departments: List<CompanyDepartmentInfo> = emptyList()
    ) {
        /**
         * Keeps a display name string next to each department, so it is stored rather than worked
         * out again on each read.
         */
        data class CompanyDepartmentInfo(
            val department: CompanyDepartment,
            val cachedDisplayName: String
        )
    }

    /**
     * Email editing is off by default. A null requiresCollaboratorVerification means there is no
     * verification text to show.
     */
    data class CredentialsUiState(
        val email: EmailStateCredentials = EmailStateCredentials(),
        val canEditEmail: Boolean = false,
        val phoneNumber: PhoneNumberTextFieldState = PhoneNumberTextFieldState(),
        val password: PasswordStateCredentials = PasswordStateCredentials(),
        val submitting: Boolean = false,
        val requiresCollaboratorVerification: RequiresCollaboratorVerification? = null
    ) {
        data class RequiresCollaboratorVerification(val collaboratorVerificationText: UiText)
    }
}
