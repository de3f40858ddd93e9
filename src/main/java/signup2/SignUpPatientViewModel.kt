/*
 * Runs a multi-step patient sign-up by turning UI events into edits of one SignUpPatientUiState
 * held in a MutableStateFlow. formIntentToAction receives each event, and on a step's OnNext it
 * copies that step's answer into the SavedStateHandle and then raises a one-shot navigation event
 * for the next step. The init block first works out the patient's source from the route arguments,
 * and the load functions fill the country, language, goal and restriction lists when the screens
 * ask for them. On submit, CreatePatientCoroutine runs under SignUpSubmitErrorHandler, and the
 * create functions here build the request for the company, family or partner kind.
 */
package signup2

import analytics2.DeviceInfoProvider
import analytics2.DeviceUuidProvider
import app.externalentity.data.ExternalEntityLocalManager
import externalentity.sync.ExternalEntityCache
import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics3.BrandDiscoverySourceUserProperties
import app.di2.ServiceProvider
import app.events3.BirthdateEvent
import app.events3.BrandFormEvent
import app.events3.CompanyEvent
import app.events3.ExpertiseEvent
import app.events3.ExpertisesEvent
import app.events3.GenderEvent
import app.events3.GoalEvent
import app.events3.MeasurementEvent
import app.events3.OnboardingEvent
import app.events3.SelectionEvent
import app.events3.SignUpEvent
import app.model.Measurement
import app.model.NewPatientForCompany
import app.model.NewPatientForExternalEntity
import app.model.NutritionGoalsAndExpertises
import app.model.PritaTor
import app.navigation.events2.NavigationBirthdate
import app.navigation.events2.NavigationBodyMeasurements
import app.navigation.events2.NavigationCompanyEvent
import app.navigation.events2.NavigationCountryAndAppointmentLanguage
import app.navigation.events2.NavigationCredentialsEvent
import app.navigation.events2.NavigationEvent
import app.navigation.events2.NavigationPatientGender
import app.navigation.events2.NavigationPatientMainConcern
import app.navigation.events2.NavigationPatientName
import app.navigation.events2.NavigationPatientObjectives
import app.navigation.events2.NavigationRestrictionsAndDiseases
import app.onboarding.PatientOnboardingManagerImpl
import app.onboarding.createPatientFromExternalEntity
import app.onboarding.createPatientFromFamily
import app.onboarding.requestAvailableAppointmentLanguages
import app.ui.event.ConsumedEvent
import app.ui.event.TriggeredEvent
import app.ui2.BaseViewModel
import auth.ui.state.BrandDiscoverySourceState
import auth.ui.state.CompanyDepartment
import auth.ui.state.DepartmentInfoState
import auth.ui.state.ExpertiseGoalState
import auth.ui.state.ExpertiseInputState
import auth.ui.state.LanguageUiState
import auth.ui.state.CountryUiState
import auth.ui.state.SignUpPatientUiState
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.common.ui.text.UiText
import co.torravel.mivemex.enums.Gender
import co.torravel.mivemex.enums.MeasurementType
import co.torravel.mivemex.enums.UnitOfMeasurement
import co.torravel.mivemex.expertise.data.model.ExpertiseCategory
import co.torravel.mivemex.patientonboarding.data.model.Concern
import co.torravel.mivemex.patientonboarding.data.model.Department
import co.torravel.mivemex.patientonboarding.data.model.DiscoverySource
import com.google.i18n.phonenumbers.PhoneNumberUtil
import company.CompanyLocalManager
import errors.ErrorMessages
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import language.AppointmentLanguage
import profile.input.ContactSource
import profile.input.MeasurementInput
import welcome.WelcomeIntent

/**
 * The patient's sign-up steps (name, gender, birthdate, country and language, goal, concerns,
 * measurements, company, credentials), each kept in the saved state under the keys that
 * [CreatePatientCoroutine] reads, and the sign-up that sends them for the patient's source: a
 * company (companyId), a family invitation (companyId with invitationCode) or a partner
 * (externalEntityIdForSignUp with partnerExternalId).
 */
