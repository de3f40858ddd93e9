/*
 * Drives the sign-up-by-code screen: it holds the UI state, validates a code that is typed in or
 * passed through saved state, and turns the validation response into analytics calls and a
 * one-shot navigation or error event. On creation it loads the sign-up repository off the main
 * thread and clears the starting flag; a failure there navigates up and shows an error. Each
 * validation launches its own coroutine, whose exception handler shows either an inline
 * invalid-code message or a generic error event. The screen clears events through the consume
 * methods after handling them.
 */
package signup2

import analytics.events.StartOnboarding
import analytics.events.StartOnboardingPartner
import analytics.events.VisitNCFamilyInvitationLinkPage
import analytics.events2.AnalyticsTracker
import analytics.events2.MivemexAnalyticsUser
import analytics2.DeviceUuidProvider
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.di2.ServiceProvider
import app.events3.CodeEvent
import app.ui.event.ConsumedEvent
import app.ui.event.TriggeredEvent
import app.ui2.BaseViewModel
import auth.ui.state.SignUpWithCodeUiState
import co.torravel.mivemex.R
import app.navigation.events2.SignUpEvent
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.validatecode.data.exception.SubscriptionCodeException
import errors.ErrorMessages
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import referral.ReferralStorage
import signup.navigation.ConsumeEventsRef
import signup.SignUpRepository
import subscriptioncode.SubscriptionCodeManagerImpl

/**
 * savedStateHandle is read once, in init, for a prefilled code; it is not kept as a property.
 */
