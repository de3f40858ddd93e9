/*
 * Sends a sign-up request that creates a patient tied to an external company. The request packs
 * the patient's details, onboarding answers and device properties together, and the code suspends
 * until the Rx call completes. An unprocessable-entity failure is parsed as JSON through
 * SignUpErrorTypeToken. Its error code is then mapped to a specific PatientSignUpException. Any
 * other RetrofitException is rethrown unchanged.
 */
package app.onboarding

import app.analytics3.BrandDiscoverySourceUserProperties
import app.analytics3.DeviceUserProperties
import app.model.Measurement
import app.model.NewPatientForCompany
import app.onboarding2.toConcernRequest
import app.onboarding2.toMeasurementRequest
import dateformat.formatDate
import co.torravel.mivemex.patientonboarding.data.exception.PatientSignUpException
import co.torravel.mivemex.patientonboarding.data.model.Concern
import co.torravel.mivemex.patientonboarding.data.network.OnboardingDataRequest
import co.torravel.mivemex.patientonboarding.data.network.PatientFromExternalCompanySignUpRequest
import co.torravel.mivemex.patientonboarding.data.network.PatientSignUpUnprocessableEntityResponse
import co.torravel.mivemex.patientonboarding.data.network.UserPropertiesRequest
import co.torravel.mivemex.util.restclient.RetrofitException
import com.google.gson.Gson
import kotlinx.coroutines.rx3.await

/**
 * Creates a new patient with the given data for the given company.
 *
 * @throws [PatientSignUpException]
 */
suspend fun PatientOnboardingManagerImpl.createPatientFromCompany(
    newPatient: NewPatientForCompany,
    onboardingId: String,
    concern: Concern?,
    concerns: List<Concern>,
    measurements: List<Measurement>,
    deviceDetails: DeviceUserProperties,
    brandDiscoverySource: BrandDiscoverySourceUserProperties?,
    isOptIn: Boolean?
) {
    // The onboarding id is sent as the main goal, and isOptIn is sent as the collaborator check,
    // which may be null. await suspends until the call finishes and rethrows any failure here, so
    // the catch below sees it.
    return try {
        // The mandatory brand discovery flag is always false here. A missing main concern or brand discovery source is
        // sent as null.
        patientOnboardingService.createPatientFromExternalCompany(
            PatientFromExternalCompanySignUpRequest(
                patient = PatientFromExternalCompanySignUpRequest.Patient(
                    companyId = newPatient.companyId,
                    email = newPatient.email,
                    name = newPatient.name,
                    country = newPatient.countryAlpha2Code,
                    administrativeDivision = newPatient.administrativeDivision,
                    birthdate = newPatient.birthdate.formatDate(),
                    genderId = newPatient.gender.code,
                    appointmentLanguageId = newPatient.appointmentLanguage.id,
                    password = newPatient.password,
                    phoneNumber = newPatient.phoneNumber
                ),
                onboardingData = OnboardingDataRequest(
                    mainGoal = onboardingId,
                    mainConcern = concern?.toConcernRequest(),
                    secondaryConcerns = concerns.map(Concern::toConcernRequest),
                    measurements = measurements.map(Measurement::toMeasurementRequest)
                ),
                userProperties = UserPropertiesRequest(
                    os = deviceDetails.os,
                    osVersion = deviceDetails.osVersion,
                    deviceVersion = deviceDetails.deviceVersion,
                    appVersion = deviceDetails.appVersion,
                    screenResolution = deviceDetails.screenResolution,
                    language = deviceDetails.language,
                    brandDiscoverySource = brandDiscoverySource?.brandDiscoverySource,
                    otherBrandDiscoverySource = brandDiscoverySource?.otherBrandDiscoverySource,
                    mandatoryBrandDiscoverySource = false
                ),
                companyCollaboratorVerified = isOptIn
            )
        ).await()
    } catch (exception: RetrofitException) {
        // Only unprocessable-entity responses carry an error code to map. Any other
        // RetrofitException skips this block and is rethrown as it is at the end.
        if (exception.isUnprocessableEntity()) {
            // The token keeps the generic response type available at runtime so Gson can build the
            // target class.
            val typeToken = SignUpErrorTypeToken()
            // Reads the raw error body and parses it into the response type, whose error field
            // holds the server's code.
            val errorResponse: PatientSignUpUnprocessableEntityResponse = Gson().fromJson(
                exception.response.errorBody()!!.string(),
                typeToken.type
            )
            // Each known code maps to its own exception, with the original passed along. For
            // example, "invalid_email" becomes InvalidEmailException, and an unknown code becomes
            // GenericException. The two subscription code errors take the original under a
            // different parameter name.
            throw when (errorResponse.error) {
                "invalid_phone_number" -> PatientSignUpException.InvalidPhoneNumberException(cause = exception)
                "email_already_registered" -> PatientSignUpException.EmailAlreadyRegisteredException(cause = exception)
                "invalid_email" -> PatientSignUpException.InvalidEmailException(cause = exception)
                "invalid_password" -> PatientSignUpException.InvalidPasswordException(cause = exception)
                "invalid_company" -> PatientSignUpException.InvalidCompanyException(cause = exception)
                "invalid_subscription_code" -> PatientSignUpException.InvalidSubscriptionCode(retrofitException = exception)
                "unusable_subscription_code" -> PatientSignUpException.UnusableSubscriptionCode(retrofitException = exception)
                else -> PatientSignUpException.GenericException(cause = exception)
            }
        }
        // Reached only when the failure was not an unprocessable entity, because the throw above
        // always leaves the block.
        throw exception
    }
}