class SignUpPatientViewModel(
    internal val savedStateHandle: SavedStateHandle,
    internal val signUpUseCase: PatientOnboardingManagerImpl,
    internal val companyLocalManager: CompanyLocalManager,
    internal val deviceInfoProvider: DeviceInfoProvider,
    internal val dispatchers: ServiceProvider,
    internal val context: Context,
    internal val externalEntityCache: ExternalEntityCache,
    internal val externalEntityLocalManager: ExternalEntityLocalManager,
    internal val deviceUuidProvider: DeviceUuidProvider,
) : BaseViewModel() {

    /**
     * The single source of UI truth. Every change goes through update with copy, which retries its
     * lambda when another update wins the race, so lambdas must stay free of side effects. It is
     * internal because SignUpSubmitErrorHandler writes the error state into it.
     */
    internal val state = MutableStateFlow(SignUpPatientUiState())
    /**
     * Read-only view for the screens; only this class and its error handlers can change the value.
     */
    val stateHolder = state.asStateFlow()

    /**
     * Assigned once, by the init coroutine, after loadPatientSource returns. Reading it earlier
     * throws UninitializedPropertyAccessException, so loadAppointmentLanguages and
     * MeasurementEvent.OnNext both rely on init having finished.
     */
    internal lateinit var patientSource: ContactSource

    /** The countries offered, each with its dialling code (from the phone-number library). */
    internal var countries: List<CountryOption> = emptyList()

    /**
     * Stays null until loadObjectivesAndExpertises completes; until then
     * loadRestrictionsAndDiseases finds no expertises and offers an empty list.
     */
    internal var objectivesAndExpertises: NutritionGoalsAndExpertises? = null

    /**
     * Set only from the unit-change events. The defaults are centimetres and kilograms.
     */
    internal var lengthUnit: UnitOfMeasurement = UnitOfMeasurement.CENTIMETER
    internal var weightUnit: UnitOfMeasurement = UnitOfMeasurement.KILOGRAM

    /** The partner of the route's arguments; -1 (not given) is null. */
    internal val externalEntityIdForSignUp: Int?
        get() = savedStateHandle.get<Int>("externalEntityIdForSignUp")?.takeIf { it >= 0 }

    /** The company of the route's arguments; -1 (not given) is null. */
    internal val companyId: Int?
        get() = savedStateHandle.get<Int>("companyId")?.takeIf { it >= 0 }

    /**
     * Resolution order: the country saved by the country step, then "externalCountryCode", then
     * the device locale's region. For example, before the country step on a device set to en_US
     * this gives "US"; after choosing "ES" it gives "ES".
     */
    internal val countryCode: String
        get() = savedStateHandle.get<String>("country_code")
            ?: savedStateHandle.get<String>("externalCountryCode")
            ?: Locale.getDefault().country

    /**
     * Read from the live UI selection, not from saved state, so it is null until the user picks a
     * language.
     */
    internal val appointmentLanguage: AppointmentLanguage?
        get() = state.value.countryAndAppointmentLanguageUiState.selectedLanguageId?.let(AppointmentLanguage::fromId)

    /**
     * Read back from the float that MeasurementEvent.OnNext saved; it is null when no height was
     * typed or the text did not parse.
     */
    internal val height: Double?
        get() = savedStateHandle.get<Float>("measurement_height")?.toDouble()

    internal val referralCode: String?
        get() = savedStateHandle.get<String>("referral_code")

    /**
     * This launches under SignUpPatientErrorHandler, so an exception from loadPatientSource goes
     * to that handler instead of crashing. In that case the state update below never runs and the
     * welcome step keeps its loading state.
     */
    init {
        viewModelScope.launch(SignUpPatientErrorHandler(this)) {
            // Partner, company or family lookups may hit disk and the network, so this runs inside
            // the coroutine rather than directly in init.
            patientSource = loadPatientSource()
            // An email passed in by the route pre-fills the credentials step, and the same check
            // below makes the field read-only.
            savedStateHandle.get<String>("email")?.let { email ->
                state.update { it.copy(credentials = it.credentials.copy(email = it.credentials.email.copy(textFieldValue = TextFieldValue(email)))) }
            }
            // Publishes the source in a single update and lists every CompanyDepartment entry with
            // its name resolved through the context's string resources.
            state.update {
                it.copy(
                    patientSource = patientSource,
                    supportEmail = patientSource.helpEmail,
                    welcomeUiState = SignUpPatientUiState.WelcomeUiState(isLoading = false),
                    credentials = it.credentials.copy(canEditEmail = savedStateHandle.get<String>("email") == null),
                    companyUiState = it.companyUiState.copy(departments = CompanyDepartment.entries.map { department ->
                        SignUpPatientUiState.CompanyUiState.CompanyDepartmentInfo(department, context.getString(department.nameResId))
                    }),
                )
            }
        }
    }

    /**
     * The source that the route's arguments name: a partner (its entity refreshed from the server
     * first; without the partner's id for the patient, the device's analytics id stands for it),
     * else a company or, with an invitation code, a family.
     */
    private suspend fun loadPatientSource(): ContactSource {
        // The partner id takes precedence: when it is present, any companyId argument is ignored.
        val externalEntityId = externalEntityIdForSignUp
        if (externalEntityId != null) {
            // This may be absent; in that case the device UUID stands in, and the third
            // constructor argument records false.
            val partnerExternalId = savedStateHandle.get<String>("partnerExternalId")
            // Syncs the cache on the IO dispatcher before the local lookup, so a partner added on
            // the server can be found. If sync throws, the whole init fails.
            withContext(dispatchers.io()) { externalEntityCache.sync() }
            // requireNotNull throws IllegalArgumentException when the id is unknown even after the
            // sync.
            val externalEntity = requireNotNull(externalEntityLocalManager.getExternalEntity(externalEntityId))
            return ContactSource.ExternalEntitySource(partnerExternalId ?: deviceUuidProvider.getDeviceUuid(), externalEntity, partnerExternalId != null)
        }
        // With neither a partner nor a company id, sign-up cannot go on, and the exception ends
        // the init coroutine.
        val companyId = companyId ?: throw RuntimeException("User should not have access to the onboarding")
        // The lookup runs on IO; a missing company fails the same way as a missing partner.
        val company = requireNotNull(withContext(dispatchers.io()) { companyLocalManager.getCompanyById(companyId) })
        // The presence of an invitation code alone decides between the family and the plain
        // company source.
        val invitationCode = savedStateHandle.get<String>("invitationCode")
        return if (invitationCode == null) ContactSource.CompanySource(companyId, company)
        else ContactSource.FamilySource(companyId, company, invitationCode)
    }

    /**
     * Routes every onboarding event. Change events only edit the UI state, while OnNext events
     * persist the step into saved state and then navigate. Any event not listed falls through to
     * else and is ignored.
     */
    fun formIntentToAction(intent: OnboardingEvent) {
        when (intent) {
            // The welcome step goes straight to the name step.
            WelcomeIntent.NAVIGATE_TO_DETAIL -> navigate(NavigationPatientName)
            is BrandFormEvent.OnNameChange -> state.update { it.copy(nameUiState = it.nameUiState.copy(textFieldValue = intent.textFieldValue)) }
            is BrandFormEvent.OnBrandDiscoverySourceChange ->
                state.update { it.copy(nameUiState = it.nameUiState.copy(selectedBrandDiscoverySource = intent.brandDiscoverySource)) }
            is BrandFormEvent.OnReferralCodeChange -> state.update {
                // When referralCodeUiState is null, the safe call leaves it null, so referral
                // edits are dropped for sources that show no referral field.
                it.copy(nameUiState = it.nameUiState.copy(referralCodeUiState = it.nameUiState.referralCodeUiState?.copy(textFieldValue = intent.textFieldValue)))
            }
            // The name step's OnNext saves a trimmed name and maps the UI discovery choice to a
            // DiscoverySource.
            BrandFormEvent.OnNext -> {
                val name = state.value.nameUiState
                // The name is trimmed before saving, so "  Ana " is stored as "Ana".
                savedStateHandle["full_name"] = name.textFieldValue.text.trim()
                // The saved source carries the option's ordinal and code, and Other also carries
                // its trimmed free text. No choice stores null, which clears any earlier value.
                savedStateHandle["brand_discovery_source"] = when (val source = name.selectedBrandDiscoverySource) {
                    null -> null
                    is BrandDiscoverySourceState.FromList ->
                        DiscoverySource.FromList(source.brandDiscoverySource.ordinal, source.brandDiscoverySource.code)
                    is BrandDiscoverySourceState.Other ->
                        DiscoverySource.Other(source.brandDiscoverySource.ordinal, source.brandDiscoverySource.code, source.textFieldValue.text.trim())
                }
                // markSubmitted leads to the gender step.
                markSubmitted()
            }
            is GenderEvent.OnGenderChange -> state.update { it.copy(genderUiState = SignUpPatientUiState.GenderUiState(intent.gender)) }
            // The gender is saved from the UI state, not from the event, so the last
            // OnGenderChange wins.
            GenderEvent.OnNext -> {
                savedStateHandle["gender"] = state.value.genderUiState.gender
                navigate(NavigationBirthdate)
            }
            is BirthdateEvent.OnNext -> {
                // Stored as epoch milliseconds of midnight UTC, so the value does not depend on
                // the device zone; for example, 1990-01-01 becomes 631152000000.
                savedStateHandle["birthdate"] = intent.birthdate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
                // The chosen date is kept in the UI state so the picker shows it on return.
                state.update { it.copy(birthdateUiState = SignUpPatientUiState.BirthdateUiState(intent.birthdate)) }
                // The country and language step follows.
                navigate(NavigationCountryAndAppointmentLanguage)
            }
            is SelectionEvent.OnCountrySelected -> updateCountry { it.copy(selectedCountryAlpha2Code = intent.alpha2Code) }
            is SelectionEvent.OnLanguageSelected -> updateCountry { it.copy(selectedLanguageId = intent.languageId) }
            is SelectionEvent.OnAdministrativeDivisionSelected -> updateCountry {
                // A country without divisions has a null division state, and then the selection is
                // dropped.
                it.copy(administrativeDivisionUiState = it.administrativeDivisionUiState?.copy(selectedAdministrativeDivision = intent.code))
            }
            // Saves the country and division. Because countryCode reads the just-saved key, the
            // dial code lookup below already uses the new country.
            SelectionEvent.OnNext -> {
                // Reads the UI selection as it is when OnNext arrives.
                val selection = state.value.countryAndAppointmentLanguageUiState
                // Overwrites the external or locale fallback that countryCode used before.
                savedStateHandle["country_code"] = selection.selectedCountryAlpha2Code
                // Null when the country has no division list.
                savedStateHandle["administrative_division"] = selection.administrativeDivisionUiState?.selectedAdministrativeDivision
                // The credentials' phone field shows the chosen country's dialling code; the phone may stay blank.
                state.update {
                    // If loadCountries has not run, countries is empty and the dial code becomes
                    // null.
                    it.copy(credentials = it.credentials.copy(phoneNumber = it.credentials.phoneNumber.copy(
                        dialCode = countries.find { country -> country.country.code == countryCode }?.country?.phoneCode,
                        required = false)))
                }
                // The goal step follows.
                navigate(NavigationPatientObjectives)
            }
            is GoalEvent.OnObjectiveSelected -> state.update {
                // If the goals have not loaded yet, the selection goes into an empty Success
                // state, so the tap is kept.
                val objectives = it.objectivesUiState as? SignUpPatientUiState.ObjectivesUiState.Success
                    ?: SignUpPatientUiState.ObjectivesUiState.Success()
                // Only the selection changes; the loaded goals stay.
                it.copy(objectivesUiState = objectives.copy(selectedGoal = intent.selectedGoal))
            }
            GoalEvent.OnNext -> {
                // A listed goal saves its id under "goal_id", and a custom one saves its text
                // under "goal_free_text". With no choice, nothing is written and earlier values
                // stay.
                when (val goal = (state.value.objectivesUiState as? SignUpPatientUiState.ObjectivesUiState.Success)?.selectedGoal) {
                    is ExpertiseGoalState.Goal -> savedStateHandle["goal_id"] = goal.id
                    is ExpertiseGoalState.Custom -> savedStateHandle["goal_free_text"] = goal.value
                    // No goal chosen: the step can still advance.
                    null -> Unit
                }
                // The main concern step follows.
                navigate(NavigationPatientMainConcern)
            }
            is ExpertiseEvent.OnExpertiseSelected -> state.update {
                // Same fallback as the goal step: a selection made before loading still creates a
                // Success state.
                val concerns = it.mainConcernUiState as? SignUpPatientUiState.MainConcernUiState.Success
                    ?: SignUpPatientUiState.MainConcernUiState.Success()
                // This replaces the single selected expertise.
                it.copy(mainConcernUiState = concerns.copy(selectedExpertise = intent.selectedExpertise))
            }
            ExpertiseEvent.OnNext -> {
                // Only a listed expertise becomes Concern.Id. Custom, None or no selection saves
                // null, and loadRestrictionsAndDiseases then excludes nothing.
                savedStateHandle["main_concern"] =
                    ((state.value.mainConcernUiState as? SignUpPatientUiState.MainConcernUiState.Success)?.selectedExpertise)?.toConcern()
                // The restrictions step follows.
                navigate(NavigationRestrictionsAndDiseases)
            }
            is ExpertisesEvent.OnExpertiseSelected -> state.update {
                // The selection stays in the UI state, because buildSecondaryRestrictionItems
                // reads it there at submit.
                val restrictions = it.restrictionsAndDiseasesUiState as? SignUpPatientUiState.RestrictionsAndDiseasesUiState.Success
                    ?: SignUpPatientUiState.RestrictionsAndDiseasesUiState.Success()
                // The whole selected list is replaced, not merged.
                it.copy(restrictionsAndDiseasesUiState = restrictions.copy(selectedExpertises = intent.selectedExpertises))
            }
            // Nothing is saved here; the selection is read from the UI state at submit.
            ExpertisesEvent.OnNext -> navigate(NavigationBodyMeasurements)
            is MeasurementEvent.HeightInputEvent.Default -> state.update {
                // The height is always wrapped as centimetre input, whatever lengthUnit holds.
                it.copy(bodyMeasurementsUiState = it.bodyMeasurementsUiState.copy(
                    heightTextFieldValue = MeasurementInput.CentimeterInput(intent.heightTextFieldValue)))
            }
            is MeasurementEvent.OnWeightChanged -> state.update {
                // The raw text is kept and only parsed at OnNext.
                it.copy(bodyMeasurementsUiState = it.bodyMeasurementsUiState.copy(weightTextFieldValue = intent.weightTextFieldValue))
            }
            is MeasurementEvent.OnWeightGoalChanged -> state.update {
                // Same as weight: the text is parsed later.
                it.copy(bodyMeasurementsUiState = it.bodyMeasurementsUiState.copy(weightGoalTextFieldValue = intent.weightGoalTextFieldValue))
            }
            is MeasurementEvent.OnWeightUnitOfMeasurementChanged -> {
                // The unit is kept both in the field and in the UI state, so the screen shows the
                // selected unit.
                weightUnit = intent.selectedWeightUnitOfMeasurement
                state.update {
                    // The weight values typed so far are not converted here.
                    it.copy(bodyMeasurementsUiState = it.bodyMeasurementsUiState.copy(
                        selectedWeightUnitOfMeasurement = intent.selectedWeightUnitOfMeasurement))
                }
            }
            is MeasurementEvent.OnLengthUnitOfMeasurementChanged -> lengthUnit = intent.selectedLengthUnitOfMeasurement
            // Parses each number with toFloatOrNull, so text that does not parse saves null. For
            // example, "72.5" gives 72.5f, while "72,5" or "" gives null.
            MeasurementEvent.OnNext -> {
                // One snapshot, so all three values come from the same state.
                val measurements = state.value.bodyMeasurementsUiState
                // Only centimetre input gives a height; any other MeasurementInput saves null.
                savedStateHandle["measurement_height"] =
                    (measurements.heightTextFieldValue as? MeasurementInput.CentimeterInput)?.textFieldValue?.text?.toFloatOrNull()
                // The number is saved as typed, with no conversion for the selected unit.
                savedStateHandle["measurement_weight"] = measurements.weightTextFieldValue.text.toFloatOrNull()
                // The weight goal is parsed the same way as the weight.
                savedStateHandle["measurement_weight_goal"] = measurements.weightGoalTextFieldValue.text.toFloatOrNull()
                // Sources that allow a company go to the company step; the others skip straight to
                // credentials.
                navigate(if (patientSource.canEnterCompany) NavigationCompanyEvent else NavigationCredentialsEvent)
            }
            is CompanyEvent.OnCompanyChange -> state.update {
                // The raw text is kept; blank text is turned into null at OnNext.
                it.copy(companyUiState = it.companyUiState.copy(companyTextFieldValue = intent.textFieldValue))
            }
            is CompanyEvent.OnDepartmentSelected -> state.update {
                // The selection is kept as the UI's DepartmentInfoState until OnNext maps it.
                it.copy(companyUiState = it.companyUiState.copy(selectedDepartment = intent.department))
            }
            // The company step's OnNext saves the company name and department, then moves to
            // credentials.
            CompanyEvent.OnNext -> {
                // One snapshot of the company step.
                val company = state.value.companyUiState
                // A blank or whitespace-only name saves null.
                savedStateHandle["company_name"] = company.companyTextFieldValue.text.ifBlank { null }
                // Both kinds save the code and the lowercased display name; Other also keeps its
                // text, untrimmed.
                savedStateHandle["company_department"] = when (val department = company.selectedDepartment) {
                    is DepartmentInfoState.FromList ->
                        Department.FromList(department.departmentInfo.code, department.departmentInfo.name.lowercase())
                    is DepartmentInfoState.Other -> Department.Other(department.departmentInfo.code,
                        department.departmentInfo.name.lowercase(), department.textFieldValue.text)
                    // No department chosen: null clears the key.
                    null -> null
                }
                // Credentials is the last step before submit.
                navigate(NavigationCredentialsEvent)
            }
            is SignUpEvent.OnEmailChange -> {
                // Saved trimmed, while the field keeps what the user typed.
                savedStateHandle["email"] = intent.emailTextFieldValue.text.trim()
                // The field keeps its selection and cursor from the TextFieldValue.
                state.update { it.copy(credentials = it.credentials.copy(email = it.credentials.email.copy(textFieldValue = intent.emailTextFieldValue))) }
            }
            is SignUpEvent.OnPasswordChange -> {
                // The password is saved untrimmed, so spaces count.
                savedStateHandle["password"] = intent.passwordTextFieldValue.text
                // Only the text changes; the display status is left as it was.
                state.update { it.copy(credentials = it.credentials.copy(password = it.credentials.password.copy(textFieldValue = intent.passwordTextFieldValue))) }
            }
            is SignUpEvent.OnPhoneNumberChange -> {
                // Saved as the national number, trimmed; the dial code is kept apart in the UI
                // state.
                savedStateHandle["national_phone_number"] = intent.phoneNumberTextFieldValue.text.trim()
                // The dial code is looked up again on every keystroke, in case countries loaded
                // after the country step.
                state.update {
                    // The phone stays optional.
                    it.copy(credentials = it.credentials.copy(phoneNumber = it.credentials.phoneNumber.copy(
                        textFieldValue = intent.phoneNumberTextFieldValue,
                        dialCode = countries.find { country -> country.country.code == countryCode }?.country?.phoneCode,
                        required = false)))
                }
            }
            // Each submit starts a new coroutine. Any uncaught exception reaches
            // SignUpSubmitErrorHandler, which clears submitting and marks the matching field.
            SignUpEvent.OnSubmit -> viewModelScope.launch(SignUpSubmitErrorHandler(this)) { CreatePatientCoroutine(this@SignUpPatientViewModel)() }
            else -> Unit
        }
    }

    /**
     * Applies the change to the country and language sub-state inside one atomic update.
     */
    private fun updateCountry(
        change: (SignUpPatientUiState.CountryAndAppointmentLanguageUiState) -> SignUpPatientUiState.CountryAndAppointmentLanguageUiState,
    ) = state.update { it.copy(countryAndAppointmentLanguageUiState = change(it.countryAndAppointmentLanguageUiState)) }

    /** The name step is done: on to the gender. */
    internal fun markSubmitted() = navigate(NavigationPatientGender)

    /**
     * Publishes a one-shot event; the screen calls onConsumedNavigationEvent after handling it,
     * which swaps it for ConsumedEvent.
     */
    private fun navigate(event: NavigationEvent) = state.update { it.copy(processNavigationEvent = TriggeredEvent(event)) }

    /**
     * Marks the navigation as handled, so a later collection of the state does not act on it
     * again.
     */
    fun onConsumedNavigationEvent() = state.update { it.copy(processNavigationEvent = ConsumedEvent()) }

    /**
     * The same one-shot pattern for error messages raised by the submit handler.
     */
    fun onConsumedErrorEvent() = state.update { it.copy(processErrorEvent = ConsumedEvent()) }

    /** The country step's lists: the countries and the appointment languages. */
    fun loadCountryLanguage() {
        // Countries load at once, on the calling thread.
        loadCountries()
        // Languages come asynchronously from the server.
        loadAppointmentLanguages()
    }

    /** The countries offered, with their dialling codes. */
    fun loadCountries() {
        // Uses the phone-number library's region list as the country list.
        val phoneNumbers = PhoneNumberUtil.getInstance()
        // Each region code becomes an option with the name shown in the device's language and its
        // calling code as text; for example, "US" gives "1" and "ES" gives "34".
        countries = phoneNumbers.supportedRegions.map { region ->
            CountryOption(CountryOption.Country(region, Locale("", region).displayCountry, phoneNumbers.getCountryCodeForRegion(region).toString()))
        }.sortedBy { it.country.name }
        // This ends the starting state and passes only code and name to the UI; the dial codes
        // stay in countries.
        updateCountry { selection ->
            selection.copy(isStarting = false, countries = countries.map { CountryUiState(it.country.code, it.country.name) })
        }
    }

    /** The appointment languages offered for the patient's company or partner. */
    fun loadAppointmentLanguages() {
        // Runs under SignUpPatientErrorHandler, so a failed request does not crash.
        viewModelScope.launch(SignUpPatientErrorHandler(this)) {
            // Needs patientSource, so it must run after init has set it.
            val languages = signUpUseCase.requestAvailableAppointmentLanguages(
                (patientSource as? ContactSource.CompanySource)?.companyId
                    ?: (patientSource as? ContactSource.FamilySource)?.companyId,
                countryCode,
                (patientSource as? ContactSource.ExternalEntitySource)?.externalEntity?.id?.toString())
            // Fills the language list without changing the current choice.
            updateCountry { selection ->
                selection.copy(languages = languages.map {
                    // A server display name wins; otherwise the locale's language name is used.
                    LanguageUiState(it.language.id, it.displayName ?: it.language.locale.displayLanguage)
                })
            }
        }
    }

    /** The goals and expertises to choose from, for the patient's source (ObjectivesAndExpertisesLoader). */
    fun loadObjectivesAndExpertises() {
        // Loads both goal and concern lists off the main thread in one request.
        viewModelScope.launch(SignUpPatientErrorHandler(this)) {
            // The loader is invoked with no arguments and returns the goals and expertises.
            val loaded = ObjectivesAndExpertisesLoader()
            // Kept for loadRestrictionsAndDiseases, which filters these expertises later.
            objectivesAndExpertises = loaded
            // Both step states are set to Success in one update.
            state.update {
                it.copy(
                    objectivesUiState = SignUpPatientUiState.ObjectivesUiState.Success(
                        goals = loaded.goals.map { goal -> ExpertiseGoalState.Goal(goal.id, goal.expertiseCategories.toSet(), goal.name) }),
                    mainConcernUiState = SignUpPatientUiState.MainConcernUiState.Success(
                        expertises = loaded.expertises.map { expertise -> ExpertiseInputState.Expertise(expertise.id, expertise.name) }),
                )
            }
        }
    }

    /**
     * The restrictions and chronic diseases to choose from, of the expertises loaded for the goal step,
     * the main concern left out.
     */
    fun loadRestrictionsAndDiseases() {
        // Reads the concern that ExpertiseEvent.OnNext saved, so this must run after that step.
        val mainConcern = savedStateHandle.get<Concern>("main_concern")
        // Keeps only chronic disease and restriction expertises and drops the one chosen as the
        // main concern. For example, with main concern 7 and expertises 7 (Restriction), 8
        // (ChronicDisease) and 9 (another category), only 8 remains.
        val expertises = objectivesAndExpertises?.expertises.orEmpty().filter {
            (it.expertiseCategory == ExpertiseCategory.ChronicDisease || it.expertiseCategory == ExpertiseCategory.Restriction) &&
                !(mainConcern is Concern.Id && mainConcern.id == it.id)
        }
        // Replaces the list but keeps any earlier selection, so returning to this step does not
        // lose choices.
        state.update {
            it.copy(restrictionsAndDiseasesUiState = SignUpPatientUiState.RestrictionsAndDiseasesUiState.Success(
                selectedExpertises = (it.restrictionsAndDiseasesUiState as? SignUpPatientUiState.RestrictionsAndDiseasesUiState.Success)
                    ?.selectedExpertises.orEmpty(),
                expertises = expertises.map { expertise -> ExpertiseInputState.Expertise(expertise.id, expertise.name) }))
        }
    }

    /**
     * Known errors get their own message; any other throwable falls back to the generic string.
     */
    internal fun errorToUiText(throwable: Throwable): UiText =
        ErrorMessages.toErrorMessage(throwable) ?: ResourceString(stringId = R.string.error_message_generic_error_message)

    /** The restrictions and diseases chosen on their step, sent as secondary concerns. */
    internal fun buildSecondaryRestrictionItems(): List<Concern> =
        ((state.value.restrictionsAndDiseasesUiState as? SignUpPatientUiState.RestrictionsAndDiseasesUiState.Success)
            ?.selectedExpertises.orEmpty()).mapNotNull { it.toConcern() }

    /** The health conditions chosen on their step. */
    internal fun getExpertise(): List<Concern> =
        ((state.value.patientHealthConditionsUiState as? SignUpPatientUiState.PatientHealthConditionsUiState.Success)
            ?.selectedExpertises.orEmpty()).mapNotNull { it.toConcern() }

    /** Weight, height and weight goal as given, each in its measurement's storage unit. */
    internal fun buildMeasurements(concern: Concern?, weight: Double?, height: Double?, weightGoal: Double?): List<Measurement> =
        listOfNotNull(
            weight?.let { Measurement(MeasurementType.WEIGHT, it.toFloat(), false) },
            height?.let { Measurement(MeasurementType.HEIGHT, it.toFloat(), false) },
            weightGoal?.let { Measurement(MeasurementType.WEIGHT, it.toFloat(), true) },
        )

    /**
     * Only listed expertises have an id to send; custom and none entries are dropped by returning
     * null.
     */
    private fun ExpertiseInputState.toConcern(): Concern? = when (this) {
        is ExpertiseInputState.Expertise -> Concern.Id(id)
        is ExpertiseInputState.Custom -> null
        ExpertiseInputState.None -> null
    }

    /**
     * Widens the floats to doubles and runs CreateCompanyPatientCoroutine at once, returning its
     * result.
     */
    internal suspend fun createPatientForCompany(
        companyId: Int, gender: Gender, appointmentLanguage: AppointmentLanguage, mainConcern: Concern?,
        brandDiscoverySource: DiscoverySource?, collaboratorVerified: Boolean?, weight: Float?, height: Float?,
        weightGoal: Float?, email: String, password: String, countryCode: String, administrativeDivision: String?,
        phone: String?, fullName: String, objective: String, birthdate: LocalDate,
    ) = CreateCompanyPatientCoroutine(
        this, companyId, gender, appointmentLanguage, mainConcern, brandDiscoverySource, collaboratorVerified,
        weight?.toDouble(), height?.toDouble(), weightGoal?.toDouble(), email, password, countryCode,
        administrativeDivision, phone, fullName, objective, birthdate
    )()

    /**
     * Builds the family request: the email is trimmed again, and the secondary concerns are
     * restrictions plus health conditions.
     */
    internal suspend fun createFamilyPatient(
        companyId: Int, gender: Gender, appointmentLanguage: AppointmentLanguage, mainConcern: Concern?,
        brandDiscoverySource: DiscoverySource?, weight: Float?, height: Float?, weightGoal: Float?, email: String,
        password: String, countryCode: String, administrativeDivision: String?, phone: String?, fullName: String,
        objective: String, invitationCode: String, birthdate: LocalDate,
    ) = signUpUseCase.createPatientFromFamily(
        NewPatientForCompany(email.trim(), companyId, gender, password, birthdate, appointmentLanguage, countryCode,
            administrativeDivision, phone, fullName),
        objective, mainConcern, buildSecondaryRestrictionItems() + getExpertise(),
        buildMeasurements(mainConcern, weight?.toDouble(), height?.toDouble(), weightGoal?.toDouble()),
        deviceInfoProvider.buildDeviceInfo(APP_VERSION), brandDiscoverySource?.toUserProperties(), invitationCode
    )

    /**
     * Builds the partner request with the optional company name and department. The invitation
     * code is wrapped in Subscription and the referral code in PritaTor, and each is null when
     * absent.
     */
    internal suspend fun createExternalEntityPatient(
        gender: Gender, appointmentLanguage: AppointmentLanguage, mainConcern: Concern?, companyDepartment: Department?,
        brandDiscoverySource: DiscoverySource?, weight: Float?, height: Float?, weightGoal: Float?, email: String,
        partnerExternalId: String, password: String, countryCode: String, administrativeDivision: String?,
        phone: String?, fullName: String, invitationCode: String?, referralCode: String?, objective: String,
        companyName: String?, birthdate: LocalDate,
    ) = signUpUseCase.createPatientFromExternalEntity(
        companyName, companyDepartment,
        NewPatientForExternalEntity(email.trim(), partnerExternalId, gender, password, birthdate, appointmentLanguage,
            countryCode, administrativeDivision, phone, fullName),
        objective, mainConcern, buildSecondaryRestrictionItems() + getExpertise(),
        buildMeasurements(mainConcern, weight?.toDouble(), height?.toDouble(), weightGoal?.toDouble()),
        deviceInfoProvider.buildDeviceInfo(APP_VERSION), brandDiscoverySource?.toUserProperties(),
        invitationCode?.let { app.model.Subscription(it) }, referralCode?.let(::PritaTor)
    )

    /**
     * Only the Other kind carries free text; a list choice sends its code with null text.
     */
    internal fun DiscoverySource.toUserProperties() =
        BrandDiscoverySourceUserProperties(code, (this as? DiscoverySource.Other)?.text)

    /** A country with its dialling code. */
    data class CountryOption(val country: Country) {
        // code is the region code, name the localized country name, and phoneCode the calling code
        // as digits.
        data class Country(val code: String, val name: String, val phoneCode: String)
    }

    /**
     * The constant is internal and shared by both create functions.
     */
    companion object {
        /** The version the sign-up's device properties carry. */
        internal const val APP_VERSION = "2024.11.6"
    }
}