class SignUpWithCodeViewModel(
    private val mivemexAnalytics: AnalyticsTracker,
    private val codeValidationService: SubscriptionCodeManagerImpl,
    private val deviceIdProvider: DeviceUuidProvider,
    private val companyRepository: SignUpRepository,
    private val dispatcherProvider: ServiceProvider,
    private val referralPreferences: ReferralStorage,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Single source of UI state; every handler writes it through update, so changes from
     * concurrent coroutines are applied atomically.
     */
    internal val mutableUiState = MutableStateFlow(SignUpWithCodeUiState())
    /**
     * Read-only view exposed to the screen; Submit also reads the current text from it.
     */
    internal val uiState = mutableUiState.asStateFlow()

    init {
        // Init-time handler: any failure loading the repository both navigates back and raises an
        // error event, using the mapped message or the generic one when mapping returns null.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            if (exception is CancellationException) return@CoroutineExceptionHandler
            logUnexpectedError(exception)
            mutableUiState.update {
                it.copy(
                    processNavigationEvent = TriggeredEvent(value = SignUpEvent.NavigateUp),
                    processErrorEvent = TriggeredEvent(
                        value = SignUpWithCodeUiState.SignUpWithCodeErrorEvent(
                            uiText = ErrorMessages.toErrorMessage(exception) ?: ResourceString(
                                stringId = R.string.error_message_generic_error_message,
                            )
                        )
                    )
                )
            }
        }

        // Runs on the provider's secondary dispatcher. isStarting stays true until load returns,
        // and it stays true if load throws, because the update below is then skipped.
        viewModelScope.launch(dispatcherProvider.getSecondary() + exceptionHandler) {
            companyRepository.load()
            mutableUiState.update { state ->
                state.copy(isStarting = false)
            }
        }

        // A code from saved state, for example " ABC12 ", is trimmed to "ABC12", shown in the text
        // field and validated at once with the processing flag already set. If trimming leaves an
        // empty string, validateCode clears the processing flag and the status without making a
        // request.
        savedStateHandle.get<String>("sign_up_code")?.trim()?.let { code ->
            mutableUiState.update { state ->
                state.copy(
                    textFieldValue = TextFieldValue(
                        text = code
                    ),
                    isProcessing = true
                )
            }
            validateCode(code)
        }
    }

    /** The screen's events: a typed code is kept; a submitted one is trimmed and validated. */
    fun onIntent(intent: CodeEvent) {
        // Edits only replace the text field value; nothing is validated until Submit.
        when (intent) {
            is CodeEvent.OnCodeChange -> mutableUiState.update { state ->
                state.copy(textFieldValue = intent.textFieldValue)
            }

            CodeEvent.Submit -> {
                // The processing flag is set before validation so the screen can show progress;
                // validateCode clears it on the branches that update state.
                mutableUiState.update { state -> state.copy(isProcessing = true) }
                validateCode(uiState.value.textFieldValue.text.trim())
            }
        }
    }

    /**
     * Clearing the error event is delegated to ConsumeEventsRef, which is built with this view
     * model and invoked.
     */
    fun onConsumedErrorEvent() = ConsumeEventsRef(this)()

    /**
     * Replaces the pending navigation event with a consumed one once the screen has acted on it.
     */
    fun onConsumedNavigationEvent() = mutableUiState.update { state ->
        state.copy(processNavigationEvent = ConsumedEvent())
    }

    /**
     * Validates an already trimmed code against the subscription-code service and routes by
     * response type. Both callers set isProcessing before calling.
     */
    fun validateCode(code: String) {
        // An empty code makes no request; it only stops processing and clears any status message.
        if (code.isEmpty()) {
            mutableUiState.update { state ->
                state.copy(
                    isProcessing = false,
                    displayStatus = SignUpWithCodeUiState.DisplayStatus.None,
                )
            }
            return
        }

        // An invalid code shows an inline message under the field. Any other failure is logged and
        // raised as an error event, with the generic message when ErrorMessages gives none.
        // Failures of requireNotNull or !! below also land in the else branch.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            if (exception is CancellationException) return@CoroutineExceptionHandler

            when (exception) {
                is SubscriptionCodeException.InvalidCodeException -> mutableUiState.update { state ->
                    state.copy(
                        isProcessing = false,
                        displayStatus = SignUpWithCodeUiState.DisplayStatus.Error(R.string.password_code_invalid)
                    )
                }
                else -> {
                    logUnexpectedError(exception)
                    mutableUiState.update { state ->
                        state.copy(
                            isProcessing = false,
                            processErrorEvent = TriggeredEvent(
                                value = SignUpWithCodeUiState.SignUpWithCodeErrorEvent(
                                    uiText = ErrorMessages.toErrorMessage(exception)
                                        ?: ResourceString(stringId = R.string.error_message_generic_error_message,)
                                )
                            )
                        )
                    }
                }
            }
        }

        viewModelScope.launch(dispatcherProvider.getSecondary() + exceptionHandler) {
            val response = codeValidationService.validateMivemexCareSubscriptionCode(code)
            // companyId is nullable and is required only on the family paths, where requireNotNull
            // throws if it is absent.
            val companyId: Int? = response.companyId
            // The type "family" is handled twice: observer setup and the visit event run before
            // the usable check, so they also run for an unusable family code.
            val isOldfamilyMechanism = response.type == "family"
            if (isOldfamilyMechanism) {
                val deviceUuid = deviceIdProvider.getDeviceUuid()
                // For family codes the analytics observer is keyed by the device UUID, with type
                // company.
                mivemexAnalytics.setObserver(
                    MivemexAnalyticsUser(
                        accountType = "none",
                        onboardingUser = MivemexAnalyticsUser.OnboardingUser(
                            id = deviceUuid,
                            email = null,
                            type = "company",
                            companyId = requireNotNull(companyId)
                        )
                    )
                )
                mivemexAnalytics.trackWithDefaults(VisitNCFamilyInvitationLinkPage(null))
            }
            when {
                // An unusable family code navigates to a family error screen; any other unusable
                // code shows an inline not-valid message and stays on this screen.
                !response.usable -> if (isOldfamilyMechanism) {
                    mutableUiState.update { state ->
                        state.copy(
                            isProcessing = false,
                            processNavigationEvent = TriggeredEvent(value = SignUpEvent.FamilyError)
                        )
                    }
                } else {
                    mutableUiState.update { state ->
                        state.copy(
                            isProcessing = false,
                            displayStatus = SignUpWithCodeUiState.DisplayStatus.Error(R.string.password_code_not_valid)
                        )
                    }
                }
                else -> {
                    // A usable response whose type matches none of these branches updates nothing,
                    // so isProcessing stays true.
                    when (response.type) {
                        "voucher" -> {

                            // Voucher codes identify the observer by device UUID and record the
                            // code itself as the voucher property; externalEntityId must be
                            // present for the navigation.
                            val deviceUuid = deviceIdProvider.getDeviceUuid()
                            mivemexAnalytics.setObserver(
                                MivemexAnalyticsUser(
                                    accountType = "none",
                                    onboardingUser = MivemexAnalyticsUser.OnboardingUser(
                                        id = deviceUuid,
                                        email = null,
                                        voucherEventProperty = code,
                                        type = "partner"
                                    )
                                )
                            )
                            mivemexAnalytics.trackWithDefaults(StartOnboardingPartner)
                            mutableUiState.update { state ->
                                state.copy(
                                    isProcessing = false,
                                    processNavigationEvent = TriggeredEvent(
                                        value = SignUpEvent.SignUpPatientVoucher(
                                            externalEntityId = requireNotNull(response.externalEntityId),
                                            invitationCode = code
                                        )
                                    ),
                                    displayStatus = SignUpWithCodeUiState.DisplayStatus.None
                                )
                            }
                        }
                        "integration" -> {
                            // Integration codes use the response's externalId as the observer id,
                            // and both externalEntityId and countryCode must be present for the
                            // navigation.
                            val externalId = response.externalId!!
                            mivemexAnalytics.setObserver(
                                MivemexAnalyticsUser(
                                    accountType = "none",
                                    onboardingUser = MivemexAnalyticsUser.OnboardingUser(
                                        id = externalId,
                                        email = null,
                                        type = "partner"
                                    )
                                )
                            )
                            mivemexAnalytics.trackWithDefaults(StartOnboardingPartner)
                            mutableUiState.update { state ->
                                state.copy(
                                    isProcessing = false,
                                    processNavigationEvent = TriggeredEvent(
                                        value = SignUpEvent.SignUpPatientIntegration(
                                            externalEntityId = requireNotNull(response.externalEntityId),
                                            externalId = externalId,
                                            countryCode = requireNotNull(response.countryCode)
                                        )
                                    ),
                                    displayStatus = SignUpWithCodeUiState.DisplayStatus.None
                                )
                            }
                        }
                        "referral" -> {
                            // Referral codes set no analytics observer and track no event; the
                            // response's externalEntityId must be present.
                            val localCompanyId = response.externalEntityId!!
                            // The code is stored in referral storage before the navigation event
                            // is raised.
                            referralPreferences.savePritaTor(code)
                            mutableUiState.update { state ->
                                state.copy(
                                    isProcessing = false,
                                    processNavigationEvent = TriggeredEvent(
                                        value = SignUpEvent.SignUpPartner(
                                            externalEntityId = localCompanyId,
                                            referralCode = code
                                        )
                                    ),
                                    displayStatus = SignUpWithCodeUiState.DisplayStatus.None
                                )
                            }
                        }

                        "family" -> {
                            // Family codes reach this point only when usable. The observer was
                            // already set above, so only the onboarding start event is tracked
                            // before navigating with the company id.
                            mivemexAnalytics.trackWithDefaults(StartOnboarding)
                            mutableUiState.update { state ->
                                state.copy(
                                    isProcessing = false,
                                    processNavigationEvent = TriggeredEvent(
                                        value = SignUpEvent.SignUpFamily(
                                            requireNotNull(companyId),
                                            invitationCode = code
                                        )
                                    ),
                                    displayStatus = SignUpWithCodeUiState.DisplayStatus.None
                                )
                            }
                        }
                    }
                }
            }
        }
    }

}
